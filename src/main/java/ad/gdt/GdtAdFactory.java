/*
 * Creates GDT ad adapters: each method returns a new adapter of the matching kind and ignores its
 * id, code and type arguments.
 */
package ad.gdt;

import ad.sdk.AdAdapter;
import ad.sdk.AdFactory;
import ad.sdk.BannerAdAdapterBase;
import ad.sdk.NativeAdAdapterBase;
import ad.sdk.RewardAdAdapterBase;
import ad.sdk.SplashAdAdapterBase;

public class GdtAdFactory implements AdFactory {

    @Override
    public boolean isSupported() {
        // Support is delegated to GdtHelper, which always returns true.
        return GdtHelper.isSupported();
    }

    @Override
    public BannerAdAdapterBase newBannerAd(String adId) {
        return new GdtBannerAd();
    }

    @Override
    public SplashAdAdapterBase newSplashAd(String adId, String adCode) {
        return new SplashAdAdapter();
    }

    @Override
    public AdAdapter newInterstitialAd(String adId, String adCode) {
        return new InterstitialAdAdapter();
    }

    @Override
    public NativeAdAdapterBase newNativeAd(String adType) {
        return new NativeAdAdapter();
    }

    @Override
    public RewardAdAdapterBase newRewardVideoAd(String adId, String adCode) {
        return new RewardVideoAdAdapter();
    }
}
