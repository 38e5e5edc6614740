// Stand-in for HMS IAP's IsEnvReadyResult: the billing service is there (and answers unpaid).
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
