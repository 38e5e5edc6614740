/*
 * Loads template-rendered TTNativeExpressAd ads and places a rendered view into a caller's
 * container. loadAd asks TTAdNative for native or banner express ads depending on the ad style,
 * then bindAd renders each result; loaded is reported only after rendering. In single mode this
 * instance keeps the one ad and showAd attaches it. In multi mode each returned ad goes to a new
 * child provider that copies this one's settings and dispatcher, and tryDispatch reports once
 * every render has finished, exposing the successes under KEY_AD_LIST.
 */
package ad.csj;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.sdk.AdEvents;
import ad.sdk.AdListener;
import ad.sdk.AdManager;
import ad.sdk.AdProvider;
import ad.sdk.AdRequest;
import ad.sdk.config.AdConfig;
import ad.sdk.config.AdConstants;
import ad.sdk.config.AdParams;
import ad.sdk.util.AdUtils;
import ad.sdk.util.CallbackHolder;
import ad.sdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 穿山甲模板渲染广告
 *
 */
public class NativeExpressAdProvider implements AdProvider {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_TAG);

    private Context context;
    private final CallbackHolder<AdEvents> dispatcher = new CallbackHolder<>();
    /**
     * Ad held in single mode, set by bindExpressAd and cleared by onDestroy; showAd reads it
     * directly, so a successful single-mode load must come first.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Set by a render success or, on a multi-mode parent, by tryDispatch; isReady returns it and
     * tryDispatch uses it so the parent reports only once.
     */
    private boolean rendered;
    private boolean mute = false;
    private String adUnitId;
    private boolean isBannerType = false;
    /**
     * Filled only on a multi-mode parent, with the child providers whose render succeeded; null
     * otherwise.
     */
    private List<AdEvents> ads;//根据 adCount 加载的广告数量
    private AdParams config;
    /**
     * When true the slot requests several ads and showAd does nothing on this instance.
     */
    private boolean isMultiAd = false;//是否存在多个广告渲染

    @Override
    public void loadAd(Context context, AdRequest request, Map<String, Object> params,
            AdListener<AdEvents> listener) {
        //初始化SDK
        AdSdkInitializer.initSdk(context.getApplicationContext(), AdUtils.getAppConfig(params));

        this.context = context.getApplicationContext();

        AdConfig adConfig = AdUtils.getAdConfig(params);
        this.config = AdUtils.getAdParams(params);

        this.mute = adConfig.isMute();
        this.adUnitId = this.config.getAdUnitId();
        this.isMultiAd = this.config.isMultiAd();

        this.dispatcher.setLoadListener(listener);
        this.dispatcher.setParams(params);
        this.dispatcher.notifyLoadStart(this);

        TTAdManager adManager = TTAdSdk.getAdManager();
        // A null manager fails the load at once with code 100001 and no request is sent.
        if (adManager == null) {
            this.dispatcher.notifyLoadFailed(this, 100001);
            return;
        }

        // True when the ad style equals AD_STYLE_NATIVE ignoring case; it picks the default size
        // below and which TTAdNative load call is made at the end.
        this.isBannerType = AdConstants.AD_STYLE_NATIVE.equalsIgnoreCase(this.config.getAdStyle());

        String codeId = this.config.getCodeId();

        // The default handed to resolveSize is 320x250 when isBannerType is true and 300x50
        // otherwise.
        Point adSize = AdUtils.resolveSize(AdUtils.getExpectedSize(params),
                this.isBannerType ? new Point(320, 250) : new Point(300, 50));

        // Multi mode asks for getAdCount ads but at least 1 (0 gives 1, 3 gives 3); single mode
        // always asks for 1. If resolveSize returned null the express size becomes 300x250
        // whatever the style.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(this.isMultiAd ? Math.max(1, this.config.getAdCount()) : 1)// 默认获取1条广告
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(adSize != null ? adSize.x : 300.0f, adSize != null ? adSize.y : 250.0f)
                .setImageAcceptedSize(1080, 1920).build();

        final TTAdNative adNative = adManager.createAdNative(context);
        TTAdNative.NativeExpressAdListener nativeExpressAdListener = new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                dispatcher.notifyLoadFailed(NativeExpressAdProvider.this, code);
            }

            @Override
            public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ttNativeExpressAds) {
                // A null or empty list is reported as load failure with code 3.
                if (ttNativeExpressAds == null || ttNativeExpressAds.size() <= 0) {
                    dispatcher.notifyLoadFailed(NativeExpressAdProvider.this, 3);
                    return;
                }
                // Single mode binds only the first ad to this instance with no source, so nothing
                // is copied; render success gives notifyLoaded, render failure gives code 0, and
                // any further ads are dropped.
                if (!isMultiAd) {
                    NativeExpressAdProvider.bindAd(NativeExpressAdProvider.this, null, ttNativeExpressAds.get(0),
                            new RenderCallback() {
                                @Override
                                public void onFail() {
                                    dispatcher.notifyLoadFailed(NativeExpressAdProvider.this, 0);
                                }

                                @Override
                                public void onSuccess() {
                                    dispatcher.notifyLoaded(NativeExpressAdProvider.this);
                                }
                            });
                } else {
                    // Both lists are shared by every child's callback; the contains checks keep a
                    // child that reports twice from being counted twice.
                    final List<AdEvents> succeeded = new ArrayList<>();
                    final List<AdEvents> failed = new ArrayList<>();
                    for (TTNativeExpressAd ad : ttNativeExpressAds) {
                        // Each child is a fresh provider; bindAd copies context, config, mute,
                        // unit id, style and dispatcher from this parent into it, while the
                        // child's own isMultiAd stays false.
                        final NativeExpressAdProvider adAdapter = new NativeExpressAdProvider();
                        NativeExpressAdProvider.bindAd(adAdapter, NativeExpressAdProvider.this, ad,
                                new RenderCallback() {
                                    @Override
                                    public void onFail() {
                                        if (!failed.contains(adAdapter)) {
                                            failed.add(adAdapter);
                                            ad.destroy();
                                        }
                                        // Each outcome re-checks the totals against the list size:
                                        // with 3 ads the parent stays silent after 2 reports, and
                                        // after 2 successes and 1 failure it reports loaded with
                                        // those 2 children.
                                        NativeExpressAdProvider.checkAllLoaded(NativeExpressAdProvider.this,
                                                ttNativeExpressAds.size(),
                                                succeeded, failed);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        if (!succeeded.contains(adAdapter)) {
                                            succeeded.add(adAdapter);
                                        }
                                        NativeExpressAdProvider.checkAllLoaded(NativeExpressAdProvider.this,
                                                ttNativeExpressAds.size(),
                                                succeeded, failed);
                                    }
                                });
                    }

                }
            }
        };
        // 此处根据广告类型调用对应的接口
        if (!this.isBannerType) {
            // A false isBannerType leads to loadBannerExpressAd, a true one to
            // loadNativeExpressAd.
            adNative.loadBannerExpressAd(adSlot, nativeExpressAdListener);
        } else {
            adNative.loadNativeExpressAd(adSlot, nativeExpressAdListener);
        }
    }

    @Override
    public void showAd(AdRequest request, AdListener<AdEvents> callback) {
        ViewGroup container = request.getContainer();
        // Without a container the call returns before any listener is stored, so the callback
        // hears nothing.
        if (container == null) {
            return;
        }

        // A multi-mode parent holds no expressAd of its own; its rendered ads live in the children
        // under KEY_AD_LIST.
        if (this.isMultiAd) {
            return;
        }

        this.dispatcher.setShowExtra(request != null ? request.getShowExtra() : null);
        this.dispatcher.setShowListener(callback);

        View adView = this.expressAd.getExpressAdView();
        if (request.isForceVisible()) {
            container.setVisibility(View.VISIBLE);
        }
        if (request.isClearContainer()) {
            // Clearing runs before the parent check, so other views are removed even when the ad
            // view is already in place.
            ViewUtils.removeOtherViews(container, adView);
        }
        // If the view already sits in this container, binding and the download and dislike
        // listeners are not set again.
        if (adView.getParent() == container) {
            return;
        }

        // A mute value on the request overrides the AdConfig value stored at load.
        boolean mute = request.getMute() != null ? request.getMute() : this.mute;
        AdUtils.bindAdView(LOG, AdEvents.DEFAULT, adView, this, this.dispatcher, mute, null);

        // Android's addView throws if the child still has a parent, so the view is detached from
        // any earlier container first.
        ViewUtils.removeFromParent(adView);

        container.addView(adView);

        // Only finished and installed download events are forwarded; installed carries a size of
        // 0.
        this.expressAd.setDownloadListener(new TTAppDownloadListener() {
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
                dispatcher.notifyDownloadFinished(NativeExpressAdProvider.this, new AdListener.DownloadInfo(totalBytes, fileName, appName));
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                dispatcher.notifyInstalled(NativeExpressAdProvider.this, new AdListener.DownloadInfo(0, fileName, appName));
            }
        });

        // The dislike callback is bound to the Activity that AdManager reports as current, and
        // only onCancel is forwarded, as closed.
        Activity activity = AdManager.getInstance(this.context).getCurrentActivity();
        this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
            }

            @Override
            public void onCancel() {
                dispatcher.notifyClosed(NativeExpressAdProvider.this);
            }
        });
    }

    @Override
    public boolean isReady() {
        return this.rendered;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // The field is nulled before destroy runs, so a second onDestroy skips it.
        if (this.expressAd != null) {
            TTNativeExpressAd ttNativeExpressAd = this.expressAd;
            this.expressAd = null;
            ttNativeExpressAd.destroy();
        }

        this.rendered = false;

        this.dispatcher.release();
    }

    /**
     * KEY_MULTI_AD returns a boxed Boolean, KEY_AD_LIST is null until a multi-mode load succeeds,
     * and any other key gives null.
     */
    @Override
    public Object getExtra(String key) {
        if (AdConstants.KEY_CONFIG.equals(key)) {
            return this.config;
        } else if (AdConstants.KEY_AD_UNIT_ID.equals(key)) {
            return this.adUnitId;
        } else if (AdConstants.KEY_MULTI_AD.equals(key)) {
            return this.isMultiAd;
        } else if (AdConstants.KEY_AD_LIST.equals(key)) {
            return this.ads;
        } else {
            return null;
        }
    }

    /**
     * 绑定AD
     */
    private void bindExpressAd(final NativeExpressAdProvider source, final TTNativeExpressAd ttNativeExpressAd,
            final RenderCallback callback) {
        // A source is passed only for multi-mode children; its settings and dispatcher state are
        // copied so the child can show and report on its own.
        if (source != null) {
            this.context = source.context;
            this.config = source.config;
            this.mute = source.mute;
            this.adUnitId = source.adUnitId;
            this.isBannerType = source.isBannerType;

            this.dispatcher.copyFrom(source.dispatcher);
        }

        // Stored before render so the ad is in place when a render outcome arrives.
        this.expressAd = ttNativeExpressAd;

        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // Events go to this instance's dispatcher, which for a child was filled by
                // copyFrom from the parent.
                getDispatcher(NativeExpressAdProvider.this).notifyClicked(NativeExpressAdProvider.this);
            }

            @Override
            public void onAdShow(View view, int type) {
                getDispatcher(NativeExpressAdProvider.this).notifyShown(NativeExpressAdProvider.this);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure only goes to the callback; the rendered flag is left unchanged.
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The flag is set before the callback, so in single mode isReady is already true
                // when notifyLoaded fires.
                NativeExpressAdProvider.setRendered(NativeExpressAdProvider.this, true);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });

        ttNativeExpressAd.render();
    }

    /**
     * 尝试分发成功和失败事件
     */
    private void tryDispatch(int expectedCount, List<AdEvents> resolves, List<AdEvents> rejects) {
        if (this.rendered) {
            return;
        }
        // Waits until every requested ad has reported; 2 reports out of 3 returns here.
        if (resolves.size() + rejects.size() < expectedCount) {
            return;
        }
        // Any success means loaded, with the successful children as ads; only when all fail is
        // code 0 sent, and rendered then stays false.
        if (resolves.size() > 0) {
            this.rendered = true;
            this.ads = resolves;
            this.dispatcher.notifyLoaded(this);
        } else {
            this.dispatcher.notifyLoadFailed(this, 0);
        }
    }

    /**
     * 检查全部渲染完成
     */
    public static void checkAllLoaded(NativeExpressAdProvider sender, int expectedCount, List<AdEvents> resolves,
            List<AdEvents> rejects) {
        sender.tryDispatch(expectedCount, resolves, rejects);
    }

    /**
     * 绑定AD
     */
    public static void bindAd(NativeExpressAdProvider receiver, NativeExpressAdProvider source,
            TTNativeExpressAd ttNativeExpressAd, RenderCallback callback) {
        receiver.bindExpressAd(source, ttNativeExpressAd, callback);
    }

    /**
     * 是否支持多个广告渲染
     */
    public static boolean isMultiAd(NativeExpressAdProvider sender) {
        return sender.isMultiAd;
    }

    /**
     * 获取事件分发器
     */
    public static CallbackHolder<AdEvents> getDispatcher(NativeExpressAdProvider sender) {
        return sender.dispatcher;
    }

    /**
     * set rendered
     */
    public static boolean setRendered(NativeExpressAdProvider sender, boolean rendered) {
        sender.rendered = rendered;
        return rendered;
    }

    /**
     * 渲染结果回调
     */
    public interface RenderCallback {

        /**
         * 成功
         */
        void onSuccess();

        /**
         * 失败
         */
        void onFail();
    }

} // end of class
