/*
 * Drives HMS in-app purchases. launchPurchase opens the payment screen. handlePurchaseResult
 * checks the signed result the activity receives and settles it by product type. queryAllPurchases
 * pages through owned purchases of each type and sends unrecorded ones to the server through
 * verifyOwnedPurchases. Shared state lives outside the class: AppSettings support flags, the local
 * history file and the product list cached in BuyPrefs. All HMS calls are asynchronous, and most
 * failures are dropped silently.
 */
package app.iap;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.obmeren.App;
import com.obmeren.bean.VerifyReceipt;
import com.obmeren.kbean.ProductInfo;
import com.obmeren.kbean.ProductListResponseData;

import app.api.ApiClient;
import app.api.RepairTaskRunner;
import app.iap.verify.IapCallback;
import app.iap.verify.IapRequests;
import app.iap.verify.IapResultCodes;
import app.iap.verify.SignatureVerifier;
import app.prefs.AppSettings;
import app.prefs.BuyPrefs;
import app.util.FeatureFlags;
import app.util.FileStorage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class IapHelper {
    private static final String LOG_TAG = "HwUtilInfo  ";
    /**
     * These type codes are handed to IapRequests. Any product type string other than
     * "subscription" or "nonconsumable" maps to TYPE_CONSUMABLE.
     */
    public static final int TYPE_CONSUMABLE = 0;
    public static final int TYPE_NON_CONSUMABLE = 1;
    public static final int TYPE_SUBSCRIPTION = 2;

    /**
     * Entry point the paging callbacks use for each page of owned purchases; the work is done in
     * verifyOwnedPurchases.
     */
    public static void handleOwnedResult(int type, OwnedPurchasesResult ownedPurchasesResult) {
        verifyOwnedPurchases(type, ownedPurchasesResult);
    }


    /**
     * Fetches the next page of consumable purchases, using the token from the previous page's
     * result.
     */
    public static void continueConsumableQuery(String str) {
        queryConsumablePurchases(str);
    }

    public static void continueNonConsumableQuery(String str) {
        queryNonConsumablePurchases(str);
    }

    public static void continueSubscriptionQuery(String str) {
        querySubscriptionPurchases(str);
    }

    /**
     * Only starts the purchase. The outcome reaches the calling activity as an activity result
     * under IapResultCodes.REQUEST_CODE_PURCHASE, and handlePurchaseResult parses such an intent.
     * A null productType throws from equals.
     */
    public static void launchPurchase(final Activity activity, String productId, String productType) {
        int type;
        if (productType.equals("subscription")) {
            type = TYPE_SUBSCRIPTION;
        } else if (productType.equals("nonconsumable")) {
            type = TYPE_NON_CONSUMABLE;
        } else {
            type = TYPE_CONSUMABLE;
        }
        IapClient client = Iap.getIapClient(activity);
        IapRequests.createPurchaseIntent(client, productId, type, new IapCallback<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult purchaseIntentResult) {
                // A null result or a failure opens no screen and reports no error.
                if (purchaseIntentResult == null) {
                    return;
                }
                IapRequests.startResolution(activity, purchaseIntentResult.getStatus(), IapResultCodes.REQUEST_CODE_PURCHASE);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }


    public static void refreshPurchaseState() {
        // Both flags are cleared before the asynchronous check, so they stay 0 if the check fails.
        // Only the hw flag is raised again here.
        AppSettings.setHonorIapSupport(0);
        AppSettings.setHwIapSupport(0);
        IapClient client = Iap.getIapClient(App.context);
        IapRequests.checkEnvReady(client, new IapCallback() {
            @Override
            public void onSuccess(Object result) {
                AppSettings.setHwIapSupport(1);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }


    /**
     * Outcome of handlePurchaseResult, where every failure is reported as fail(-1, "").
     */
    public interface PurchaseCallback {
        void onComplete();

        void fail(int code, String msg);
    }

    /**
     * Settles an activity result from the purchase screen. The purchase data must carry a valid
     * signature under SignatureVerifier's key before it is parsed. Consumables are then consumed,
     * subscriptions complete only while isSubValid holds, and non-consumables complete at once.
     */
    public static void handlePurchaseResult(Activity activity, Intent result, String productType, PurchaseCallback callback) {
        int type;
        if (productType.equals("subscription")) {
            type = TYPE_SUBSCRIPTION;
        } else if (productType.equals("nonconsumable")) {
            type = TYPE_NON_CONSUMABLE;
        } else {
            type = TYPE_CONSUMABLE;
        }

        try {
            IapClient iapClient = Iap.getIapClient(activity);
            PurchaseResultInfo intentFromIntent = iapClient.parsePurchaseResultInfoFromIntent(result);
            String inAppPurchaseData = intentFromIntent.getInAppPurchaseData();
            String inAppDataSignature = intentFromIntent.getInAppDataSignature();
            // Empty data, an empty signature or a bad signature makes verify return false, so the
            // purchase is rejected before its JSON is parsed.
            if (!SignatureVerifier.verify(inAppPurchaseData, inAppDataSignature, SignatureVerifier.getPublicKey())) {
                callback.fail(-1, "");
                return;
            }
            InAppPurchaseData inAppPurchaseData1 = new InAppPurchaseData(inAppPurchaseData);
            if (type == TYPE_CONSUMABLE) {
                // Here the callback is passed on to consumeOwnedPurchase instead of being called,
                // so its outcome depends on that request.
                IapRequests.consumeOwnedPurchase(iapClient, inAppPurchaseData1.getPurchaseToken(), callback);
            } else if (type == TYPE_SUBSCRIPTION) {
                if (inAppPurchaseData1.isSubValid()) {
                    callback.onComplete();
                } else {
                    callback.fail(-1, "");
                }
            } else {
                callback.onComplete();
            }

        } catch (Throwable e) {
            // Any exception, such as a null intent or unparsable purchase JSON, is reported the
            // same way as a signature failure.
            callback.fail(-1, "");
        }
    }


    // The name VipActivity3 calls handlePurchaseResult by.
    public static void verifyPurchase(Activity activity, Intent result, String productType, PurchaseCallback callback) {
        handlePurchaseResult(activity, result, productType, callback);
    }

    /**
     * Packs the raw result fields into a receipt without checking the signature; the integer
     * return code is turned into a string.
     */
    public static VerifyReceipt parseVerifyReceipt(Intent result) {
        IapClient iapClient = Iap.getIapClient(App.context);
        PurchaseResultInfo intentFromIntent = iapClient.parsePurchaseResultInfoFromIntent(result);
        return new VerifyReceipt(intentFromIntent.getReturnCode() + "", intentFromIntent.getErrMsg(), intentFromIntent.getInAppPurchaseData(), intentFromIntent.getInAppDataSignature(), intentFromIntent.getSignatureAlgorithm());

    }


    /**
     * Checks one page of owned purchases. Entries already listed in the local history file are
     * skipped. The rest go to the server with their signature if their purchase state is 0, and
     * consumables the server confirms are then consumed.
     */
    private static void verifyOwnedPurchases(final int type, OwnedPurchasesResult ownedPurchasesResult) {
        String returnCode = ownedPurchasesResult.getReturnCode() + "";
        String message = ownedPurchasesResult.getErrMsg();
        String sigAlgorithm = ownedPurchasesResult.getSignatureAlgorithm();
        // An empty algorithm name is replaced, so every receipt names SHA256WithRSA, the same
        // algorithm SignatureVerifier uses.
        if (TextUtils.isEmpty(sigAlgorithm)) {
            sigAlgorithm = "SHA256WithRSA";
        }

        if (ownedPurchasesResult.getInAppPurchaseDataList() != null) {
            List<String> purchaseInfoList = ownedPurchasesResult.getInAppPurchaseDataList();
            // Signatures are read at the same index as the purchase data, so the two lists are
            // treated as parallel.
            List<String> signatureList = ownedPurchasesResult.getInAppSignature();
            for (int index = 0; index < purchaseInfoList.size(); index++) {
                String inAppPurchaseData = purchaseInfoList.get(index);
                String signature = signatureList.get(index);
                try {
                    InAppPurchaseData inAppPurchaseData1 = new InAppPurchaseData(inAppPurchaseData);
                    final InAppPurchaseData finalDataJson = inAppPurchaseData1;

                    // 已记录在本地历史中的订单不再重复校验
                    List<String> historyList = FileUtils.readLines(FileStorage.getHwHistoryFile());
                    boolean found = false;
                    for (String item : historyList) {
                        String productId = item.split("     ")[0];
                        String orderId = item.split("     ")[1];
                        String purchaseToken = item.split("     ")[2];
                        if (productId.equals(inAppPurchaseData1.getProductId()) &&
                                orderId.equals(inAppPurchaseData1.getOrderID()) &&
                                purchaseToken.equals(inAppPurchaseData1.getPurchaseToken())
                        ) {
                            found = true;
                        }
                    }

                    // A purchase is sent for verification only when no history line matches and
                    // its purchase state is 0; otherwise nothing is sent.
                    if (!found && inAppPurchaseData1.getPurchaseState() == 0) {
                        VerifyReceipt verifyReceipt = new VerifyReceipt(returnCode, message, inAppPurchaseData, signature, sigAlgorithm);
                        // The suspend function is called from Java with a hand-made Continuation,
                        // and the server's Boolean verdict arrives in resumeWith.
                        RepairTaskRunner.INSTANCE.verifyPurchase(inAppPurchaseData1.getProductId(), ApiClient.INSTANCE.toJson(verifyReceipt), new Continuation<Boolean>() {

                            @NonNull
                            @Override
                            public CoroutineContext getContext() {
                                // EmptyCoroutineContext names no dispatcher, so resumeWith runs on
                                // whatever thread resumes the call.
                                return EmptyCoroutineContext.INSTANCE;
                            }

                            @Override
                            public void resumeWith(@NonNull Object o) {
                                try {
                                    // A failed call resumes with a Kotlin Result failure object
                                    // instead of a Boolean; the cast then throws and the catch
                                    // drops it.
                                    boolean success = (boolean) o;
                                    if (success && type == TYPE_CONSUMABLE) {
                                        IapClient iapClient = Iap.getIapClient(App.context);
                                        // No callback is passed, so the consume result is not
                                        // reported here.
                                        IapRequests.consumeOwnedPurchase(iapClient, finalDataJson.getPurchaseToken(), null);
                                    }
                                } catch (Throwable e) {
                                }
                            }
                        });
                    }

                } catch (Throwable e) {

                }
            }
        }
    }


    /**
     * Opens the account sign-in screen, asking for an ID token, an access token and the profile.
     * The result comes back to the activity under request code 10086 and is not handled in this
     * method.
     */
    public static void signInWithHuawei(Activity context) {
        // Create an ID token and access token request.
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken().setAccessToken().setProfile()
                .createParams();
        // Create an AccountAuthService instance.
        AccountAuthService service = AccountAuthManager.getService(context, authParams);
        // On the sign-in screen, obtain the authorization result intent, including the user information.
        final int REQUEST_SIGN_IN = 10086;
        context.startActivityForResult(service.getSignInIntent(), REQUEST_SIGN_IN);

    }


    /**
     * Reads the cached product list JSON from BuyPrefs and reports whether any primary or discount
     * product's support method contains "huawei". A missing cache, bad JSON or a null list ends in
     * the catch and returns whatever was found so far.
     */
    public static boolean hasHuaweiPayMethod() {
        boolean result = false;
        try {
            ProductListResponseData responseData = ApiClient.INSTANCE.fromJson(BuyPrefs.getProduct(), ProductListResponseData.class);
            for (ProductInfo info : responseData.getPrimaries()) {
                if (info.getSupport_method().contains("huawei")) {
                    result = true;
                }
            }
            for (ProductInfo info : responseData.getDiscounts()) {
                if (info.getSupport_method().contains("huawei")) {
                    result = true;
                }
            }

        } catch (Throwable e1) {
        }

        return result;
    }


    /**
     * Requests one page of owned consumables; a null token asks for the first page.
     */
    private static void queryConsumablePurchases(String continuationToken) {
        IapClient client = Iap.getIapClient(App.context);
        IapRequests.obtainOwnedPurchases(client, TYPE_CONSUMABLE, continuationToken, new IapCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result == null) {
                    return;
                }
                handleOwnedResult(TYPE_CONSUMABLE, result);
                // Execute this block if more data is to be requested based on continuationToken.
                if (!TextUtils.isEmpty(result.getContinuationToken())) {
                    // A non-empty token means more pages remain. The next request starts only
                    // inside this callback, so pages arrive one after another, and a failure stops
                    // the paging silently.
                    continueConsumableQuery(result.getContinuationToken());
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    public static void queryAllPurchases() {
        // Starts all three paging chains at once. Each call only issues an asynchronous request,
        // so the three types are processed concurrently and in no fixed order.
        queryConsumablePurchases(null);
        queryNonConsumablePurchases(null);
        querySubscriptionPurchases(null);
    }

    private static void queryNonConsumablePurchases(String continuationToken) {
        IapClient client = Iap.getIapClient(App.context);
        IapRequests.obtainOwnedPurchases(client, TYPE_NON_CONSUMABLE, continuationToken, new IapCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result == null) {
                    return;
                }
                handleOwnedResult(TYPE_NON_CONSUMABLE, result);
                // Execute this block if more data is to be requested based on continuationToken.
                if (!TextUtils.isEmpty(result.getContinuationToken())) {
                    continueNonConsumableQuery(result.getContinuationToken());
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    private static void querySubscriptionPurchases(String continuationToken) {
        IapClient client = Iap.getIapClient(App.context);
        IapRequests.obtainOwnedPurchases(client, TYPE_SUBSCRIPTION, continuationToken, new IapCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result == null) {
                    return;
                }
                handleOwnedResult(TYPE_SUBSCRIPTION, result);
                // Execute this block if more data is to be requested based on continuationToken.
                if (!TextUtils.isEmpty(result.getContinuationToken())) {
                    continueSubscriptionQuery(result.getContinuationToken());
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }


    public static boolean isServiceReady() {
        // Depends only on FeatureFlags, not on any HMS check.
        return FeatureFlags.isEnabled();
    }
}
