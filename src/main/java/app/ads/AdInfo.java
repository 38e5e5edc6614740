/*
 * The ad a splash-ad callback reports on (null when no ad was found).
 */
package app.ads;

public interface AdInfo {
}
