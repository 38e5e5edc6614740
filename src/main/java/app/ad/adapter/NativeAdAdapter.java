/*
 * Loads native ads from the Ks ad SDK and binds one into a caller's container through a
 * RenderFactory, registering which views count as clicks. load reads the config, size and slot
 * types, then requests one ad or, in batch mode, the configured count. It either keeps a single
 * KsNativeAd here or wraps each result in its own NativeAdAdapter, exposed through getExtra. show
 * fills the AdView with text, images, video and the source logo, and registers click and
 * impression callbacks. It then places the view in the container and ties its visibility and
 * window attachment to AdManager. isReady reports the ready flag, not whether nativeAd is set.
 */
package app.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.sadads.R;

import ads.core.AdEvents;
import ads.core.AdListener;
import ads.core.AdManager;
import ads.core.AdRequest;
import ads.core.NativeAdAdapterBase;
import ads.core.RenderConfig;
import ads.core.render.AdView;
import ads.core.render.RenderFactory;
import ads.core.config.AdConfig;
import ads.core.config.AdConstants;
import ads.core.config.AdParams;
import ads.core.util.AdUtils;
import ads.core.util.ArrayUtils;
import ads.core.util.CallbackHolder;
import ads.core.util.ImageLoader;
import ads.core.util.ListUtils;
import ads.core.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdAdapter implements NativeAdAdapterBase {

    private final static org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_TAG);

    private final CallbackHolder<AdEvents> listeners = new CallbackHolder<>();
    /**
     * Used to build a render factory when the request brings none, and copied into batch children.
     */
    private RenderConfig renderer;
    private KsNativeAd nativeAd;
    /**
     * Default for visibility-driven playback when the request's own autoPlay is null.
     */
    private boolean autoPlay = false;
    /**
     * Holds the placement from the params, not the slot id, and is returned for KEY_PLACEMENT.
     */
    private String posId;
    private AdParams adConfig;
    /**
     * Holds the slot-types string that show splits to decide whether the whole ad view is
     * clickable.
     */
    private String adSlotId;
    private Point screenSize;

    /**
     * In batch mode this adapter acts only as a loader. Results live in adList and show returns
     * without rendering.
     */
    private boolean batchMode = false;
    private List<AdEvents> adList;

    /**
     * Set to true only by a successful load callback or by copyWithAd; no shown code sets it back
     * to false.
     */
    private boolean ready = false;

    @Override
    public void load(Context context, AdRequest adRequest, Map<String, Object> loaderOptions, AdListener<AdEvents> loadListener) {
        SdkInitializer.init(context.getApplicationContext(), AdUtils.getAppId(loaderOptions));

        final AdConfig config = AdUtils.getAdConfig(loaderOptions);
        this.adConfig = AdUtils.getAdParams(loaderOptions);
        this.autoPlay = config.isAutoPlay();
        this.posId = this.adConfig.getPlacement();
        this.batchMode = this.adConfig.isBatchMode();
        this.adSlotId = this.adConfig.getSlotTypes();

        this.listeners.setLoadListener(loadListener);
        this.listeners.setOptions(loaderOptions);
        this.listeners.setAdapter(this);
        final String slotId = this.adConfig.getSlotId();

        this.screenSize = AdUtils.resolveSize(context, AdUtils.getSizeOption(loaderOptions));

        final long id = SdkInitializer.parseSlotId(slotId);
        if (id == -1) {
            this.listeners.notifyLoadFailed(this, 100001);
            return;
        }

        // Batch mode asks for the configured count but at least one, so a count of 0 becomes 1 and
        // 5 stays 5. Outside batch mode exactly one ad is requested.
        final KsScene scene = new KsScene.Builder(id)
                .adNum(batchMode ? Math.max(1, this.adConfig.getAdCount()) : 1) // 请求广告数量
                .build();

        final KsLoadManager mAdNativeManager = KsAdSDK.getLoadManager();
        if (mAdNativeManager == null) {
            this.listeners.notifyLoadFailed(this, 100001);
            return;
        }

        // There is no ad-type switch here; every configuration goes through the native request.
        mAdNativeManager.loadNativeAd(scene, new KsLoadManager.NativeAdListener() {

            @Override
            public void onError(int code, String message) {
                listeners.notifyLoadFailed(NativeAdAdapter.this, code);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ads) {
                if (ads != null && ads.size() > 0) {

                    // Single mode keeps only the first ad even when more came back.
                    if (!batchMode) {
                        nativeAd = ads.get(0);
                        NativeAdAdapter.this.ready = true;
                        listeners.notifyLoaded(NativeAdAdapter.this);
                        return;
                    }

                    // Each batch result becomes a separate adapter carrying copies of this one's
                    // config and listeners, so the caller can show each on its own. The loop
                    // variable shadows the field, so this adapter's nativeAd is not set here.
                    adList = new ArrayList<>();
                    for (KsNativeAd nativeAd : ads) {
                        adList.add(copyWithAd(NativeAdAdapter.this, nativeAd));
                    }

                    NativeAdAdapter.this.ready = true;
                    listeners.notifyLoaded(NativeAdAdapter.this);
                } else {
                    listeners.notifyLoadFailed(NativeAdAdapter.this, 3);
                }
            }
        });

    }

    /**
     * A missing container, batch mode or no factory ends show silently, with no failure event. The
     * show listener is set only after those checks pass.
     */
    @Override
    public void show(AdRequest adRequest, AdListener<AdEvents> showListener) {
        final ViewGroup container = adRequest.getContainer();
        if (container == null) {
            return;
        }

        if (batchMode) { // 批量模式就不支持render渲染了
            return;
        }

        final RenderFactory factory;
        // A factory supplied on the request takes priority over one built from renderer.
        if (adRequest.getRenderFactory() != null) {
            factory = adRequest.getRenderFactory();
        } else {
            factory = AdRequest.createRenderFactory(container.getContext(), renderer);
        }

        if (factory == null) {
            return;
        }

        this.listeners.setShowExtras(adRequest != null ? adRequest.getExtras() : null);
        this.listeners.setShowListener(showListener);

        AdView adView = factory.create(container);
        View adViewView = adView.getView();
        int materialType = nativeAd.getMaterialType();

        String iconUrl = nativeAd.getAppIconUrl();
        if (!ArrayUtils.isEmpty(iconUrl)) {
            ImageLoader.load(nativeAd.getAppIconUrl(), adView.getIconView());
        }

        // The first listed image is preferred; the video cover is used only when the list is null
        // or empty.
        List<KsImage> imageList = nativeAd.getImageList();
        if (imageList != null && imageList.size() > 0) {
            ImageLoader.load(imageList.get(0).getImageUrl(), adView.getImageView());
        } else if (nativeAd.getVideoCoverImage() != null) {
            ImageLoader.load(nativeAd.getVideoCoverImage().getImageUrl(), adView.getImageView());
        }

        AdUtils.setText(adView.getTitleView(), nativeAd.getAppName());
        AdUtils.setText(adView.getDescriptionView(), nativeAd.getAdDescription());

        String callToAction = nativeAd.getActionDescription();
        // Empty action text falls back to a string resource, so the call-to-action view is never
        // left with an empty SDK value.
        if (TextUtils.isEmpty(callToAction)) {
            callToAction = container.getContext().getString(R.string.C);
        }
        AdUtils.setText(adView.getCallToActionView(), callToAction);

        ViewGroup videoLayout = adView.getVideoContainer();
        // material type 1 is a video ad
        if (materialType == 1 && videoLayout != null) {
            View videoView = nativeAd.getVideoView(container.getContext(), true);
            videoLayout.addView(videoView);
        }

        ViewGroup adLogoLayout = adView.getLogoContainer();
        // The AdView's own logo view is reused if it has one. Otherwise a new 20 dp square
        // ImageView is added to the logo container.
        if (adLogoLayout != null && nativeAd.getAdSourceLogoUrl(0) != null) {
            View adSourceLogo = adView.getLogoView();
            if (adSourceLogo != null) {
                ImageLoader.load(nativeAd.getAdSourceLogoUrl(0), adSourceLogo);
            } else {
                ImageView adSourceLogoImageView = new ImageView(container.getContext());
                adSourceLogoImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ImageLoader.load(nativeAd.getAdSourceLogoUrl(0), adSourceLogoImageView);
                int logoSize = ViewUtils.dpToPx(container.getContext(), 20.0F);
                adLogoLayout.addView(adSourceLogoImageView, new ViewGroup.LayoutParams(logoSize, logoSize));
            }
        }

        // When adSlotId yields no types, DEFAULT_SLOT_TYPE is used. If SLOT_TYPE_WHOLE_VIEW is
        // among the types, the root view is clickable as well.
        String[] slotTypes = ArrayUtils.split(this.adSlotId, new String[]{ AdConstants.DEFAULT_SLOT_TYPE });

        List<View> clickViewList = new ArrayList<>(AdUtils.asList(adView.getTitleView(), adView.getDescriptionView(), adView.getIconView(), adView.getImageView(), adView.getCallToActionView()));
        if (ListUtils.contains(slotTypes, AdConstants.SLOT_TYPE_WHOLE_VIEW)) {
            clickViewList.add(adViewView);
        }
        // Custom clickable views are appended once each; nulls and views already in the list are
        // skipped.
        List<View> customList = adView.getClickableViews();
        if (customList != null) {
            for (View customView : customList) {
                if (customView == null) continue;
                if (!clickViewList.contains(customView)) {
                    clickViewList.add(customView);
                }
            }
        }

        // The AdView's root must be a ViewGroup for this cast, since the SDK registers the whole
        // tree for interaction.
        nativeAd.registerViewForInteraction((ViewGroup) adViewView, clickViewList, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                listeners.notifyClicked(NativeAdAdapter.this);
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                listeners.notifyImpression(NativeAdAdapter.this);
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }

            @Override
            public void onDownloadTipsDialogShow() {}

            @Override
            public void onDownloadTipsDialogDismiss() {}
        });

        // Rendered is reported before the view is attached; making the container visible and
        // clearing it come after.
        this.listeners.notifyRendered(this);
        if (adRequest.isShowContainer()) {
            container.setVisibility(View.VISIBLE);
        }

        if (adRequest.isClearContainer()) {
            ViewUtils.removeOtherViews(container, adViewView);
        }

        // If the view is already a child of this container, show stops here. Visibility binding
        // and the AdManager attach hooks are therefore not registered a second time.
        if (adViewView.getParent() == container) {
            return;
        }

        // Impressions are tied to the view's visibility. The request's autoPlay overrides the
        // adapter default, and attach or detach reaches AdManager only when the request context is
        // an Activity.
        AdUtils.bindVisibility(LOG, AdEvents.IMPRESSION, adViewView, this, listeners, adRequest.getAutoPlay() != null ? adRequest.getAutoPlay() : this.autoPlay, new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                final Context context = adRequest.getContext();
                if (context instanceof Activity) AdManager.getInstance(context).attach((Activity) context, NativeAdAdapter.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                final Context context = adRequest.getContext();
                if (context instanceof Activity) AdManager.getInstance(context).detach((Activity) context, NativeAdAdapter.this);
            }
        });

        // The view is detached from any previous parent first, because Android lets a view have
        // only one parent.
        ViewUtils.removeFromParent(adViewView);
        container.addView(adViewView);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * Releases the ad and listeners but leaves ready as it was.
     */
    @Override
    public void onDestroy() {
        if (this.nativeAd != null) {
            this.nativeAd = null;
        }
        this.listeners.release();
    }

    /**
     * Batch callers read KEY_BATCH_MODE and KEY_AD_LIST to get the per-ad adapters built in load.
     */
    @Override
    public Object getExtra(String key) {
        if (AdConstants.KEY_AD_PARAMS.equals(key)) {
            return this.adConfig;
        } else if (AdConstants.KEY_PLACEMENT.equals(key)) {
            return this.posId;
        } else if (AdConstants.KEY_BATCH_MODE.equals(key)) {
            return this.batchMode;
        } else if (AdConstants.KEY_AD_LIST.equals(key)) {
            return this.adList;
        }
        return null;
    }

    @Override
    public boolean isReady() {
        return this.ready;
    }

    /**
     * Builds a child adapter that shares the source's params, size and renderer by reference and
     * copies its listeners. batchMode stays false in the copy, so its show renders normally. A
     * null source gives an adapter holding only the ad and the ready flag.
     */
    private static NativeAdAdapter copyWithAd(NativeAdAdapter source, KsNativeAd nativeAd) {
        final NativeAdAdapter factory = new NativeAdAdapter();
        if (source != null) {
            factory.adConfig = source.adConfig;
            factory.autoPlay = source.autoPlay;
            factory.posId = source.posId;
            factory.screenSize = source.screenSize;
            factory.renderer = source.renderer;
            factory.listeners.copyFrom(source.listeners);
            factory.adSlotId = source.adSlotId;
        }
        factory.nativeAd = nativeAd;
        factory.ready = true;
        return factory;
    }

}
