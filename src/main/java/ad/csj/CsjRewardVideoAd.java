/*
 * Adapts a CSJ (Bytedance) rewarded-video ad to the shared adapter contract. load() initialises
 * the SDK, builds an AdSlot and asks TTAdNative for a reward video. The SDK listeners then turn
 * its callbacks into CallbackHolder events: loaded, exposure, click, close, reward, download
 * finished and installed. show() must follow a successful load, because it uses the
 * TTRewardVideoAd that the load callback stores. The CallbackHolder is the shared state: load
 * registers the load listener, params and adapter, show adds the show listener and request key,
 * and onDestroy drops the ad and clears it.
 */
package ad.csj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.sdk.AdEvents;
import ad.sdk.AdListener;
import ad.sdk.AdManager;
import ad.sdk.AdRequest;
import ad.sdk.RewardAdAdapterBase;
import ad.sdk.config.AdConstants;
import ad.sdk.config.AdParams;
import ad.sdk.util.AdUtils;
import ad.sdk.util.CallbackHolder;
import ad.sdk.util.RewardInfo;

import java.util.Map;

public class CsjRewardVideoAd implements RewardAdAdapterBase {
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(AdConstants.LOGGER_NAME);

    /**
     * Application context captured in load(); show() later passes it to AdManager and AdUtils to
     * find an Activity.
     */
    private Context context;
    private final CallbackHolder<AdEvents> callbacks = new CallbackHolder<>();
    /**
     * Set only when the SDK reports a loaded ad; it is null before that and after onDestroy, which
     * is what isReady() and show() test.
     */
    private TTRewardVideoAd rewardVideoAd;

    private AdParams adConfig;
    /**
     * Request key taken from the ad params at load time and returned by getExtra; show() stores
     * the AdRequest's own key in the callbacks instead.
     */
    private Long requestKey;

    @Override
    public void load(Context context,
                     AdRequest request,
                     Map<String, Object> params,
                     AdListener<AdEvents> loadListener) {
        // The SDK is initialised first so TTAdSdk.getAdManager() can return a manager; if it still
        // returns null, the load fails with code 100001 and no SDK request is made.
        AdSdkInitializer.initSdk(context.getApplicationContext(), AdUtils.getSdkConfig(params));

        this.context = context.getApplicationContext();
        this.adConfig = AdUtils.getAdParams(params);
        this.requestKey = adConfig.getRequestKey();

        // Listeners and params are stored before any SDK call, so an error from loadRewardVideoAd
        // already has a listener to reach.
        callbacks.setLoadListener(loadListener);
        callbacks.setParams(params);
        callbacks.setAdapter(this);

        TTAdManager manager = TTAdSdk.getAdManager();
        if (manager == null) {
            callbacks.onLoadFail(this, 100001);
            return;
        }

        String codeId = adConfig.getCodeId();
        // Every load allows deep links and asks for a 1080x1920 image size; only the code id comes
        // from the ad params.
        AdSlot slot = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .build();

        TTAdNative adNative = manager.createAdNative(context);
        adNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override public void onError(int code, String message) {
                callbacks.onLoadFail(CsjRewardVideoAd.this, code);
            }

            @Override public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                CsjRewardVideoAd.this.rewardVideoAd = ttRewardVideoAd;
                // The interaction listener is set before onLoaded is raised, so exposure, click,
                // close and reward events are already routed by the time a caller can show the ad.
                CsjRewardVideoAd.this.rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override public void onAdClose() {
                        callbacks.onClose(CsjRewardVideoAd.this);
                    }

                    @Override public void onAdShow() {
                        callbacks.onExposure(CsjRewardVideoAd.this);
                    }

                    @Override public void onAdVideoBarClick() {
                        callbacks.onClick(CsjRewardVideoAd.this);
                    }

                    @Override public void onVideoError() {
                    }

                    @Override public void onVideoComplete() {
                    }

                    @Override public void onSkippedVideo() {
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                    }

                    // Each valid reward arrival raises onReward with a new RewardInfo; the validity
                    // flag, reward type and extra bundle are not copied into it.
                    @Override public void onRewardArrived(boolean isRewardValid,
                                                          int rewardType,
                                                          Bundle extraInfo) {
                        if (!isRewardValid) {
                            return;
                        }
                        RewardInfo info = new RewardInfo();
                        callbacks.onReward(CsjRewardVideoAd.this, info);
                    }
                });
                callbacks.onLoaded(CsjRewardVideoAd.this);
            }

            // Caching callbacks are ignored; readiness is signalled from onRewardVideoAdLoad.
            @Override public void onRewardVideoCached() {

            }

            @Override public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }

    @Override
    public void show(AdRequest request, AdListener<AdEvents> showListener) {
        // A null request is accepted and leaves the stored request key null.
        String requestKey = request != null ? request.getKey() : null;
        callbacks.setRequestKey(requestKey);
        callbacks.setShowListener(showListener);

        // Without a loaded ad, the show listener gets code 100008 and nothing is shown.
        if (rewardVideoAd == null) {
            callbacks.onShowFail(this, 100008);
            return;
        }

        // Only finished downloads and installs are forwarded; install events carry 0 as the byte
        // total because onInstalled provides none.
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            @Override public void onIdle() {
            }

            @Override public void onDownloadActive(long totalBytes, long currBytes,
                                                   String fileName, String appName) {
            }

            @Override public void onDownloadPaused(long totalBytes, long currBytes,
                                                   String fileName, String appName) {
            }

            @Override public void onDownloadFailed(long totalBytes, long currBytes,
                                                   String fileName, String appName) {
            }

            @Override public void onDownloadFinished(long totalBytes,
                                                     String fileName, String appName) {
                AdListener.DownloadInfo info = new AdListener.DownloadInfo(totalBytes, fileName, appName);
                callbacks.onDownloadFinished(CsjRewardVideoAd.this, info);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdListener.DownloadInfo info = new AdListener.DownloadInfo(0, fileName, appName);
                callbacks.onInstalled(CsjRewardVideoAd.this, info);
            }
        };
        rewardVideoAd.setDownloadListener(downloadListener);

        // The top Activity from AdManager is preferred; when there is none, AdUtils.forceActivity
        // is given the application context to obtain one.
        Activity activity = AdManager.getInstance(this.context).getTopActivity();
        if (activity != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
        else {
            activity = AdUtils.forceActivity(context);
            rewardVideoAd.showRewardVideoAd(activity);
        }

        // onShown is raised right after the show request; the SDK's onAdShow produces the exposure
        // event separately.
        callbacks.onShown(this);
    }

    @Override
    public boolean isReady() {
        // Readiness means a loaded ad object exists; it does not change after the ad has been
        // shown.
        return rewardVideoAd != null;
    }

    @Override
    public void onDestroy() {
        this.rewardVideoAd = null;
        callbacks.clear();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public Object getExtra(String name) {
        // Only the ad params and the load-time request key are exposed; any other name yields
        // null.
        if (AdConstants.KEY_AD_PARAMS.equals(name)) {
            return this.adConfig;
        }
        if (AdConstants.KEY_REQUEST_KEY.equals(name)) {
            return this.requestKey;
        }
        return null;
    }
}
