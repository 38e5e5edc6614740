/*
 * Adapts the com.qq.e splash ad to SplashAdAdapterBase. load initializes the SDK, stores params
 * and the listener in a CallbackHolder, requires an Activity, and creates a SplashAD that only
 * fetches; its listener maps loaded, exposure, dismiss, click and no-ad events to CallbackHolder
 * notifications. show must follow load: it optionally installs a download-confirm listener and
 * displays the fetched ad in the request's container. isReady needs both the ad object and the
 * SDK's loaded callback.
 */
package ad.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import ad.sdk.AdEvents;
import ad.sdk.AdListener;
import ad.sdk.AdManager;
import ad.sdk.AdRequest;
import ad.sdk.SplashAdAdapterBase;
import ad.sdk.config.AdConstants;
import ad.sdk.config.AdParams;
import ad.sdk.util.AdUtils;
import ad.sdk.util.CallbackHolder;

import java.util.Map;

public class SplashAdAdapter implements SplashAdAdapterBase {
	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_TAG);

    private Context appContext;
	private Long extraId;
	private AdParams adParams;
	private boolean adReady;
	private String adType;
	private final CallbackHolder<AdEvents> callbacks = new CallbackHolder<AdEvents>();

	/**
	 * Held as Object; show acts only when it is a SplashAD.
	 */
	private Object splashAd;

	public SplashAdAdapter() {
		super();
	}
	
	@Override
	public void load(Context context, AdRequest request, final Map<String, Object> params, final AdListener<AdEvents> listener) {
		GdtHelper.initialize(context.getApplicationContext(), AdUtils.getEvents(params));

		this.appContext = context.getApplicationContext();
		this.adParams = AdUtils.getParams(params);
		this.extraId = adParams.getExtraId();

		// The holder is filled before the Activity check, so the 100009 failure below reaches this
		// listener.
		this.callbacks.setLoadListener(listener);
		this.callbacks.setParams(params);
		this.callbacks.setAdapter(this);
		this.adReady = false;

		Context realContext = AdUtils.getActivity(context);
		if (!(realContext instanceof Activity)) {
			callbacks.notifyLoadError(this, 100009);
			return;
		}
		Activity activity = (Activity) realContext;

		String placementId = this.adParams.getPlacementId();
		this.adType = this.adParams.getAdMode();
		if (TextUtils.isEmpty(this.adType) || "null".equalsIgnoreCase(this.adType)) {
			this.adType = AdConstants.TYPE_FULL_SCREEN;
		}

		com.qq.e.ads.splash.SplashAD splashAd = new com.qq.e.ads.splash.SplashAD(activity,placementId,
				new com.qq.e.ads.splash.SplashADListener() {
					@Override
					public void onADPresent() {
					}
					
					@Override
					public void onADLoaded(long expireTime) {
						// Readiness comes from the SDK's loaded callback; the expiry time it
						// reports is not kept.
						adReady = true;
						callbacks.notifyLoaded(SplashAdAdapter.this);
					}
					
					@Override
					public void onADTick(long millisLeft) {
					}
					
					@Override
					public void onADExposure() {
						callbacks.notifyExposure(SplashAdAdapter.this);
					}
					
					@Override
					public void onADDismissed() {
						callbacks.notifyClose(SplashAdAdapter.this);
					}
					
					@Override
					public void onADClicked() {
						callbacks.notifyClick(SplashAdAdapter.this);
					}
					
					@Override
					public void onNoAD(AdError error) {
						callbacks.notifyLoadError(SplashAdAdapter.this, error.getErrorCode());
					}
				},
				this.adParams.getSplashTimeout() > 0 ? (int)this.adParams.getSplashTimeout(): 0);
		// Fetching only; the ad is displayed later by showAd in show.
		splashAd.fetchAdOnly();
		this.splashAd = splashAd;
	}

	@Override
	public void show(AdRequest request, final AdListener<AdEvents> listener) {
		// Show listener and request info are stored before the null check, so the 100008 error
		// reaches this listener.
		this.callbacks.setRequestInfo(request != null ? request.getRequestInfo() : null);
		this.callbacks.setShowListener(listener);
		
		if (splashAd == null || request == null) {
			this.callbacks.notifyShowError(this, 100008);
			return;
		}
		
		// If the held object is not a SplashAD, nothing is shown and no event is reported.
		if (splashAd instanceof com.qq.e.ads.splash.SplashAD) {
			com.qq.e.ads.splash.SplashAD gdtAd = (com.qq.e.ads.splash.SplashAD)splashAd;
			
			Boolean downloadConfirm = AdManager.getInstance(appContext).getDownloadConfirm();
			// The manager's setting wins when it is non-null; only a null setting lets the params
			// flag decide whether the shared GDTEventConfirm instance handles download
			// confirmation.
			if (downloadConfirm == null ? this.adParams.isDownloadConfirm() : downloadConfirm.booleanValue()) {
				gdtAd.setDownloadConfirmListener(ad.sdk.gdt.confirm.GDTEventConfirm.classInstance);
			}
			// Displays into the request's container; shown is reported as soon as showAd returns.
			gdtAd.showAd(request.getContainer());
			adReady = false;
			this.callbacks.notifyShown(this);
		}
	}

	@Override
	public boolean isReady() {
		return this.splashAd != null && this.adReady;
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}
	
	@Override
	public void onDestroy() {
		this.splashAd = null;
		this.callbacks.clear();
	}
	
	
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

	public static boolean setAdReady(SplashAdAdapter sender, boolean value) {
		return sender.adReady = value;
	}

	public static CallbackHolder<AdEvents> getCallbacks(SplashAdAdapter sender) {
		return sender.callbacks;
	}
}
