/*
 * Hands out a new adapter from this package for each ad kind that AdProviderFactory asks for, and
 * reports availability by delegating to AdSdkInitializer.isEnabled; the provider and adType
 * arguments are never read.
 */
package ad.csj;

import ad.sdk.AdAdapter;
import ad.sdk.AdProvider;
import ad.sdk.AdProviderFactory;
import ad.sdk.NativeAdAdapterBase;
import ad.sdk.RewardAdAdapterBase;
import ad.sdk.SplashAdAdapterBase;

/**
 * 默认的AdProviderFactory
 *
 */
public class DefaultAdProviderFactory implements AdProviderFactory {

    @Override
    public boolean isSdkAvailable() {
        // Always true, since isEnabled returns a constant.
        return AdSdkInitializer.isEnabled();
    }

    @Override
    public SplashAdAdapterBase createFeedProvider(String provider, String adType) {
        // Each call builds a fresh instance, so no adapter state is shared between loads.
        return new CsjSplashAd();
    }

    @Override
    public AdAdapter createFullScreenVideoProvider(String provider, String adType) {
        return new FullScreenVideoAdProvider();
    }

    @Override
    public RewardAdAdapterBase createInterstitialProvider(String provider, String adType) {
        return new CsjRewardVideoAd();
    }

    @Override
    public NativeAdAdapterBase createRewardVideoProvider(String provider) {
        return null;
    }

    @Override
    public AdProvider createNativeExpressProvider(String provider) {
        return new NativeExpressAdProvider();
    }
}
