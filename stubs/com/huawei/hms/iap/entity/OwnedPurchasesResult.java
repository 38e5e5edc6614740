// Stand-in for HMS IAP's OwnedPurchasesResult: an empty list of owned purchases.
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

public class OwnedPurchasesResult {
    public int getReturnCode() {
        return OrderStatusCode.ORDER_STATE_SUCCESS;
    }

    public String getErrMsg() {
        return "";
    }

    public String getContinuationToken() {
        return null;
    }

    /**
     * This stub always returns an empty list, where HMS lists each owned purchase's JSON.
     */
    public List<String> getInAppPurchaseDataList() {
        return new ArrayList<>();
    }

    public List<String> getInAppSignature() {
        return new ArrayList<>();
    }

    public String getSignatureAlgorithm() {
        return null;
    }
}
