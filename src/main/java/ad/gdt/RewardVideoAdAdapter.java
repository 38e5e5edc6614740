/*
 * Adapts the com.qq.e reward video ad to RewardAdAdapterBase. load initializes the SDK, stores
 * params and the listener in a CallbackHolder, and requires an Activity. It then creates the SDK
 * ad, whose listener forwards load, error, exposure, click, close and reward events as
 * CallbackHolder notifications. show must follow load; it uses the manager's top Activity when
 * there is one and reports the shown event. isReady needs both the ad object and the SDK's load
 * callback.
 */
package ad.gdt;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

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

public class RewardVideoAdAdapter implements RewardAdAdapterBase {
	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_TAG);
    private Context appContext;
	private Long extraId;
	private AdParams adParams;
	/**
	 * Set by onADLoad, or through setAdReady, and cleared by load and show; isReady also needs a
	 * non-null ad.
	 */
	private boolean adReady;
	private final CallbackHolder<AdEvents> callbacks = new CallbackHolder<AdEvents>();

	private com.qq.e.ads.rewardvideo.RewardVideoAD rewardVideoAd;
	
	public RewardVideoAdAdapter() {
		super();
	}

	@Override
	public void load(Context context, AdRequest request, final Map<String, Object> params, final AdListener<AdEvents> listener) {
		GdtHelper.initialize(context.getApplicationContext(), AdUtils.getEvents(params));

        this.appContext = context.getApplicationContext();
		this.adParams = AdUtils.getParams(params);
		this.extraId = adParams.getExtraId();

		// The holder is filled before the Activity check, so a failure there reaches this
		// listener.
		this.callbacks.setLoadListener(listener);
		this.callbacks.setParams(params);
		this.callbacks.setAdapter(this);
		this.adReady = false;

		// Without an Activity the load fails with code 100009 and no SDK object is created.
		Context realContext = AdUtils.getActivity(context);
		if (!(realContext instanceof Activity)) {
			callbacks.notifyLoadError(this, 100009);
			return;
		}
		Activity activity = (Activity) realContext;

		String placementId = adParams.getPlacementId();

		com.qq.e.ads.rewardvideo.RewardVideoAD rewardVideoAd = new com.qq.e.ads.rewardvideo.RewardVideoAD(activity,placementId, new com.qq.e.ads.rewardvideo.RewardVideoADListener(){
			@Override
			public void onADLoad() {
				adReady = true;
				callbacks.notifyLoaded(RewardVideoAdAdapter.this);
			}
			
			@Override
			public void onVideoCached() {
			}
			
			@Override
			public void onError(AdError e) {
				callbacks.notifyLoadError(RewardVideoAdAdapter.this, e.getErrorCode());
			}
			
			@Override
			public void onADExpose() {
				callbacks.notifyExposure(RewardVideoAdAdapter.this);
			}
			
			@Override
			public void onADClose() {
				callbacks.notifyClose(RewardVideoAdAdapter.this);
			}
			
			@Override
			public void onADClick() {
				callbacks.notifyClick(RewardVideoAdAdapter.this);
			}
			
			@Override
			public void onReward(Map<String, Object> map) {
				// Every SDK reward becomes an empty RewardInfo; the SDK's map is not passed on.
				callbacks.notifyReward(RewardVideoAdAdapter.this, new RewardInfo());
			}
			
			@Override
			public void onVideoComplete() {
			}
			
			@Override
			public void onADShow() {
			}
		});
		rewardVideoAd.loadAD();
		// The field is assigned only after loadAD, so show reports error 100008 until load gets
		// here.
		this.rewardVideoAd = rewardVideoAd;
	}

	@Override
	public void show(AdRequest request, final AdListener<AdEvents> listener) {
		// The show listener is stored before the null check, so the 100008 show error reaches it.
		this.callbacks.setRequestInfo(request != null ? request.getRequestInfo() : null);
		this.callbacks.setShowListener(listener);
		
		if (rewardVideoAd == null) {
			callbacks.notifyShowError(this, 100008);
			return;
		}
		
		// Prefers the manager's top Activity and otherwise falls back to the SDK's no-argument
		// showAD.
		Activity activity = AdManager.getInstance(this.appContext).getTopActivity();
		if (activity != null) {
			rewardVideoAd.showAD(activity);
		} else {
			rewardVideoAd.showAD();
		}
		adReady = false;

		// Shown is reported as soon as showAD returns, not from an SDK callback.
		callbacks.notifyShown(this);
	}

	@Override
	public boolean isReady() {
		return rewardVideoAd != null && adReady;
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}
	
	@Override
	public void onDestroy() {
		this.rewardVideoAd = null;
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
	public static boolean setAdReady(RewardVideoAdAdapter sender, boolean value) {
		return sender.adReady = value;
	}

	public static CallbackHolder<AdEvents> getCallbacks(RewardVideoAdAdapter sender) {
		return sender.callbacks;
	}
}
