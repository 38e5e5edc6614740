// Stand-in for HMS IAP's ConsumeOwnedPurchaseResult (never produced: nothing is owned).
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
