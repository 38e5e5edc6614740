/*
 * Adapts the com.qq.e native unified ad to NativeAdAdapterBase and renders it into views built by
 * a RenderFactory. load reads config and params, then asks the SDK for one ad, or for a batch in
 * multi-load mode. In a batch, each returned ad is wrapped in its own NativeAdAdapter copy that
 * shares params, render settings and callback wiring. show serves the single-ad case: it fills the
 * rendered view with the ad's images and texts, binds click and media views, and attaches the
 * wrapper to the caller's ViewGroup. The anonymous load listener reaches the instance's state
 * through the static accessors at the end.
 */
package ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sadads.R;

import ad.sdk.AdEvents;
import ad.sdk.AdListener;
import ad.sdk.AdManager;
import ad.sdk.AdRequest;
import ad.sdk.NativeAdAdapterBase;
import ad.sdk.RenderStyle;
import ad.sdk.render.AdView;
import ad.sdk.render.RenderFactory;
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
import java.util.WeakHashMap;

public class NativeAdAdapter implements NativeAdAdapterBase {
	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_TAG);

	private String posId;
	private AdParams adParams;
	private String adType;
	private Point adSize;

	/**
	 * Default for automatic showing, taken from the config's auto-show flag; a request's own
	 * auto-show value overrides it in show.
	 */
	private boolean autoPlay = false;
	/**
	 * When true, load asks for several ads and show renders nothing; the per-ad copies are handed
	 * out through getExtra under KEY_AD_LIST.
	 */
	private boolean loadMultiple = false;

	private final CallbackHolder<AdEvents> callbacks = new CallbackHolder<AdEvents>();

	/**
	 * Render style passed to AdRequest.createRenderFactory when a request brings no factory;
	 * copies inherit it.
	 */
	private RenderStyle helper;

	/**
	 * The ad that show renders: set in single mode, or on each copy in multi mode.
	 */
	private com.qq.e.ads.nativ.NativeUnifiedADData nativeAd;
	private List<AdEvents> adList;

	/**
	 * True once a load has reported success; copies are created with it already set.
	 */
	private boolean adLoaded;

	public NativeAdAdapter() {
	}
	
	
	@Override
	public void load(Context context, AdRequest request, final Map<String, Object> params, final AdListener<AdEvents> listener) {
		GdtHelper.initialize(context.getApplicationContext(), AdUtils.getEvents(params));

		AdConfig config = AdUtils.getConfig(params);

		this.adParams = AdUtils.getParams(params);
		this.autoPlay = config.isAutoShow();
		this.posId = adParams.getPosId();
		this.adType = adParams.getAdType();
		this.loadMultiple = adParams.isLoadMultiple();

		this.callbacks.setLoadListener(listener);
		this.callbacks.setParams(params);
		this.callbacks.setAdapter(this);

		String placementId = this.adParams.getPlacementId();
		// The requested size is converted to a Point here and later applied to the rendered view's
		// layout params.
		this.adSize = AdUtils.toPoint(context, AdUtils.getSize(params));

		NativeUnifiedAD adManager = new NativeUnifiedAD(context, placementId, new NativeADUnifiedListener() {
			// Number of ads in the current batch; tryFinish waits until that many have been
			// handled.
			private int expectedCount;
			public final List<NativeUnifiedADData> loadedAds = new ArrayList<NativeUnifiedADData>();
			public final WeakHashMap<NativeUnifiedADData, NativeAdAdapter> adMap = new WeakHashMap<NativeUnifiedADData, NativeAdAdapter>();
			
			// Reports the batch once. For a batch of 3, the first two calls see a count below 3
			// and do nothing. The third sees 3 >= 3, sets adLoaded, copies the map's values (the
			// per-ad copies) into adList and notifies loaded. An empty map instead fails with code
			// 0, and the adLoaded guard stops any later notification.
			private void tryFinish() {
				if (isAdLoaded(NativeAdAdapter.this)) {
					return;
				}
				
				if (adMap.size() + loadedAds.size() >= this.expectedCount) {
					if (adMap.size() > 0) {
						setAdLoaded(NativeAdAdapter.this, true);
						setAdList(NativeAdAdapter.this, new ArrayList<AdEvents>(adMap.values()));
						callbacks.notifyLoaded(NativeAdAdapter.this);
					} else {
						callbacks.notifyLoadError(NativeAdAdapter.this, 0);
					}
				}
			}
			
			@Override
			public void onADLoaded(List<NativeUnifiedADData> adList) {
				// A result list with no ads counts as a load failure with code 3.
				if (ListUtils.sizeOf(adList) <= 0) {
					callbacks.notifyLoadError(NativeAdAdapter.this, 3);
					return;
				}
				// Single mode keeps only the first ad, even if more arrive.
				if (!isLoadMultiple(NativeAdAdapter.this)) {
					NativeUnifiedADData nativeAd = adList.get(0);
					setNativeAd(NativeAdAdapter.this, nativeAd);
					setAdLoaded(NativeAdAdapter.this, true);
					callbacks.notifyLoaded(NativeAdAdapter.this);
				} else {
					this.expectedCount = adList.size();
					
					for(NativeUnifiedADData one: adList) {
						if (getAdParams(NativeAdAdapter.this) != null) {
							// markLoaded runs once per ad in the batch, before that ad's copy is
							// stored.
							getAdParams(NativeAdAdapter.this).markLoaded();
						}
						this.adMap.put(one, copyWithAd(NativeAdAdapter.this, one));
						tryFinish();
					}
				}
			}
			
			@Override
			public void onNoAD(AdError error) {
				callbacks.notifyLoadError(NativeAdAdapter.this, error.getErrorCode());
			}
		});

		// Asks for at least one ad: in multi mode a load count of 5 gives 5 and a count of 0 gives
		// 1, while single mode always asks for 1.
		adManager.loadData(loadMultiple ? Math.max(1, adParams.getLoadCount()) : 1);
	}

	@Override
	public void show(final AdRequest request, final AdListener<AdEvents> listener) {
		// Without a container nothing happens, and in multi mode nothing is rendered here; neither
		// case reports a show error.
		ViewGroup container = request.getContainer();
		if (container == null) {
			return;
		}
		
		if (this.loadMultiple) {
			return;
		}

		RenderFactory renderFactory;
		if (request.getRenderFactory() != null) {
			renderFactory = request.getRenderFactory();
		} else {
			// Falls back to a factory built from the request's container context and helper; if
			// none can be made, show returns silently.
			renderFactory = AdRequest.createRenderFactory(container.getContext(), this.helper);
		}
		if (renderFactory == null) {
			return;
		}

		this.callbacks.setRequestInfo(request != null ? request.getRequestInfo() : null);
		this.callbacks.setShowListener(listener);

		AdView view = renderFactory.createView(container);
		// The rendered view is wrapped in the SDK's NativeAdContainer, which bindAdToView later
		// binds the ad to.
		final com.qq.e.ads.nativ.widget.NativeAdContainer adContainer = new NativeAdContainer(container.getContext());
		View currentView = view.getView();
		// adSize overrides width and height only when the view already has layout params.
		if (this.adSize != null) {
			ViewGroup.LayoutParams layoutParams = currentView.getLayoutParams();
			if (layoutParams != null) {
				layoutParams.width = this.adSize.x;
				layoutParams.height = this.adSize.y;
			}
		}
		adContainer.addView(currentView);

		// Patterns 1, 2 and 4 load the icon and the main image URL, pattern 3 loads the icon and
		// the first image of the list, and any other pattern sets no image.
		int pattern = nativeAd.getAdPatternType();
		if (pattern == 4 || pattern == 1 || pattern == 2) {
			ImageLoader.load(nativeAd.getIconUrl(), view.getIconView());
			ImageLoader.load(nativeAd.getImgUrl(), view.getImageView());
		}
		
		if (pattern == 3) {
			ImageLoader.load(nativeAd.getIconUrl(), view.getIconView());
			ImageLoader.load(nativeAd.getImgList().get(0), view.getImageView());
		}

		AdUtils.setText(view.getTitleView(), nativeAd.getTitle());
		AdUtils.setText(view.getDescView(), nativeAd.getDesc());
		
		// App ads with no CTA text get string B; text that is still empty then gets string C, so a
		// non-app ad without CTA text shows C.
		String ctaText = nativeAd.isAppAd() && TextUtils.isEmpty(nativeAd.getCTAText()) ? container.getContext().getString(R.string.B) : nativeAd.getCTAText();
		ctaText = TextUtils.isEmpty(ctaText) ? container.getContext().getString(R.string.C) : ctaText;
		AdUtils.setText(view.getCtaView(), ctaText);

		// The ad type is merged with CLICKABLE_TAG; if the merged tags hold CLICK_TARGET, the
		// whole rendered view is clickable as well.
		String[] tags = ArrayUtils.merge(this.adType, new String[] {AdConstants.CLICKABLE_TAG});
		List<View> clickableViews = new ArrayList<View>(AdUtils.collectViews(view.getTitleView(), view.getDescView(), view.getIconView(), view.getImageView(), view.getCtaView()));

		if (ListUtils.contains(tags, AdConstants.CLICK_TARGET)) {
			clickableViews.add(currentView);
		}
		
		// Extra views are added unless null or already present, so no view is registered twice.
		List<View> otherViews = view.getOtherViews();
		if (otherViews != null) {
			for (View one : otherViews) {
				if (one == null) {
					continue;
				}
				if (clickableViews.contains(one)) {
					continue;
				}
				clickableViews.add(one);
			}
		}
		
		nativeAd.bindAdToView(container.getContext(), adContainer, null, clickableViews);
		// CTA views are bound separately only when the ad supplies its own CTA text, not when a
		// fallback string is shown.
		if (!TextUtils.isEmpty(nativeAd.getCTAText())) {
			nativeAd.bindCTAViews(AdUtils.collectViews(view.getCtaView()));
		}
		// Only exposure and click are forwarded; status changes and errors from the SDK are
		// ignored.
		nativeAd.setNativeAdEventListener(new NativeADEventListener() {
			
			@Override
			public void onADStatusChanged() {
			}
			
			@Override
			public void onADExposed() {
				callbacks.notifyExposure(NativeAdAdapter.this);
			}
			
			@Override
			public void onADError(AdError error) {
			}
			
			@Override
			public void onADClicked() {
				callbacks.notifyClick(NativeAdAdapter.this);
			}
		});

		ViewGroup mediaContainer = view.getMediaContainer();
		// A MediaView is created only for pattern 2 when the rendered view has a media container;
		// the detail page always plays with sound.
		if (pattern == 2 && mediaContainer != null) {
			com.qq.e.ads.nativ.MediaView mediaView = new com.qq.e.ads.nativ.MediaView(container.getContext());
			mediaContainer.addView(mediaView);

			nativeAd.bindMediaView(mediaView,
					new com.qq.e.ads.cfg.VideoOption.Builder()
							.setAutoPlayMuted(this.adParams != null && this.adParams.isAutoPlayMuted())
							.setDetailPageMuted(false)
							.build(),
					new com.qq.e.ads.nativ.NativeADMediaListener() {
						@Override
						public void onVideoLoaded(int videoDuration) {
						}

						@Override
						public void onVideoError(AdError error) {
						}

						@Override
						public void onVideoStop() {
						}

						@Override
						public void onVideoStart() {
						}

						@Override
						public void onVideoResume() {
						}

						@Override
						public void onVideoReady() {
						}

						@Override
						public void onVideoPause() {
						}

						@Override
						public void onVideoLoading() {
						}

						@Override
						public void onVideoInit() {
						}

						@Override
						public void onVideoCompleted() {
						}

						@Override
						public void onVideoClicked() {
						}
					});
		}

		this.callbacks.attach(this);
		if (request.isVisibleOnLoad()) {
			container.setVisibility(View.VISIBLE);
		}
		
		// moveInto may already place the wrapper inside the container. In that case the method
		// returns before the attach listener and addView below, because a view that already has a
		// parent cannot be added again.
		if (request.isAttachRequired()) {
			ViewUtils.moveInto(container, adContainer);
		}
		
		if (adContainer.getParent() == container) {
			return;
		}

		// A request's explicit auto-show value wins; a null value falls back to the config default
		// stored at load.
		boolean autoShow = request.getAutoShow() != null ? request.getAutoShow().booleanValue() : this.autoPlay;
		AdUtils.attachView(logger, AdEvents.DEFAULT_TYPE, adContainer, this, this.callbacks, autoShow,
				new View.OnAttachStateChangeListener() {

					@Override
					public void onViewAttachedToWindow(View v) {
						// While the wrapper is attached, this adapter is registered with AdManager
						// for the request's Activity, and it is removed again on detach.
						Context context = request.getContext();
						if (context instanceof Activity) {
							AdManager.getInstance(context).addListener((Activity)context, NativeAdAdapter.this);
						}
					}

					@Override
					public void onViewDetachedFromWindow(View v) {
						Context context = request.getContext();
						if (context instanceof Activity) {
							AdManager.getInstance(context).removeListener((Activity)context, NativeAdAdapter.this);
						}
					}
				});
	
		// The wrapper is prepared and added to the container as the last step, after all binding
		// is done.
		ViewUtils.prepare(adContainer);
		container.addView(adContainer);
	}

	@Override
	public boolean isReady() {
		return adLoaded;
	}


	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		// Only the single ad held by this instance is resumed; pause does nothing.
		if (this.nativeAd != null) {
			this.nativeAd.resume();
		}
	}
	
	
	@Override
	public void onDestroy() {
		// Destroys and drops the held ad; callbacks are cleared even when there is no ad.
		if (this.nativeAd != null) {
			this.nativeAd.destroy();
			this.nativeAd = null;
		}
		this.callbacks.clear();
	}
	
	
	@Override
	public Object getExtra(String key) {
		if (AdConstants.KEY_AD_PARAMS.equals(key)) {
			return this.adParams;
		}
		if (AdConstants.KEY_POS_ID.equals(key)) {
			return this.posId;
		}
		if (AdConstants.KEY_LOAD_MULTIPLE.equals(key)) {
			return this.loadMultiple;
		}
		if (AdConstants.KEY_AD_LIST.equals(key)) {
			return this.adList;
		}
		return null;
	}
	public static boolean isAdLoaded(NativeAdAdapter sender) {
		return sender.adLoaded;
	}

	public static NativeAdAdapter copyWithAd(NativeAdAdapter from, NativeUnifiedADData one) {
		return copyOf(from, one);
	}
	public static AdParams getAdParams(NativeAdAdapter sender) {
		return sender.adParams;
	}
	public static boolean setAdLoaded(NativeAdAdapter sender, boolean value) {
		return sender.adLoaded = value;
	}

	public static List<AdEvents> setAdList(NativeAdAdapter sender, List<AdEvents> value) {
		return sender.adList = value;
	}
	

	public static CallbackHolder<AdEvents> getCallbacks(NativeAdAdapter sender) {
		return sender.callbacks;
	}

	public static NativeUnifiedADData setNativeAd(NativeAdAdapter sender, NativeUnifiedADData value) {
		return sender.nativeAd = value;
	}

	public static boolean isLoadMultiple(NativeAdAdapter sender) {
		return sender.loadMultiple;
	}


	/**
	 * Copies share params, size, render settings and the source holder's adapter wiring, hold the
	 * given ad, and start with adLoaded true. loadMultiple is not copied and stays false, so a
	 * copy renders as a single ad in show.
	 */
	private static NativeAdAdapter copyOf(NativeAdAdapter from, NativeUnifiedADData nativeAd) {
		final NativeAdAdapter adapter = new NativeAdAdapter();

		if (from != null) {
			adapter.adParams = from.adParams;
			adapter.autoPlay = from.autoPlay;
			adapter.posId = from.posId;
			adapter.adType = from.adType;
			adapter.adSize = from.adSize;
			adapter.helper = from.helper;

			adapter.callbacks.setAdapterFrom(from.callbacks);
		}

		adapter.nativeAd = nativeAd;
		adapter.adLoaded = true;
		return adapter;
	}
}
