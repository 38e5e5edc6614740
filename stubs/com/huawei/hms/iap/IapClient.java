// Stand-in for HMS IAP's IapClient (Huawei billing service): nothing is owned, and every purchase ends cancelled by the user.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

public class IapClient {
    IapClient() {
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.succeeded(new IsEnvReadyResult());
    }

    /** The user cancels every purchase. */
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return Task.failed(new IapApiException(new Status(OrderStatusCode.ORDER_STATE_CANCEL, "cancelled")));
    }

    /** No purchases, of any type. */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.succeeded(new OwnedPurchasesResult());
    }

    /** Nothing is owned, so nothing can be consumed. */
    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return Task.failed(new IapApiException(new Status(OrderStatusCode.ORDER_PRODUCT_NOT_OWNED, "not owned")));
    }

    /** Any purchase screen's answer reads as cancelled by the user, with no purchase data. */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_CANCEL, "cancelled");
    }
}
