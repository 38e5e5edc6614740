/*
 * Loads one feed ad through TTAdNative and renders it into a view built by a RenderFactory,
 * filling icon, image, title, description and action text from the ad's data. loadAd keeps the
 * first returned TTFeedAd plus a layout size from the expected size. showAd then builds the view,
 * registers click views and listeners with the ad, and adds the view to the request's native
 * container. Load events go to the listener given to loadAd and show events to the one given to
 * showAd, both held in one CallbackHolder.
 */
package ad.csj;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.sadads.R;

import ad.sdk.AdEvents;
import ad.sdk.AdListener;
import ad.sdk.AdRequest;
import ad.sdk.NativeAdAdapterBase;
import ad.sdk.SdkInitializer;
import ad.sdk.view.AdView;
import ad.sdk.view.RenderFactory;
import ad.sdk.config.AdConfig;
import ad.sdk.config.AdConstants;
import ad.sdk.config.AdParams;
import ad.sdk.util.AdUtils;
import ad.sdk.util.ArrayUtils;
import ad.sdk.util.CallbackHolder;
import ad.sdk.util.ImageLoader;
import ad.sdk.util.ListUtils;
import ad.sdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 穿山甲原生广告
 *
 */
public class FeedAdProvider implements NativeAdAdapterBase {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_TAG);

    private final CallbackHolder<AdEvents> dispatcher = new CallbackHolder<>();
    private TTFeedAd feedAd;
    private boolean mute = false;
    private String adUnitId;
    private String adSlotType;
    private AdParams config;
    /**
     * From AdUtils.toLayoutSize at load; showAd writes it into the view's layout params when it is
     * not null.
     */
    private Point adSize;
    private SdkInitializer adViewFactory;

    @Override
    public void loadAd(Context context, AdRequest request, Map<String, Object> params,
            AdListener<AdEvents> listener) {
        // 初始化SDK
        AdSdkInitializer.initSdk(context.getApplicationContext(), AdUtils.getAppConfig(params));

        AdConfig adConfig = AdUtils.getAdConfig(params);
        this.config = AdUtils.getAdParams(params);

        this.mute = adConfig.isMute();
        this.adUnitId = this.config.getAdUnitId();
        this.adSlotType = this.config.getSlotType();

        this.dispatcher.setLoadListener(listener);
        this.dispatcher.setParams(params);
        this.dispatcher.notifyLoadStart(this);

        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager == null) {
            // A null manager fails the load at once with code 100001.
            this.dispatcher.notifyLoadFailed(this, 100001);
            return;
        }

        String codeId = this.config.getCodeId();

        // The same expected size is converted twice: toAcceptedSize gives the size requested in
        // the AdSlot, and toLayoutSize with the context gives the size for the view.
        Point bannerSize = AdUtils.toAcceptedSize(AdUtils.getExpectedSize(params));
        this.adSize = AdUtils.toLayoutSize(context, AdUtils.getExpectedSize(params));

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(bannerSize.x, bannerSize.y)
                .setImageAcceptedSize(1080, 1920)
                .build();

        TTAdNative ttAdNative = adManager.createAdNative(context);
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                dispatcher.notifyLoadFailed(FeedAdProvider.this, code);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list fails the load with code 3.
                if (ads == null || ads.size() <= 0) {
                    dispatcher.notifyLoadFailed(FeedAdProvider.this, 3);
                    return;
                }

                // Only the first ad is kept; it is stored before notifyLoaded so isReady is true
                // when listeners hear loaded.
                setFeedAd(FeedAdProvider.this, ads.get(0));

                dispatcher.notifyLoaded(FeedAdProvider.this);
            }
        });
    }

    @Override
    public void showAd(AdRequest request, AdListener<AdEvents> callback) {
        ViewGroup container = request.getNativeContainer();
        // Uses the native container; without one, and below without a render factory, showAd
        // returns without storing the listener or sending any event.
        if (container == null) {
            return;
        }

        // A factory on the request takes priority over AdRequest.createRenderFactory.
        RenderFactory renderFactory = request.getRenderFactory() != null ? request.getRenderFactory() : AdRequest.createRenderFactory(container.getContext(), this.adViewFactory);
        if (renderFactory == null) {
            return;
        }

        this.dispatcher.setShowExtra(request != null ? request.getShowExtra() : null);
        this.dispatcher.setShowListener(callback);

        final AdView adView = renderFactory.createView(container);
        final ViewGroup adContainer = (ViewGroup) adView.getView();

        // adSize is applied only if the view already has layout params; otherwise the view keeps
        // its own size.
        if (this.adSize != null) {
            ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = this.adSize.x;
                layoutParams.height = this.adSize.y;
            }
        }

        // 绑定数据
        try {
            // Each image load sits in its own try, so a missing icon or an empty image list only
            // prints a stack trace and the text fields are still filled.
            ImageLoader.load(this.feedAd.getIcon().getImageUrl(), adView.getIconView());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ImageLoader.load(this.feedAd.getImageList().get(0).getImageUrl(), adView.getImageView());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 填充标题
        AdUtils.setText(adView.getTitleView(), this.feedAd.getTitle());

        // 填充描述
        AdUtils.setText(adView.getDescriptionView(), this.feedAd.getDescription());

        // 用于下载类广告的按钮
        String buttonText;
        // Interaction type 4 with empty button text takes string B; any text still empty
        // afterwards takes string C, so the action view never gets empty text.
        if (this.feedAd.getInteractionType() == 4 && TextUtils.isEmpty(this.feedAd.getButtonText())) {
            buttonText = container.getContext().getString(R.string.B);
        } else {
            buttonText = this.feedAd.getButtonText();
        }

        if (TextUtils.isEmpty(buttonText)) {
            buttonText = container.getContext().getString(R.string.C);
        }

        AdUtils.setText(adView.getActionView(), buttonText);

        // adSlotType is split with DEFAULT_SLOT_TYPE as the fallback; when the types include
        // SLOT_TYPE_CONTAINER, the whole ad container is clickable besides the five content views.
        String[] slotTypes = ArrayUtils.split(this.adSlotType, new String[]{AdConstants.DEFAULT_SLOT_TYPE});
        List<View> clickViews = new ArrayList<>(AdUtils.listOf(adView.getTitleView(), adView.getDescriptionView(),
                adView.getIconView(), adView.getImageView(), adView.getActionView()));
        if (ListUtils.contains(slotTypes, AdConstants.SLOT_TYPE_CONTAINER)) {
            clickViews.add(adContainer);
        }

        // 1.注册下载状态监听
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
            public void onDownloadFinished(long l, String s, String s1) {
                dispatcher.notifyDownloadFinished(FeedAdProvider.this, new AdListener.DownloadInfo(l, s, s1));
            }

            @Override
            public void onInstalled(String s, String s1) {
                dispatcher.notifyInstalled(FeedAdProvider.this, new AdListener.DownloadInfo(0, s, s1));
            }
        };

        // The download listener is set before registration, and the action view is also passed on
        // its own as the creative view list.
        this.feedAd.setDownloadListener(downloadListener);

        // 2.绑定需要的监听器
        this.feedAd.registerViewForInteraction(adContainer, clickViews, AdUtils.listOf(adView.getActionView()),
                new TTNativeAd.AdInteractionListener() {
                    // Plain and creative clicks are both reported as a click.
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        dispatcher.notifyClicked(FeedAdProvider.this);
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        dispatcher.notifyClicked(FeedAdProvider.this);
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        dispatcher.notifyShown(FeedAdProvider.this);
                    }
                });

        // 3.视频播放监听
        this.feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
            // Video events are received, but none is forwarded.
            @Override
            public void onVideoLoad(TTFeedAd feedAd) {
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
            }

            @Override
            public void onVideoAdStartPlay(TTFeedAd feedAd) {
            }

            @Override
            public void onVideoAdPaused(TTFeedAd feedAd) {
            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd feedAd) {
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
            }

            @Override
            public void onVideoAdComplete(TTFeedAd feedAd) {
            }
        });

        // View bound fires before the view is attached, and also on a repeat show that returns at
        // the parent check below.
        this.dispatcher.notifyViewBound(this);

        if (request.isForceVisible()) {
            container.setVisibility(View.VISIBLE);
        }
        if (request.isClearContainer()) {
            // Other views are cleared before the parent check, so this also happens on repeat
            // shows.
            ViewUtils.removeOtherViews(container, adContainer);
        }

        // Returns before bindAdView when the view is already in this container; the ad's listeners
        // above have still been set again.
        if (adContainer.getParent() == container) {
            return;
        }

        // A mute value on the request wins over the AdConfig value stored at load.
        boolean mute = request.getMute() != null ? request.getMute() : this.mute;
        AdUtils.bindAdView(LOG, AdEvents.DEFAULT, adContainer, this, this.dispatcher, mute, null);

        // Detached from any earlier parent first, since Android's addView throws for a child that
        // still has one.
        ViewUtils.removeFromParent(adContainer);

        container.addView(adContainer);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean isReady() {
        // True from a successful load until onDestroy, including after a show.
        return this.feedAd != null;
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped; the ad object gets no call here.
        if (this.feedAd != null) {
            this.feedAd = null;
        }

        this.dispatcher.release();
    }

    @Override
    public Object getExtra(String key) {
        if (AdConstants.KEY_CONFIG.equals(key)) {
            return this.config;
        } else if (AdConstants.KEY_AD_UNIT_ID.equals(key)) {
            return this.adUnitId;
        } else {
            return null;
        }
    }

    /**
     * 获取事件分发器
     */
    public static CallbackHolder<AdEvents> getDispatcher(FeedAdProvider sender) {
        return sender.dispatcher;
    }

    /**
     * set feed ad
     */
    public static TTFeedAd setFeedAd(FeedAdProvider sender, TTFeedAd feedAd) {
        sender.feedAd = feedAd;
        return feedAd;
    }

}
