// A Huawei purchase result sent to the server for verification.
package com.obmeren.bean;

public class VerifyReceipt {
    /**
     * returnCode is kept as a String, not a number.
     */
    public String returnCode;
    public String message;
    public String inAppPurchaseData;
    public String signature;
    public String sigAlgorithm;

    /**
     * Takes five strings in the order returnCode, message, inAppPurchaseData, signature,
     * sigAlgorithm; swapping two still compiles but stores them under the wrong fields.
     */
    public VerifyReceipt(String returnCode, String message, String inAppPurchaseData, String signature, String sigAlgorithm) {
        this.returnCode = returnCode;
        this.message = message;
        this.inAppPurchaseData = inAppPurchaseData;
        this.signature = signature;
        this.sigAlgorithm = sigAlgorithm;
    }
}
