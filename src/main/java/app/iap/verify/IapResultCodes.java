/*
 * Request and result codes for purchase-related activity results.
 */
package app.iap.verify;

public class IapResultCodes {
    public static final int REQUEST_CODE_PURCHASE = 4002;
    public static final int RESULT_CODE_OWNED = 2001;
}
