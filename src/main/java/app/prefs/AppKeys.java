/*
 * Collects shared constants: string keys and result names, mode numbers 1 to 5, codes 100 to 116,
 * product ids 18000001 to 18000008, and a page size. A few fields are non-final statics, so they
 * act as app-wide mutable state.
 */
package app.prefs;

public class AppKeys {

    public static final String refundKey = "refund";
    public static final String countKey = "count";

    public static final String handleFilterKey = "handleFilter";
    public static final String handleFilterCleanKey = "handleFilterClean";

    public static final String trialLimitKey = "trial_limit";
    public static final String typeKey = "type";
    public static final String apiKey = "api";
    public static final String srcKey = "src";
    public static final String isSampleKey = "isSample";
    public static final String pathKey = "path";

    public static final String areaKey = "area";

    public static final String needRefreshKey = "needRefresh";
    /**
     * Same value as ScanState.jpegSuffix, so changing one does not change the other.
     */
    public static final String jpegSuffix = ".jpeg";

    public static final String fromResultKey = "fromResult";
    public static final String heartRateKey = "heartRate";
    public static final String huaweiKey = "huawei";
    public static final String funcKey = "func";

    public static final String inductivePriceKey = "inductive_price";
    public static final String payTrialSuccessKey = "app_user_pay_success_trial";
    public static final String requestKey = "request";
    public static final String resultKey = "result";

    public static final String payWechat = "wechat";
    public static final String payAlipay = "alipay";

    /**
     * Five spaces.
     */
    public static final String blankPadding = "     ";
    public static final String wxPaySuccess = "wxPaySucc";
    public static final String wxPayError = "wxPayErr";
    /**
     * resultSucceed and statusSucceed are both "succeed", so comparing strings cannot tell them
     * apart.
     */
    public static final String resultSucceed = "succeed";
    public static final String resultFailed = "failed";

    public static final String monthLimitReached = "monthLimit";
    public static final String allLimitReached = "allLimit";
    public static final String pathLengthKey = "pathLength";

    public static final String statusSucceed = "succeed";
    public static final String loginSucceed = "loginSucc";


    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int modeThree = 3;
    public static final int modeFour = 4;
    public static final int modeFive = 5;

    public static final int code100 = 100;
    public static final int code101 = 101;
    public static final int code102 = 102;
    public static final int code103 = 103;
    public static final int code104 = 104;
    public static final int code105 = 105;
    public static final int code106 = 106;
    public static final int code107 = 107;
    public static final int code108 = 108;
    public static final int code109 = 109;
    public static final int code110 = 110;
    public static final int code111 = 111;
    public static final int code112 = 112;
    public static final int code113 = 113;
    public static final int code114 = 114;

    public static final int code115 = 115;
    public static final int code116 = 116;


    public static final int productId1 = 18000001;
    public static final int productId2 = 18000002;
    public static final int productId3 = 18000003;
    public static final int productId4 = 18000004;
    public static final int productId5 = 18000005;
    public static final int productId6 = 18000006;
    public static final int productId7 = 18000007;
    public static final int productId8 = 18000008;


    /**
     * A fixed pixel size, with height 1754 and width 1240.
     */
    public static final int sizeWidth = 1240;
    public static final int sizeHeight = 1754;
    /**
     * A separate literal, not computed from the sizes. 1754 / 1240 gives about 1.4145, and
     * changing sizeWidth or sizeHeight leaves this value as it is.
     */
    public static final float aspectRatio = 1.41512f;

    /**
     * These flags are not final, so any code can change them and every reader sees the change.
     * They start as false.
     */
    public static boolean flagP = false;
    public static boolean flagZ = false;

    /**
     * tildeLine and exclamationLine are reassignable, unlike caretLine. counterY starts at 0.
     */
    public static String tildeLine = "~~~~~~~~~~~~~~~~~~~~~~~~~~~~";
    public static String exclamationLine = "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!";
    public static final String caretLine = "^^^^^^^^^^^^^^^^^^^^^^^^^^^^";
    public static int counterY;
    /**
     * Joins a recognised field's name and value inside a tildeLine-separated entry.
     */
    public static final String separator = ":";
    public static boolean pendingShare = false;
    public static boolean showAllImages = false;


    /**
     * picDynamicSuccess, repairSuccess and convertSuccess are distinct action names. repairSuccess
     * and convertSuccess follow the same "action...Succ" form.
     */
    public static final String picDynamicSuccess = "actionPicDynamicSucc";


    public static final String repairSuccess = "actionRepairSucc";
    public static final String convertSuccess = "actionConvertSucc";

}
