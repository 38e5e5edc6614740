/*
 * Callbacks of one ad request; callers override the ones they need.
 */
package app.ads;

public class AdListener<T> {

    public void onAdLoaded(T ad) {
    }

    public void onAdShown(T ad) {
    }

    public void onAdHidden(T ad) {
    }

    public void onAdClosed(T ad) {
    }

    public void onAdError(T ad, int error) {
    }
}
