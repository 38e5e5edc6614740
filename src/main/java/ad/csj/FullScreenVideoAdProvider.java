/*
 * Loads a single full-screen video ad through TTAdNative and later shows it on an Activity,
 * forwarding show, click, close, reward and download events through a CallbackHolder. loadAd
 * stores the ad and wires its interaction listener before reporting loaded, so showAd must follow
 * a successful load. The config and its timestamp captured at load are returned by getExtra.
 */
package ad.csj;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.sdk.AdAdapter;
import ad.sdk.AdEvents;
import ad.sdk.AdListener;
import ad.sdk.AdManager;
import ad.sdk.AdRequest;
import ad.sdk.config.AdConstants;
import ad.sdk.config.AdParams;
import ad.sdk.util.AdUtils;
import ad.sdk.util.CallbackHolder;
import ad.sdk.util.RewardInfo;

import java.util.Map;

/**
 * 穿山甲全屏视频广告
 *
 */
public class FullScreenVideoAdProvider implements AdAdapter {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_TAG);

    private Context context;
    /**
     * Typed Object so showAd can handle either a TTFullScreenVideoAd or a TTNativeExpressAd;
     * loadAd stores a TTFullScreenVideoAd through setAd.
     */
    private Object ad;
    private String adType;
    private AdParams config;
    /**
     * Taken from the config at load and returned for KEY_TIMESTAMP.
     */
    private Long adTimestamp;
    private final CallbackHolder<AdEvents> dispatcher = new CallbackHolder<>();

    @Override
    public void loadAd(Context context, AdRequest request, Map<String, Object> params,
            AdListener<AdEvents> callback) {
        //初始化SDK
        AdSdkInitializer.initSdk(context.getApplicationContext(), AdUtils.getAppConfig(params));

        // Only the application context is kept; showAd uses it to reach AdManager and
        // AdUtils.getActivity.
        this.context = context.getApplicationContext();
        this.config = AdUtils.getAdParams(params);
        this.adTimestamp = this.config.getTimestamp();

        this.dispatcher.setLoadListener(callback);
        this.dispatcher.setParams(params);
        this.dispatcher.notifyLoadStart(this);

        TTAdManager adManager = TTAdSdk.getAdManager();
        // A null manager fails the load with code 100001 before any request.
        if (adManager == null) {
            this.dispatcher.notifyLoadFailed(this, 100001);
            return;
        }

        String codeId = this.config.getCodeId();

        this.adType = config.getAdStyle();
        if (TextUtils.isEmpty(this.adType) || "null".equalsIgnoreCase(this.adType)) {
            this.adType = AdConstants.AD_STYLE_DEFAULT;
        }

        // config.getAdSize is resolved with 320x480 as the default, and its x and y become the
        // accepted express size.
        Point expectedAdSize = AdUtils.resolveSize(config.getAdSize(), new Point(320, 480));

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(expectedAdSize.x, expectedAdSize.y)
                .build();

        TTAdNative ttAdNative = adManager.createAdNative(context);
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                dispatcher.notifyLoadFailed(FullScreenVideoAdProvider.this, code);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullVideoAd) {
                // The ad is stored before notifyLoaded, so isReady is already true when listeners
                // hear loaded.
                FullScreenVideoAdProvider.setAd(FullScreenVideoAdProvider.this, ttFullVideoAd);

                ttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        FullScreenVideoAdProvider.this.dispatcher.notifyShown(FullScreenVideoAdProvider.this);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        FullScreenVideoAdProvider.this.dispatcher.notifyClicked(FullScreenVideoAdProvider.this);
                    }

                    @Override
                    public void onAdClose() {
                        // When the unit id equals AD_UNIT_REWARD ignoring case, closing also
                        // counts as rewarded with a default RewardInfo, sent before the closed
                        // event.
                        if (getConfig(FullScreenVideoAdProvider.this) != null && AdConstants.AD_UNIT_REWARD.equalsIgnoreCase(getConfig(FullScreenVideoAdProvider.this).getAdUnitId())) {
                            getDispatcher(FullScreenVideoAdProvider.this).notifyRewarded(FullScreenVideoAdProvider.this,
                                    new RewardInfo());
                        }

                        FullScreenVideoAdProvider.this.dispatcher.notifyClosed(FullScreenVideoAdProvider.this);
                    }

                    // Video complete and skip are not forwarded, so the reward above depends only
                    // on the close.
                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                });

                FullScreenVideoAdProvider.this.dispatcher.notifyLoaded(FullScreenVideoAdProvider.this);
            }

            // Cached callbacks do nothing; loaded is reported from onFullScreenVideoAdLoad without
            // waiting for caching.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullVideoAd) {

            }
        });
    }

    @Override
    public void showAd(AdRequest request, AdListener<AdEvents> callback) {
        // The show listener is stored before the null check, so it is in place when the 100008
        // failure is dispatched.
        this.dispatcher.setShowExtra(request != null ? request.getShowExtra() : null);
        this.dispatcher.setShowListener(callback);

        if (this.ad == null) {
            this.dispatcher.notifyShowFailed(this, 100008);
            return;
        }

        // Only finished and installed are forwarded, installed with a size of 0.
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                dispatcher.notifyDownloadFinished(FullScreenVideoAdProvider.this, new AdListener.DownloadInfo(totalBytes, fileName, appName));
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                dispatcher.notifyInstalled(FullScreenVideoAdProvider.this, new AdListener.DownloadInfo(0, fileName, appName));
            }
        };

        // The Activity that AdManager reports as current is preferred; when it is null,
        // AdUtils.getActivity is asked using the stored application context.
        Activity activity = AdManager.getInstance(this.context).getCurrentActivity();

        // For each ad type the download listener is set before the show call and notifyShowStarted
        // fires right after it; an ad of neither type shows nothing and sends no event.
        if (this.ad instanceof TTFullScreenVideoAd) {
            ((TTFullScreenVideoAd) this.ad).setDownloadListener(downloadListener);
            if (activity != null) {
                ((TTFullScreenVideoAd) this.ad).showFullScreenVideoAd(activity);
            } else {
                ((TTFullScreenVideoAd) this.ad).showFullScreenVideoAd(AdUtils.getActivity(this.context));
            }

            this.dispatcher.notifyShowStarted(this);
        }

        // An express ad is shown with showInteractionExpressAd instead.
        if (this.ad instanceof TTNativeExpressAd) {
            ((TTNativeExpressAd) this.ad).setDownloadListener(downloadListener);
            if (activity != null) {
                ((TTNativeExpressAd) this.ad).showInteractionExpressAd(activity);
            } else {
                ((TTNativeExpressAd) this.ad).showInteractionExpressAd(AdUtils.getActivity(this.context));
            }

            this.dispatcher.notifyShowStarted(this);
        }
    }

    @Override
    public Object getExtra(String key) {
        if (AdConstants.KEY_CONFIG.equals(key)) {
            return this.config;
        } else if (AdConstants.KEY_TIMESTAMP.equals(key)) {
            return adTimestamp;
        } else {
            return null;
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public boolean isReady() {
        // Showing does not clear the ad, so this stays true after a show until onDestroy.
        return this.ad != null;
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped and the dispatcher released; the ad object itself gets no
        // call here.
        this.ad = null;
        this.dispatcher.release();
    }

    /**
     * 获取事件分发器
     */
    public static CallbackHolder<AdEvents> getDispatcher(FullScreenVideoAdProvider sender) {
        return sender.dispatcher;
    }

    /**
     * set Ad
     */
    public static Object setAd(FullScreenVideoAdProvider sender, Object ad) {
        sender.ad = ad;
        return ad;
    }

    public static AdParams getConfig(FullScreenVideoAdProvider sender) {
        return sender.config;
    }

}
