/*
 * Loads one rewarded video from the Ks ad SDK and plays it in the current activity, turning
 * playback callbacks into the framework's impression, click, reward and close events. load
 * initializes the SDK, stores the params and listeners in the CallbackHolder, and keeps the first
 * returned ad. show must follow a successful load, since it needs both that ad and the application
 * context load saved.
 */
package app.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import ads.core.AdEvents;
import ads.core.AdListener;
import ads.core.AdManager;
import ads.core.AdRequest;
import ads.core.RewardAdAdapterBase;
import ads.core.config.AdConstants;
import ads.core.config.AdParams;
import ads.core.util.AdUtils;
import ads.core.util.CallbackHolder;
import ads.core.util.ListUtils;
import ads.core.util.RewardInfo;

import java.util.List;
import java.util.Map;

public class RewardVideoAdAdapter implements RewardAdAdapterBase {

    private final static org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_TAG);

    /**
     * Carries the load and show listeners; onDestroy releases it.
     */
    private final CallbackHolder<AdEvents> listeners = new CallbackHolder<>();
    /**
     * Application context from load, used by show to look up the current activity through
     * AdManager.
     */
    private Context context;
    private AdParams adConfig;
    private String adType;
    private KsRewardVideoAd rewardAd;
    private Long loaderId;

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
        if (TextUtils.isEmpty(this.adType) || "null".equalsIgnoreCase(this.adType)) {
            this.adType = AdConstants.TYPE_FULL_SCREEN_VIDEO;
        }

        // An unusable slot id, signalled by -1, fails the load with 100001 before the SDK is
        // called.
        final long id = SdkInitializer.parseSlotId(posId);
        if (id == -1) {
            this.listeners.notifyLoadFailed(this, 100001);
            return;
        }

        final KsScene scene = new KsScene.Builder(id)
                .adNum(1) // 请求广告数量
                .build();

        // A missing load manager fails with the same code as a bad slot.
        final KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager == null) {
            this.listeners.notifyLoadFailed(this, 100001);
            return;
        }

        loadManager.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listeners.notifyLoadFailed(RewardVideoAdAdapter.this, code);
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                // An empty result fails with code 3. Otherwise only the first ad is kept, matching
                // the one-ad request.
                if (ListUtils.size(adList) <= 0) {
                    listeners.notifyLoadFailed(RewardVideoAdAdapter.this, 3);
                    return;
                }
                rewardAd = adList.get(0);

                listeners.notifyLoaded(RewardVideoAdAdapter.this);
            }
        });
    }

    @Override
    public void show(AdRequest adRequest, AdListener<AdEvents> showListener) {
        // The show listener is set first, so the failures for no ad (100008) and no activity
        // (100009) reach the caller.
        this.listeners.setShowExtras(adRequest != null ? adRequest.getExtras() : null);
        this.listeners.setShowListener(showListener);

        if (rewardAd == null) {
            this.listeners.notifyShowFailed(this, 100008);
            return;
        }

        Activity activity = AdManager.getInstance(context).getCurrentActivity();
        if (activity == null) {
            this.listeners.notifyShowFailed(this, 100009);
            return;
        }

        rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                listeners.notifyClicked(RewardVideoAdAdapter.this);
            }

            @Override
            public void onPageDismiss() {
                // Close is sent without any placement check; the reward here comes only from the
                // SDK's verify callbacks.
                listeners.notifyClosed(RewardVideoAdAdapter.this);
            }

            @Override
            public void onVideoPlayError(int code, int extra) {}

            @Override
            public void onVideoPlayEnd() {

            }

            @Override
            public void onVideoPlayStart() {
                // The impression is counted when playback starts.
                listeners.notifyImpression(RewardVideoAdAdapter.this);
            }

            @Override
            public void onVideoSkipToEnd(long curPosition) {

            }

            // Both verify overloads report a reward with an empty RewardInfo; the SDK's map is not
            // passed on.
            @Override
            public void onRewardVerify() {
                listeners.notifyRewarded(RewardVideoAdAdapter.this, new RewardInfo());
            }

            @Override
            public void onRewardVerify(Map<String, Object> latestRewardInfoMap) {
                listeners.notifyRewarded(RewardVideoAdAdapter.this, new RewardInfo());
            }

            @Override
            public void onRewardStepVerify(int checkStep, int incentiveStep) {

            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {

            }
        });

        // Sound is on unless the params say muted, and null params also play with sound.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(adConfig == null || !adConfig.isMuted())// 是否以有声播放视频
                .build();
        rewardAd.showRewardVideoAd(activity, config);
        // Showing is reported right after the SDK show call, before its playback callbacks.
        this.listeners.notifyShowing(this);
    }

    /**
     * Needs a stored ad that the SDK still reports as enabled, so it is false after onDestroy.
     */
    @Override
    public boolean isReady() {
        return rewardAd != null && rewardAd.isAdEnable();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        this.rewardAd = null;
        this.listeners.release();
    }

    /**
     * Returns the params or the loader id; any other key gives null.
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
