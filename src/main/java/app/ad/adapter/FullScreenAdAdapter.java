/*
 * Loads and shows one full-screen video, interstitial or splash ad from the Ks ad SDK, and turns
 * SDK callbacks into the framework's load, show, impression, click, reward and close events. load
 * must run first. It initializes the SDK, puts the params and load listener into the
 * CallbackHolder, parses the slot id, and picks the SDK request by ad type. The first ad that
 * comes back is kept in the shared ad field. show then branches on the runtime class of that
 * stored ad. It attaches an interaction listener and presents the ad in the current activity or,
 * for splash, in the request's container. onDestroy drops the ad and releases the holder.
 */
package app.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import ads.core.AdAdapter;
import ads.core.AdEvents;
import ads.core.AdListener;
import ads.core.AdManager;
import ads.core.AdRequest;
import ads.core.config.AdConstants;
import ads.core.config.AdParams;
import ads.core.util.AdUtils;
import ads.core.util.CallbackHolder;
import ads.core.util.ListUtils;
import ads.core.util.RewardInfo;

import java.util.List;
import java.util.Map;

public class FullScreenAdAdapter implements AdAdapter {

    private final static org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_TAG);

    /**
     * Every notify call goes through this holder. load fills it with the load listener, options
     * and adapter, show adds the show listener and extras, and onDestroy releases it.
     */
    private final CallbackHolder<AdEvents> listeners = new CallbackHolder<>();
    /**
     * Application context saved by load, so that show can ask AdManager for the current activity
     * without this adapter holding an Activity.
     */
    private Context context;
    private AdParams adConfig;
    /**
     * Typed as Object because it may be any of three SDK ad classes. show and isReady branch on
     * instanceof, and the field stays null until a load callback succeeds.
     */
    private Object ad;
    /**
     * Copied from the params at load and only handed out through getExtra.
     */
    private Long loaderId;
    private String adType;

    /**
     * Config and listeners are recorded before any early return, so even the first failure
     * notification reaches the load listener with this adapter attached.
     */
    @Override
    public void load(Context context, AdRequest adRequest, Map<String, Object> loaderOptions, AdListener<AdEvents> loadListener) {
        SdkInitializer.init(context.getApplicationContext(), AdUtils.getAppId(loaderOptions));

        this.context = context.getApplicationContext();
        this.adConfig = AdUtils.getAdParams(loaderOptions);
        this.loaderId = adConfig.getLoaderId();
        this.listeners.setLoadListener(loadListener);
        this.listeners.setOptions(loaderOptions);
        this.listeners.setAdapter(this);
        final String posId = this.adConfig.getSlotId();

        this.adType = this.adConfig.getAdType();
        // An empty type or the literal text "null" falls back to full-screen video. A value
        // matching none of the three type constants makes no request and fails the load.
        if (TextUtils.isEmpty(this.adType) || "null".equalsIgnoreCase(this.adType)) {
            this.adType = AdConstants.TYPE_FULL_SCREEN_VIDEO;
        }

        // parseSlotId signals an unusable slot with -1, and the load fails with code 100001 before
        // the SDK is called.
        final long id = SdkInitializer.parseSlotId(posId);
        if (id == -1) {
            this.listeners.notifyLoadFailed(this, 100001);
            return;
        }

        // Exactly one ad is requested, which is why each list callback keeps only element 0.
        final KsScene scene = new KsScene.Builder(id)
                .adNum(1) // 请求广告数量
                .build();

        // A missing load manager fails with the same code as a bad slot id.
        final KsLoadManager mAdNativeManager = KsAdSDK.getLoadManager();
        if (mAdNativeManager == null) {
            this.listeners.notifyLoadFailed(this, 100001);
            return;
        }

        if (AdConstants.TYPE_FULL_SCREEN_VIDEO.equalsIgnoreCase(adType)) {
            mAdNativeManager.loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    listeners.notifyLoadFailed(FullScreenAdAdapter.this, code);
                }

                // This result callback is left empty; the ad is taken only from
                // onFullScreenVideoAdLoad.
                @Override
                public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                }

                @Override
                public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                    // An empty result reports failure with code 3 instead of storing an ad.
                    if (ListUtils.size(adList) <= 0) {
                        listeners.notifyLoadFailed(FullScreenAdAdapter.this, 3);
                        return;
                    }
                    // The ad is stored before notifyLoaded, so a listener that calls isReady or
                    // show from inside the callback already finds it.
                    ad = adList.get(0);

                    listeners.notifyLoaded(FullScreenAdAdapter.this);
                }
            });
        } else if (AdConstants.TYPE_INTERSTITIAL.equalsIgnoreCase(adType)) {
            mAdNativeManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                @Override
                public void onRequestResult(int preloadCount) {}

                @Override
                public void onError(int code, String message) {
                    listeners.notifyLoadFailed(FullScreenAdAdapter.this, code);
                }

                @Override
                public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                    if (adList == null || adList.size() <= 0) {
                        listeners.notifyLoadFailed(FullScreenAdAdapter.this, 3);
                        return;
                    }
                    ad = adList.get(0);

                    listeners.notifyLoaded(FullScreenAdAdapter.this);
                }
            });
        } else if (AdConstants.TYPE_SPLASH.equalsIgnoreCase(adType)){
            // Splash results arrive as a single object rather than a list, so the null check
            // replaces the size check.
            mAdNativeManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onRequestResult(int preloadCount) {}

                @Override
                public void onError(int code, String message) {
                    listeners.notifyLoadFailed(FullScreenAdAdapter.this, code);
                }

                @Override
                public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                    if (splashScreenAd == null) {
                        listeners.notifyLoadFailed(FullScreenAdAdapter.this, 3);
                        return;
                    }
                    ad = splashScreenAd;

                    listeners.notifyLoaded(FullScreenAdAdapter.this);
                }
            });
        } else {
            this.listeners.notifyLoadFailed(this, 100001);
        }
    }

    /**
     * The show listener is set before the checks, so the failure paths below also reach the
     * caller.
     */
    @Override
    public void show(AdRequest adRequest, AdListener<AdEvents> showListener) {
        this.listeners.setShowExtras(adRequest != null ? adRequest.getExtras() : null);
        this.listeners.setShowListener(showListener);

        // This covers show before any successful load and show after onDestroy; both fail with
        // code 100008.
        if (ad == null) {
            this.listeners.notifyShowFailed(this, 100008);
            return;
        }

        if (ad instanceof KsFullScreenVideoAd) {

            // Full-screen and interstitial ads need a foreground activity from AdManager; without
            // one, show fails with 100009.
            Activity activity = AdManager.getInstance(context).getCurrentActivity();
            if (activity == null) {
                this.listeners.notifyShowFailed(this, 100009);
                return;
            }

            ((KsFullScreenVideoAd) ad).setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    // With the reward placement, dismissing the page counts as earning the reward,
                    // so rewarded is sent before closed. With any other placement, or null params,
                    // only closed is sent.
                    if (adConfig != null && AdConstants.PLACEMENT_REWARD.equalsIgnoreCase(adConfig.getPlacement())) {
                        listeners.notifyRewarded(FullScreenAdAdapter.this, new RewardInfo());
                    }
                    listeners.notifyClosed(FullScreenAdAdapter.this);
                }

                @Override
                public void onVideoPlayError(int code, int extra) {}

                @Override
                public void onVideoPlayEnd() {}

                @Override
                public void onVideoPlayStart() {
                    // For this ad type the impression is counted when video playback starts.
                    listeners.notifyImpression(FullScreenAdAdapter.this);
                }

                @Override
                public void onSkippedVideo() {}

                @Override
                public void onAdClicked() {
                    listeners.notifyClicked(FullScreenAdAdapter.this);
                }
            });

            // Sound is on unless the params say muted; null params also play with sound.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(adConfig == null || !adConfig.isMuted())// 是否以有声播放视频
                    .build();
            ((KsFullScreenVideoAd) ad).showFullScreenVideoAd(activity, config);
            // Showing is reported right after the SDK show call, before the SDK's own start or
            // impression callbacks.
            this.listeners.notifyShowing(this);
        }

        // These are separate ifs, but ad holds only one object, so at most one branch runs per
        // show.
        if (ad instanceof KsInterstitialAd) {

            Activity activity = AdManager.getInstance(context).getCurrentActivity();
            if (activity == null) {
                this.listeners.notifyShowFailed(this, 100009);
                return;
            }

            ((KsInterstitialAd) ad).setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                // set once the close has been reported
                private boolean closed = false;

                @Override
                public void onAdClosed() {
                    if (!closed) {
                        closed = true;
                        listeners.notifyClosed(FullScreenAdAdapter.this);
                    }
                }

                @Override
                public void onAdClicked() {
                    listeners.notifyClicked(FullScreenAdAdapter.this);
                }

                /* 广告曝光成功 */
                @Override
                public void onAdShow() {
                    // For interstitials the impression comes from onAdShow, not from video start.
                    listeners.notifyImpression(FullScreenAdAdapter.this);
                }

                /* 广告关闭*/
                @Override
                public void onPageDismiss() {
                    // Same reward-placement rule as the full-screen branch: rewarded first, then
                    // closed.
                    if (adConfig != null && AdConstants.PLACEMENT_REWARD.equalsIgnoreCase(adConfig.getPlacement())) {
                        listeners.notifyRewarded(FullScreenAdAdapter.this, new RewardInfo());
                    }
                    if (!closed) {
                        closed = true;
                        listeners.notifyClosed(FullScreenAdAdapter.this);
                    }
                }

                @Override
                public void onVideoPlayEnd() {}

                @Override
                public void onVideoPlayError(int code, int extra) {}

                @Override
                public void onSkippedAd() {}

                @Override
                public void onVideoPlayStart() {}
            });


            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(adConfig == null || !adConfig.isMuted())// 是否以有声播放视频
                    .build();
            ((KsInterstitialAd) ad).showInterstitialAd(activity, config);
            this.listeners.notifyShowing(this);
        }

        if (ad instanceof KsSplashScreenAd) {
            // A splash is drawn into the caller's view hierarchy. It therefore uses the request's
            // context, which must be a FragmentActivity, rather than the stored application
            // context.
            final Context context = adRequest != null ? adRequest.getContext() : null;
            if (!(context instanceof FragmentActivity)) {
                this.listeners.notifyShowFailed(this, 100009);
                return;
            }
            final View view = ((KsSplashScreenAd) ad).getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

                // set once the close has been reported
                public boolean shown = false;

                // Show error, end and skip each finish the splash. Checking shown first means
                // whichever arrives first sends the only close notification.
                @Override
                public void onAdShowError(int code, String extra) {
                    if (!shown) {
                        shown = true;
                        listeners.notifyClosed(FullScreenAdAdapter.this);
                    }
                }

                @Override
                public void onAdClicked() {
                    listeners.notifyClicked(FullScreenAdAdapter.this);
                }

                /* 广告曝光成功 */
                @Override
                public void onAdShowStart() {
                    listeners.notifyImpression(FullScreenAdAdapter.this);
                }

                /* 广告关闭*/
                @Override
                public void onAdShowEnd() {
                    if (!shown) {
                        shown = true;
                        listeners.notifyClosed(FullScreenAdAdapter.this);
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {}

                @Override
                public void onDownloadTipsDialogCancel() {}

                @Override
                public void onDownloadTipsDialogDismiss() {}

                @Override
                public void onSkippedAd() {
                    if (!shown) {
                        shown = true;
                        listeners.notifyClosed(FullScreenAdAdapter.this);
                    }
                }
            });

            // The SDK view is appended to the request's container without removing its other
            // children.
            adRequest.getContainer().addView(view);

            this.listeners.notifyShowing(this);
        }
    }

    /**
     * Only full-screen video asks the SDK whether the ad is still usable. Interstitial and splash
     * count as ready once stored, and no stored ad gives false.
     */
    @Override
    public boolean isReady() {
        if (ad instanceof KsFullScreenVideoAd) {
            return ((KsFullScreenVideoAd) ad).isAdEnable();
        }
        if (ad instanceof KsInterstitialAd) {
            return true;
        }
        if (ad instanceof KsSplashScreenAd) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {

    }

    /**
     * After this, show fails with 100008 and isReady returns false until another load stores an
     * ad.
     */
    @Override
    public void onDestroy() {
        this.ad = null;
        this.listeners.release();
    }

    /**
     * Returns the params for KEY_AD_PARAMS and the loader id for KEY_LOADER_ID; any other key
     * gives null.
     */
    @Override
    public Object getExtra(String key) {
        if (AdConstants.KEY_AD_PARAMS.equals(key)) {
            return adConfig;
        } else if (AdConstants.KEY_LOADER_ID.equals(key)) {
            return loaderId;
        }
        return null;
    }

}
