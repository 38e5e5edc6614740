/*
 * Adapts the com.qq.e unified interstitial ad to the AdAdapter contract. load initializes the SDK
 * through GdtHelper, stores params and the load listener in a CallbackHolder, checks the context
 * and display mode, then creates the SDK ad. That ad's listener turns SDK events into
 * CallbackHolder notifications. show must come after load, because it uses the ad object and mode
 * that load kept; it picks an Activity and reports the shown event. isReady turns true only after
 * the SDK's receive callback, and onDestroy drops the ad and clears the callbacks.
 */
package ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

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

public class InterstitialAdAdapter implements AdAdapter {
	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_TAG);
	private Context appContext;
	/**
	 * Taken from the params so getExtra can return it under KEY_EXTRA_ID.
	 */
	private Long extraId;
	private AdParams adParams;
	/**
	 * Set true only by onADReceive and cleared by load and show; isReady also needs a non-null ad.
	 */
	private boolean adReady;
	/**
	 * Resolved display mode; load and show both branch on it, so a full-screen load is shown with
	 * the full-screen call.
	 */
	private String adType;
	private final CallbackHolder<AdEvents> callbacks = new CallbackHolder<AdEvents>();

	private com.qq.e.ads.interstitial2.UnifiedInterstitialAD interstitialAd;

	public InterstitialAdAdapter() {
		super();
	}
	@Override
	public void load(Context context, AdRequest request, final Map<String, Object> params, final AdListener<AdEvents> listener) {
		GdtHelper.initialize(context.getApplicationContext(), AdUtils.getEvents(params));

		this.appContext = context.getApplicationContext();
		this.adParams = AdUtils.getParams(params);
		this.extraId = adParams.getExtraId();

		// The holder is filled before any early return, so the load errors reported below reach
		// this listener.
		this.callbacks.setLoadListener(listener);
		this.callbacks.setParams(params);
		this.callbacks.setAdapter(this);
		this.adReady = false;

		// The SDK constructor needs an Activity; if the context does not resolve to one, the load
		// fails with code 100009 and no SDK object is built.
		Context realContext = AdUtils.getActivity(context);
		if (!(realContext instanceof Activity)) {
			callbacks.notifyLoadError(this, 100009);
			return;
		}
		Activity activity = (Activity) realContext;

		String placementId = adParams.getPlacementId();

		// An empty mode or the literal "null" falls back to full screen; any value other than full
		// screen or interstitial (case-insensitive) fails the load with 100001.
		this.adType = this.adParams.getAdMode();
		if (TextUtils.isEmpty(adType) || "null".equalsIgnoreCase(adType)) {
			this.adType = AdConstants.TYPE_FULL_SCREEN;
		}

		if (!AdConstants.TYPE_FULL_SCREEN.equalsIgnoreCase(adType) && !AdConstants.TYPE_INTERSTITIAL.equalsIgnoreCase(adType)) {
			callbacks.notifyLoadError(this, 100001);
			return;
		}

		if (this.interstitialAd != null) {
			this.interstitialAd.destroy();
			this.interstitialAd = null;
		}
		com.qq.e.ads.interstitial2.UnifiedInterstitialAD interstitialAd = new com.qq.e.ads.interstitial2.UnifiedInterstitialAD(activity,placementId,new com.qq.e.ads.interstitial2.UnifiedInterstitialADListener(){
			@Override
			public void onADReceive() {
				adReady = true;
				callbacks.notifyLoaded(InterstitialAdAdapter.this);
			}
			@Override
			public void onVideoCached() {
			}
			@Override
			public void onNoAD(AdError error) {
				callbacks.notifyLoadError(InterstitialAdAdapter.this, error.getErrorCode());
			}
			@Override
			public void onADOpened() {
			}
			@Override
			public void onADExposure() {
				callbacks.notifyExposure(InterstitialAdAdapter.this);
			}
			@Override
			public void onADClicked() {
				callbacks.notifyClick(InterstitialAdAdapter.this);
			}
			@Override
			public void onADLeftApplication() {
				callbacks.notifyLeave(InterstitialAdAdapter.this);
			}
			@Override
			public void onADClosed() {
				// When the position id equals REWARD_POS_ID, closing also grants an empty reward,
				// sent before the close so listeners see reward then close.
				if (adParams != null && AdConstants.REWARD_POS_ID.equalsIgnoreCase(adParams.getPosId())) {
					callbacks.notifyReward(InterstitialAdAdapter.this, new RewardInfo());
				}
				callbacks.notifyClose(InterstitialAdAdapter.this);
			}
			@Override
			public void onRenderSuccess() {
			}
			@Override
			public void onRenderFail() {
			}
		});

		com.qq.e.ads.cfg.VideoOption.Builder bulider = new com.qq.e.ads.cfg.VideoOption.Builder();
		// Muted autoplay only when the params ask for it; the option is set before the load call.
		interstitialAd.setVideoOption(bulider.setAutoPlayMuted(adParams != null && adParams.isAutoPlayMuted()).build());
		if (AdConstants.TYPE_FULL_SCREEN.equalsIgnoreCase(adType)) {
			interstitialAd.loadFullScreenAD();
		} else {
			interstitialAd.loadAD();
		}
		// The field is assigned only after the load call, so show and isReady see null until load
		// gets here.
		this.interstitialAd = interstitialAd;
	}

	@Override
	public void show(AdRequest request, final AdListener<AdEvents> listener) {
		// The listener and request info are stored before the null check, so a show error (100008)
		// for an unloaded ad reaches this listener.
		this.callbacks.setRequestInfo(request != null ? request.getRequestInfo() : null);
		this.callbacks.setShowListener(listener);

		if (interstitialAd == null) {
			callbacks.notifyShowError(this, 100008);
			return;
		}

		// Prefers the manager's top Activity; without one, full screen resolves an Activity from
		// the application context and the other mode uses the SDK's no-argument show.
		Activity activity = AdManager.getInstance(this.appContext).getTopActivity();
		if (activity != null) {
			if (AdConstants.TYPE_FULL_SCREEN.equalsIgnoreCase(this.adType)) {
				interstitialAd.showFullScreenAD(activity);
			} else {
				interstitialAd.show(activity);
			}
		} else {
			if (AdConstants.TYPE_FULL_SCREEN.equalsIgnoreCase(this.adType)) {
				interstitialAd.showFullScreenAD(AdUtils.getActivity(this.appContext));
			} else {
				interstitialAd.show();
			}
		}
		adReady = false;
		// Shown is reported as soon as the show call returns, not from an SDK callback.
		callbacks.notifyShown(this);
	}

	@Override
	public boolean isReady() {
		return interstitialAd != null && adReady;
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onDestroy() {
		if (this.interstitialAd != null) {
			this.interstitialAd.destroy();
		}
		this.interstitialAd = null;
		this.callbacks.clear();
	}

	/**
	 * Only the params and the extra id are exposed; any other key gives null.
	 */
	@Override
	public Object getExtra(String key) {
		if (AdConstants.KEY_AD_PARAMS.equals(key)) {
			return this.adParams;
		}
		if (AdConstants.KEY_EXTRA_ID.equals(key)) {
			return this.extraId;
		}
		return null;
	}
}
