/*
 * Callbacks of one foreground-ad request; callers override the ones they need.
 */
package ads;

public class AdListener<T> {

    public void onLoaded(T ad) {
    }

    public void onFailed(T ad, int errorCode) {
    }

    public void onShown(T ad) {
    }

    public void onClick(T ad) {
    }

    public void onDismissed(T ad) {
    }
}
