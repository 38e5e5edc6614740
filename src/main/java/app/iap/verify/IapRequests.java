/*
 * The HMS in-app purchase requests IapHelper makes, each reporting to an IapCallback (or, for
 * consumption, to the purchase callback when there is one).
 */
package app.iap.verify;

import android.app.Activity;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;

import app.iap.IapHelper;

public class IapRequests {
    /**
     * Asks for the purchase screen of productId (type: IapHelper.TYPE_*).
     */
    public static void createPurchaseIntent(IapClient client, String productId, int type, IapCallback<PurchaseIntentResult> callback) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);
        req.setPriceType(type);
        client.createPurchaseIntent(req).addOnSuccessListener(callback::onSuccess).addOnFailureListener(callback::onFailure);
    }

    /**
     * Opens the screen the status points to; its result reaches the activity under requestCode.
     */
    public static void startResolution(Activity activity, Status status, int requestCode) {
        try {
            if (status != null && status.hasResolution()) {
                status.startResolutionForResult(activity, requestCode);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks that purchases can be made here (signed-in account, supported region).
     */
    public static void checkEnvReady(IapClient client, IapCallback callback) {
        client.isEnvReady().addOnSuccessListener(callback::onSuccess).addOnFailureListener(callback::onFailure);
    }

    /**
     * Consumes a bought consumable so it can be bought again; callback may be null.
     */
    public static void consumeOwnedPurchase(IapClient client, String purchaseToken, IapHelper.PurchaseCallback callback) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        client.consumeOwnedPurchase(req).addOnSuccessListener(result -> {
            if (callback != null) {
                callback.onComplete();
            }
        }).addOnFailureListener(e -> {
            if (callback != null) {
                callback.fail(-1, e.getMessage());
            }
        });
    }

    /**
     * Asks for one page of the owned purchases of a type; continuationToken null asks for the
     * first page.
     */
    public static void obtainOwnedPurchases(IapClient client, int type, String continuationToken, IapCallback<OwnedPurchasesResult> callback) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(type);
        req.setContinuationToken(continuationToken);
        client.obtainOwnedPurchases(req).addOnSuccessListener(callback::onSuccess).addOnFailureListener(callback::onFailure);
    }
}
