/*
 * Loads and shows GDT banner ads in one of two forms, chosen by the ad type: a UnifiedBannerView,
 * or NativeExpressADView items from NativeExpressAD when the type matches KEY_NATIVE_EXPRESS. In
 * single mode this adapter holds one view, and show() adds it to the request's container. In
 * multiple mode each loaded view is wrapped in its own GdtBannerAd that copies this adapter's
 * settings and callbacks. Those wrappers are collected in adList for callers to read through
 * getExtra, and show() on this adapter does nothing. The shown flag marks a finished load and is
 * what isReady() returns; onDestroy destroys the view and resets the flag.
 */
package ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import ad.sdk.AdEvents;
import ad.sdk.AdListener;
import ad.sdk.AdRequest;
import ad.sdk.BannerAdAdapterBase;
import ad.sdk.config.AdConfig;
import ad.sdk.config.AdConstants;
import ad.sdk.config.AdParams;
import ad.sdk.util.AdUtils;
import ad.sdk.util.CallbackHolder;
import ad.sdk.util.ListUtils;
import ad.sdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GdtBannerAd implements BannerAdAdapterBase {
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(AdConstants.LOGGER_NAME);

    private Context context;
    private final CallbackHolder<AdEvents> callbacks = new CallbackHolder<AdEvents>();
    /**
     * Holds either a UnifiedBannerView or a NativeExpressADView; show and onDestroy branch on its
     * runtime type.
     */
    private Object adView;

    /**
     * True once a load has succeeded; wrappers made for multiple mode start with it set.
     */
    private boolean shown;
    private AdParams adConfig;

    private String placementId;

    private boolean muted = false;
    private boolean nativeExpress = false;
    /**
     * Wrappers and fresh loaders keep the default false, so each of them can be shown on its own
     * as a single ad.
     */
    private boolean multiAd = false;

    /**
     * Filled only in multiple mode, with the per-view adapters, once the load succeeds.
     */
    private List<AdEvents> adList;

    @Override
    public void load(Context context,
                     AdRequest request,
                     Map<String, Object> params,
                     AdListener<AdEvents> loadListener) {
        GdtHelper.initialize(context.getApplicationContext(), AdUtils.getSdkConfig(params));

        this.context = context.getApplicationContext();
        AdConfig config = AdUtils.getAdConfig(params);
        AdParams adParams = AdUtils.getAdParams(params);
        this.adConfig = adParams;
        this.muted = config.isMuted();
        this.placementId = adParams.getPlacementId();
        this.multiAd = adParams.isLoadMultiple();

        callbacks.setLoadListener(loadListener);
        callbacks.setParams(params);
        callbacks.setAdapter(this);

        // A banner needs an Activity; if none can be obtained from the context, the load fails
        // with code 100009 before any request.
        Activity activity = AdUtils.getActivity(context);
        if (!(activity instanceof Activity)) {
            callbacks.onLoadFail(this, 100009);
            return;
        }

        this.nativeExpress = AdConstants.KEY_NATIVE_EXPRESS.equalsIgnoreCase(adParams.getAdType());

        String codeId = adParams.getCodeId();
        Point adSize = AdUtils.getSize(params);

        // The default size is 320x250 for native express and 300x50 for the unified banner. The
        // resolved size is used only to build the ADSize of the native express request.
        Point sizeDefault = nativeExpress ? new Point(320, 250) : new Point(300, 50);
        Point finalSize = AdUtils.resolveSize(adSize, sizeDefault);

        if (!nativeExpress) {
            // In multiple mode a fresh adapter performs the load and takes its settings from this
            // one through base. In single mode this adapter loads itself and base is null, so
            // nothing is copied. Either way, the load result is reported on this adapter's
            // callbacks.
            final GdtBannerAd banner = this.multiAd ? new GdtBannerAd() : this;
            final GdtBannerAd base = this.multiAd ? this : null;
            banner.loadBannerView(base, activity, codeId, new LoadCallback () {
                @Override
                public void onFail(int code) {
                    callbacks.onLoadFail(GdtBannerAd.this, code);
                }

                @Override
                public void onSuccess() {
                    if (multiAd) {
                        // The list holds just the one new adapter, because the unified banner path
                        // loads a single view.
                        adList = new ArrayList<AdEvents>(Arrays.asList(banner));
                    }
                    // The loaded flag is set before onLoaded, so isReady() is already true inside
                    // the listener.
                    shown = true;
                    callbacks.onLoaded(GdtBannerAd.this);
                }
            });
        }
        else {
            ADSize size = new ADSize(finalSize.x, finalSize.y);
            NativeExpressAD expressAD = new NativeExpressAD(
                activity, size, codeId, new NativeExpressAD.NativeExpressADListener() {
                    // Per-request state for multiple mode: views that failed to render, and
                    // rendered views mapped to their wrapper adapters. The WeakHashMap drops an
                    // entry once its view is no longer referenced elsewhere.
                    final List<NativeExpressADView> failedViews = new ArrayList<>();
                    final WeakHashMap<NativeExpressADView, GdtBannerAd> viewMap = new WeakHashMap<>();

                    // Number of views the SDK delivered, set in onADLoaded; notifyIfReady waits
                    // until every one of them has either rendered or failed.
                    private int expectedCount;

                    // Reports once all views are settled. For example, with 3 views where 2 render
                    // and 1 fails, 2 + 1 >= 3, so adList gets the 2 wrappers and onLoaded fires.
                    // If all 3 fail, onLoadFail is raised with code 0. The shown check stops a
                    // second success report.
                    private void notifyIfReady() {
                        if (shown) {
                            return;
                        }
                        if (viewMap.size() + failedViews.size() >= expectedCount) {
                            if (viewMap.size() > 0) {
                                shown = true;
                                adList = new ArrayList<AdEvents>(viewMap.values());
                                callbacks.onLoaded(GdtBannerAd.this);
                            }
                            else {
                                callbacks.onLoadFail(GdtBannerAd.this, 0);
                            }
                        }
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // A null or empty list counts as a failure with code -1.
                        if (ListUtils.size(list) <= 0) {
                            callbacks.onLoadFail(GdtBannerAd.this, -1);
                            return;
                        }

                        // Single mode renders only the first view and keeps it as adView; loaded
                        // is reported once that view renders.
                        if (!multiAd) {
                            NativeExpressADView expressADView = list.get(0);
                            expressADView.render();
                            adView = expressADView;
                        }
                        else {
                            expectedCount = list.size();
                            for (NativeExpressADView adView : list) {
                                adView.render();
                            }
                        }
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView view) {
                        if (!multiAd) {
                            callbacks.onLoadFail(GdtBannerAd.this, 0);
                            return;
                        }
                        // This contains check, and the containsKey check for successes, ignore
                        // repeated callbacks for the same view so the settled count is not
                        // inflated.
                        if (!failedViews.contains(view)) {
                            failedViews.add(view);
                            view.destroy();
                        }
                        notifyIfReady();
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {
                        if (!multiAd) {
                            shown = true;
                            callbacks.onLoaded(GdtBannerAd.this);
                            return;
                        }
                        if (!viewMap.containsKey(view)) {
                            // The wrapper takes over this adapter's callback state through
                            // copyFrom, and that view's later events are raised on the wrapper.
                            viewMap.put(view, copyWithView(GdtBannerAd.this, view));
                        }
                        notifyIfReady();
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {
                        if (!multiAd) {
                            callbacks.onExposure(GdtBannerAd.this);
                            return;
                        }
                        // In multiple mode, events go to the wrapper for the view, so listeners
                        // receive the wrapper rather than this adapter; views that have no wrapper
                        // are ignored.
                        GdtBannerAd banner = viewMap.get(view);
                        if (banner != null) {
                            banner.callbacks.onExposure(banner);
                        }
                    }

                    @Override
                    public void onADClicked(NativeExpressADView view) {
                        if (!multiAd) {
                            callbacks.onClick(GdtBannerAd.this);
                            return;
                        }
                        GdtBannerAd banner = viewMap.get(view);
                        if (banner != null) {
                            banner.callbacks.onClick(banner);
                        }
                    }

                    @Override
                    public void onADClosed(NativeExpressADView view) {
                        if (!multiAd) {
                            callbacks.onClose(GdtBannerAd.this);
                            return;
                        }
                        GdtBannerAd banner = viewMap.get(view);
                        if (banner != null) {
                            banner.callbacks.onClose(banner);
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView view) {
                        if (!multiAd) {
                            callbacks.onLeftApplication(GdtBannerAd.this);
                        }
                        GdtBannerAd banner = viewMap.get(view);
                        if (banner != null) {
                            banner.callbacks.onLeftApplication(banner);
                        }
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        // A no-ad error ends the load with the SDK's error code in both modes.
                        callbacks.onLoadFail(GdtBannerAd.this, error.getErrorCode());
                    }
                }
            );
            // Multiple mode asks for at least one ad: a load count of 0 becomes 1, and 3 stays 3.
            // Single mode always asks for one.
            int loadCount = multiAd ? Math.max(1, adConfig.getLoadCount()) : 1;
            expressAD.loadAD(loadCount);
        }
    }

    /**
     * Loads a UnifiedBannerView into this adapter. When config is given, its settings and
     * callbacks are copied first, so the new view's events use the starting adapter's callback
     * state. loadCallback then reports success or the SDK error code back to that adapter.
     */
    private void loadBannerView(final GdtBannerAd config,
                                Activity activity,
                                String codeId,
                                final LoadCallback loadCallback) {
        if (config != null) {
            this.context = config.context;
            this.adConfig = config.adConfig;
            this.muted = config.muted;
            this.placementId = config.placementId;
            this.nativeExpress = config.nativeExpress;
            this.callbacks.copyFrom(config.callbacks);
        }

        UnifiedBannerView bannerView = new UnifiedBannerView(activity, codeId,
            new UnifiedBannerADListener() {
                @Override
                public void onADReceive() {
                    shown = true;
                    if (loadCallback != null) {
                        loadCallback.onSuccess();
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    if (loadCallback != null) {
                        loadCallback.onFail(error.getErrorCode());
                    }
                }

                @Override
                public void onADExposure() {
                    callbacks.onExposure(GdtBannerAd.this);
                }

                @Override
                public void onADClicked() {
                    callbacks.onClick(GdtBannerAd.this);
                }

                @Override
                public void onADLeftApplication() {
                    callbacks.onLeftApplication(GdtBannerAd.this);
                }

                @Override
                public void onADClosed() {
                    callbacks.onClose(GdtBannerAd.this);
                }
            }
        );

        // The view is kept as adView right after loadAD; the receive callback sets shown, which
        // isReady() reports.
        bannerView.loadAD();
        this.adView = bannerView;
    }

    @Override
    public void show(AdRequest request, AdListener<AdEvents> showListener) {
        // The request must be non-null here; without a container the method returns without
        // calling any listener.
        ViewGroup container = request.getContainer();
        if (container == null) {
            return;
        }

        // An adapter in multiple mode never shows a view itself; the wrappers from adList are
        // shown instead.
        if (multiAd) {
            return;
        }

        String requestKey = request != null ? request.getKey() : null;
        callbacks.setRequestKey(requestKey);
        callbacks.setShowListener(showListener);

        View view;
        // Any adView that is not a UnifiedBannerView is treated as the native express view.
        if (adView instanceof UnifiedBannerView) {
            view = (View)adView;
        }
        else {
            view = (NativeExpressADView) adView;
        }

        if (request.isShowContainer()) {
            container.setVisibility(View.VISIBLE);
        }
        // Other children are removed before the parent check, so a repeated show still clears
        // them.
        if (request.isRemoveOthers()) {
            ViewUtils.removeOtherViews(container, view);
        }
        if (view.getParent() == container) {
            // just show once.
            return;
        }
        // A mute setting on the request overrides the ad config; when the request leaves it null,
        // the config value is used.
        boolean bannerMuted = request.getMuted() != null ? request.getMuted() : this.muted;
        // Binding and preparing happen only when the view is not yet in this container, just
        // before it is added.
        AdUtils.bindAdView(LOG, AdEvents.TYPE_BANNER, view, this, callbacks, bannerMuted, null);
        ViewUtils.prepare(view);
        container.addView(view);
    }

    @Override
    public boolean isReady() {
        return shown;
    }

    @Override
    public void onDestroy() {
        // Each view type needs its own destroy call; afterwards the adapter is not ready until it
        // loads again.
        if (adView != null) {
            if (adView instanceof UnifiedBannerView) {
                ((UnifiedBannerView)adView).destroy();
            }
            if (adView instanceof NativeExpressADView) {
                ((NativeExpressADView)adView).destroy();
            }
            adView = null;
        }
        shown = false;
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
        // Exposes the params, placement id, multiple-mode flag and adList; any other name gives
        // null.
        if (AdConstants.KEY_AD_PARAMS.equals(name)) {
            return this.adConfig;
        }
        if (AdConstants.KEY_PLACEMENT_ID.equals(name)) {
            return this.placementId;
        }
        if (AdConstants.KEY_MULTI_AD.equals(name)) {
            return this.multiAd;
        }
        if (AdConstants.KEY_AD_LIST.equals(name)) {
            return this.adList;
        }
        return null;
    }

    public interface LoadCallback {
        void onSuccess();

        void onFail(int code);
    }

    /**
     * Builds the wrapper for one native express view: a new adapter with the base's context,
     * params, mute flag, placement id and type flag, plus a copy of its callbacks. It holds the
     * view and is already marked loaded, while multiAd and adList keep their defaults.
     */
    private static GdtBannerAd copyWithView(final GdtBannerAd base, NativeExpressADView view) {
        GdtBannerAd banner = new GdtBannerAd();
        if (base != null) {
            banner.context = base.context;
            banner.adConfig = base.adConfig;
            banner.muted = base.muted;
            banner.placementId = base.placementId;
            banner.nativeExpress = base.nativeExpress;
            banner.callbacks.copyFrom(base.callbacks);
        }
        banner.adView = view;
        banner.shown = true;
        return banner;
    }
}
