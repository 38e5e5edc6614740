/*
 * Adapts a CSJ splash ad. load() initialises the SDK and requests a splash with a timeout. On
 * success it stores the CSJSplashAd and wires the ad's show, click and close callbacks into the
 * CallbackHolder. show() must come after a successful load; it attaches a download listener and
 * adds the SDK's splash view to the container that the AdRequest supplies. The holder carries the
 * load and show listeners, params and request key between these calls, and onDestroy drops the ad
 * and clears it.
 */
package ad.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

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

public class CsjSplashAd implements SplashAdAdapterBase {
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(AdConstants.LOGGER_NAME);

    private Context context;
    private final CallbackHolder<AdEvents> callbacks = new CallbackHolder<>();
    /**
     * Typed as Object but only ever assigned the CSJSplashAd from the load callback; null means
     * not loaded.
     */
    private Object splashAd;

    private AdParams adConfig;
    private String slotCode;
    private Long requestKey;

    @Override
    public void load(Context context,
                     AdRequest request,
                     Map<String, Object> params,
                     AdListener<AdEvents> loadListener) {
        AdSdkInitializer.initSdk(context.getApplicationContext(), AdUtils.getSdkConfig(params));

        this.context = context.getApplicationContext();
        AdParams adParams = AdUtils.getAdParams(params);
        this.adConfig = adParams;
        this.requestKey = adParams.getRequestKey();

        callbacks.setLoadListener(loadListener);
        callbacks.setParams(params);
        callbacks.setAdapter(this);

        // If the manager is still null after initialisation, the load fails with code 100001
        // before any request is made.
        TTAdManager manager = TTAdSdk.getAdManager();
        if (manager == null) {
            callbacks.onLoadFail(this, 100001);
            return;
        }

        String codeId = adParams.getCodeId();
        String adType = adParams.getAdType();
        this.slotCode = adType;

        // prepareSplash is called on the params only when AdManager returns no splash setting.
        Boolean splash = AdManager.getInstance(context).getSplashEnabled();
        if (splash != null) {
            splash.booleanValue();
        }
        else {
            adParams.prepareSplash();
        }

        long timeout = adParams.getTimeout();
        // A non-positive timeout falls back to 3000; for example, 0 becomes 3000 and 5000 stays
        // 5000. The result is passed to loadSplashAd as its timeout.
        int finalTimeout = timeout > 0 ? (int)timeout : 3000;

        AdSlot slot = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .build();

        TTAdNative adNative = manager.createAdNative(context);
        // Render callbacks are ignored; loaded is reported from onSplashLoadSuccess.
        adNative.loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override public void onSplashRenderFail(CSJSplashAd csjSplashAd,
                                                     CSJAdError csjAdError) {
            }

            @Override public void onSplashLoadSuccess(CSJSplashAd ad) {
                CsjSplashAd.this.splashAd = ad;
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    // Per-ad flag that lets only the first close reported for this ad reach the
                    // listeners; later close callbacks are dropped.
                    public boolean closed = false;

                    @Override public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        callbacks.onExposure(CsjSplashAd.this);
                    }

                    @Override public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        callbacks.onClick(CsjSplashAd.this);
                    }

                    @Override public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        if (!closed) {
                            closed = true;
                            callbacks.onClose(CsjSplashAd.this);
                        }
                    }
                });
                callbacks.onLoaded(CsjSplashAd.this);
            }

            @Override public void onSplashLoadFail(CSJAdError csjAdError) {
                // The SDK's error code is passed to the load listener unchanged.
                callbacks.onLoadFail(CsjSplashAd.this, csjAdError.getCode());
            }
        }, finalTimeout);
    }

    @Override
    public void show(AdRequest request, AdListener<AdEvents> showListener) {
        String requestKey = request != null ? request.getKey() : null;
        callbacks.setRequestKey(requestKey);
        callbacks.setShowListener(showListener);

        // Without a loaded ad or a request, the show listener gets code 100008 and no view is added.
        if (splashAd == null || request == null) {
            callbacks.onShowFail(this, 100008);
            return;
        }

        // load stores nothing but a CSJSplashAd, so this branch runs whenever an ad is present.
        if (splashAd instanceof CSJSplashAd) {
            // Only finished downloads and installs are forwarded, and installs report 0 bytes.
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
                    callbacks.onDownloadFinished(CsjSplashAd.this, info);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    AdListener.DownloadInfo info = new AdListener.DownloadInfo(0, fileName, appName);
                    callbacks.onInstalled(CsjSplashAd.this, info);
                }
            };
            CSJSplashAd csjSplashAd = (CSJSplashAd)this.splashAd;
            csjSplashAd.setDownloadListener(downloadListener);
            // Here the request must be non-null and carry a splash container. onShown follows
            // immediately, while the exposure event waits for onSplashAdShow.
            request.getSplashContainer().addView(csjSplashAd.getSplashView());
            callbacks.onShown(this);
        }
    }

    @Override
    public boolean isReady() {
        // Readiness means a loaded ad is held; it stays true after the view has been added.
        return splashAd != null;
    }

    @Override
    public void onDestroy() {
        // Only the reference and the callbacks are cleared; a splash view already added by show()
        // is not removed here.
        this.splashAd = null;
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
        // Exposes the ad params and the load-time request key; other names give null.
        if (AdConstants.KEY_AD_PARAMS.equals(name)) {
            return this.adConfig;
        }
        if (AdConstants.KEY_REQUEST_KEY.equals(name)) {
            return this.requestKey;
        }
        return null;
    }
}
