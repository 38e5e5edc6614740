/*
 * The ad a foreground-ad callback reports on (null when no ad was found).
 */
package ads;

public interface AdEvents {
}
