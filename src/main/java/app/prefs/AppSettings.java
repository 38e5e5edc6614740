/*
 * Persists app-wide flags, counters, timestamps and remotely supplied configuration strings in one
 * private SharedPreferences file named "sp", through static getter and setter pairs that all go
 * through getPrefs. Each getter supplies its own default when the key is absent, so callers cannot
 * tell a missing key from a stored default. Most writes use apply, which updates the in-memory map
 * at once and writes to disk later; markVipPageClosed uses commit instead. A few methods do more
 * than store: acceptPrivacyPolicy also reports consent and starts the app, getDailyResultCount
 * resets itself each day, and getStartVipTime and setMainPageUseType initialise or guard their
 * values.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.fly.verify.FlyVerify;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;

import app.util.TimeFormatter;

import app.core.AppStarter;

/**
 * Holds no instance state: every value lives in the preference file, so a value written by one
 * caller is readable by every other caller in the process as soon as apply returns.
 */
public class AppSettings {
    /**
     * Reports the grant to FlyVerify, then starts AppStarter with the application context, and
     * writes the flag last, so isShowPrivacy still reads false while start runs; a second call
     * repeats all three steps rather than returning early.
     */
    public static void acceptPrivacyPolicy() {
        FlyVerify.submitPolicyGrantResult(true);
        AppStarter.getInstance(App.context).start();
        getPrefs().edit().putBoolean(protoConstants.isShowPrivacy, true).apply();
    }

    /**
     * Reads the key that acceptPrivacyPolicy sets to true, so it returns false on a fresh install
     * and true once consent has been stored.
     */
    public static boolean isShowPrivacy() {
        return getPrefs().getBoolean(protoConstants.isShowPrivacy, false);
    }

    /**
     * Defaults to true, so it keeps returning true until setFirstEnter stores false.
     */
    public static boolean isFirstEnter() {
        return getPrefs().getBoolean(protoConstants.isFirstEnter, true);
    }

    public static void setFirstEnter(boolean flag) {
        getPrefs().edit().putBoolean(protoConstants.isFirstEnter, flag).apply();
    }

    public static void setLanguageType(String languageType) {
        getPrefs().edit().putString(protoConstants.language_type, languageType).apply();
    }

    /**
     * Returns the fixed built-in string when setLanguageType has not stored a value.
     */
    public static String getLanguageType() {
        return getPrefs().getString(protoConstants.language_type, "\u4e2d\u6587");
    }

    public static void setCanFastLogin(boolean canFastLogin) {
        getPrefs().edit().putBoolean(protoConstants.isCanFastLogin, canFastLogin).apply();
    }

    /**
     * Defaults to false, so fast login stays off until setCanFastLogin stores true.
     */
    public static boolean isCanFastLogin() {
        return getPrefs().getBoolean(protoConstants.isCanFastLogin, false);
    }

    /**
     * Looks the "sp" file up on every call instead of caching it; App.context must already be set,
     * because a null context makes every accessor in this class throw NullPointerException.
     */
    private static SharedPreferences getPrefs() {
        return App.context.getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    /**
     * Resets the count lazily: the stored day is compared with TimeFormatter.formatToday(), and on
     * any mismatch the count is set to 1 and today is saved. Example: a stored day of yesterday
     * with count 7 makes the first call today return 1, and later calls the same day return
     * whatever setResultCount has stored since.
     */
    public static int getDailyResultCount() {

        // Reset the count once a new day has started
        if (!TextUtils.equals(TimeFormatter.formatToday(), getResultDay())) {
            // The count is reset before the day is saved, and both writes go through apply, so the
            // read below already sees the new value 1.
            setResultCount(1);
            saveResultDay();
        }
        // The default of 1 matches the reset value, so a missing key and a freshly reset day read
        // the same.
        return getPrefs().getInt(protoConstants.result_count, 1);
    }

    /**
     * Leaves the stored day untouched, so a value written before today's first getDailyResultCount
     * call is overwritten by that call's reset to 1.
     */
    public static void setResultCount(int count) {
        getPrefs().edit().putInt(protoConstants.result_count, count).apply();
    }

    /**
     * Returns the day last saved by saveResultDay, or an empty string before the first save.
     */
    private static String getResultDay() {
        return getPrefs().getString(protoConstants.result_day, "");
    }

    /**
     * Uses the same TimeFormatter.formatToday call as the comparison in getDailyResultCount,
     * keeping both sides in one format.
     */
    private static void saveResultDay() {
        getPrefs().edit().putString(protoConstants.result_day, TimeFormatter.formatToday()).apply();
    }

    /**
     * Keys from here on are mostly string literals rather than protoConstants entries; renaming a
     * literal leaves values saved under the old name unread.
     */
    public static boolean isReportFirst() {
        return getPrefs().getBoolean("isReportFirst", false);
    }

    public static void setReportFirst(boolean flag) {
        getPrefs().edit().putBoolean("isReportFirst", flag).apply();
    }

    public static boolean isFlashStatus() {
        return getPrefs().getBoolean(protoConstants.flash_status, false);
    }

    public static void setFlashStatus(boolean status) {
        getPrefs().edit().putBoolean(protoConstants.flash_status, status).apply();
    }

    public static boolean isRated() {
        return getPrefs().getBoolean("isRated", false);
    }

    public static void setRated(boolean status) {
        getPrefs().edit().putBoolean("isRated", status).apply();
    }

    /**
     * The primitive from getBoolean is autoboxed, so the returned Boolean is never null; it only
     * becomes true through markRateDialogShown.
     */
    public static Boolean isRateDialogShow() {
        return getPrefs().getBoolean("rateDialogShow", false);
    }

    public static void markRateDialogShown() {
        getPrefs().edit().putBoolean("rateDialogShow", true).apply();
    }

    public static boolean isCallbackDialogShow() {
        return getPrefs().getBoolean("callbackDialogShow", false);
    }

    public static void markCallbackDialogShown() {
        getPrefs().edit().putBoolean("callbackDialogShow", true).apply();
    }

    /**
     * This pair uses the key "showMainRedDialog", which is distinct from "isShowMainRedDialog"
     * used by setShowMainRedDialog and isShowMainRedDialog; the two flags are stored and read
     * independently.
     */
    public static void setMainRedDialogShown(boolean status) {
        getPrefs().edit().putBoolean("showMainRedDialog", status).apply();
    }

    public static boolean isMainRedDialogShown() {
        return getPrefs().getBoolean("showMainRedDialog", false);
    }

    public static void setShowMainRedDialog(boolean status) {
        getPrefs().edit().putBoolean("isShowMainRedDialog", status).apply();
    }

    public static boolean isShowMainRedDialog() {
        return getPrefs().getBoolean("isShowMainRedDialog", false);
    }

    public static void markPrinted() {
        getPrefs().edit().putBoolean("isClickPrint", true).apply();
    }

    /**
     * Autoboxed like isRateDialogShow, so it never returns null; only markPrinted sets the flag.
     */
    public static Boolean isClickPrint() {
        return getPrefs().getBoolean("isClickPrint", false);
    }

    /**
     * Defaults to false until a caller stores true.
     */
    public static void setOpenCamera(boolean b) {
        getPrefs().edit().putBoolean("openCamera", b).apply();
    }

    public static boolean isOpenCamera() {
        return getPrefs().getBoolean("openCamera", false);
    }

    public static void setAutoCamera(boolean b) {
        getPrefs().edit().putBoolean("autoCamera", b).apply();
    }

    public static boolean isAutoCamera() {
        return getPrefs().getBoolean("autoCamera", false);
    }

    /**
     * Like the other mark methods, writes true only; no method in this class sets "clickCamera"
     * back to false.
     */
    public static void markClickCamera() {
        getPrefs().edit().putBoolean("clickCamera", true).apply();
    }

    public static boolean isClickCamera() {
        return getPrefs().getBoolean("clickCamera", false);
    }

    public static void markBeautyTip() {
        getPrefs().edit().putBoolean("beautyTip", true).apply();
    }

    public static void markTestDeleteGuide() {
        getPrefs().edit().putBoolean("testDeleteGuide", true).apply();
    }

    public static boolean isTestDeleteGuide() {
        return getPrefs().getBoolean("testDeleteGuide", false);
    }

    public static boolean isBeautyTip() {
        return getPrefs().getBoolean("beautyTip", false);
    }

    public static void markPaperGuide() {
        getPrefs().edit().putBoolean("paperGuide", true).apply();
    }

    public static boolean isPaperGuide() {
        return getPrefs().getBoolean("paperGuide", false);
    }

    public static void markModifyTip1() {
        getPrefs().edit().putBoolean("modifyTip1", true).apply();
    }

    public static boolean isModifyTip1() {
        return getPrefs().getBoolean("modifyTip1", false);
    }

    public static void markModifyTip2() {
        getPrefs().edit().putBoolean("modifyTip2", true).apply();
    }

    public static boolean isModifyTip2() {
        return getPrefs().getBoolean("modifyTip2", false);
    }

    public static void markPaperGuideHead() {
        getPrefs().edit().putBoolean("paperGuideHead", true).apply();
    }

    public static boolean isPaperGuideHead() {
        return getPrefs().getBoolean("paperGuideHead", false);
    }

    /**
     * Uses commit instead of apply, so the write reaches disk before the method returns and blocks
     * the calling thread meanwhile; the boolean result of commit is discarded.
     */
    public static void markVipPageClosed() {
        getPrefs().edit().putBoolean("vipPageClose", true).commit();
    }

    public static boolean isVipPageClosed() {
        return getPrefs().getBoolean("vipPageClose", false);
    }

    /**
     * Stores wall-clock epoch milliseconds, so a later change of the device clock shifts any
     * duration computed from this value.
     */
    public static void setStartVipToNow() {
        getPrefs().edit().putLong("startVip", System.currentTimeMillis()).apply();
    }

    /**
     * Initialises lazily: the -1 default marks an absent value, and the first read stores the
     * current time and returns it, so later reads return that first-read moment. On that first
     * call the stored and returned values come from two separate currentTimeMillis calls and can
     * differ by a few milliseconds.
     */
    public static long getStartVipTime() {
        long start = getPrefs().getLong("startVip", -1);
        // Any negative stored value counts as unset, not only the -1 default.
        if (start < 0) {
            setStartVipToNow();
            start = System.currentTimeMillis();
        }
        return start;
    }

    /**
     * Writes only while no positive value is stored; an absent key counts as unset here, although
     * getMainPageUseType reads it as 2. Example: with 0 stored, set(3) stores 3, and a later set(1)
     * is ignored.
     */
    public static void setMainPageUseType(int type) {
        if (getPrefs().getInt("mainPageUseType", 0) > 0) return;
        getPrefs().edit().putInt("mainPageUseType", type).apply();
    }

    public static int getMainPageUseType() {
        return getPrefs().getInt("mainPageUseType", 2);
    }

    public static void markClickCameraGuide() {
        getPrefs().edit().putBoolean("clickCameraGuide", true).apply();
    }

    // The guide is always treated as already seen
    public static boolean isClickCameraGuide() {
        return true;
    }

    public static void markClickTranslateGuide() {
        getPrefs().edit().putBoolean("clickTranslateGuide", true).apply();
    }

    public static boolean isClickTranslateGuide() {
        return getPrefs().getBoolean("clickTranslateGuide", false);
    }

    public static void markClickMultiGuide() {
        getPrefs().edit().putBoolean("clickMultiGuide", true).apply();
    }

    // The guide is always treated as already seen
    public static boolean isClickMultiGuide() {
        return true;
    }

    public static void markClickPdfGuide() {
        getPrefs().edit().putBoolean("clickPdfGuide", true).apply();
    }

    // The guide is always treated as already seen
    public static boolean isClickPdfGuide() {
        return true;
    }

    public static void markClickConvertGuide() {
        getPrefs().edit().putBoolean("clickConvertGuide", true).apply();
    }


    public static boolean isClickConvertGuide() {
        return getPrefs().getBoolean("clickConvertGuide", false);
    }


    public static boolean isClickHomeDocGuide() {
        return getPrefs().getBoolean("clickHomeDocGuide", false);
    }

    public static boolean isClickPicTranslateTip() {
        return getPrefs().getBoolean("isClickPicTranslateTip", false);
    }

    public static void markClickPicTranslateTip() {
        getPrefs().edit().putBoolean("isClickPicTranslateTip", true).apply();
    }

    public static void markClickHomeDocGuide() {
        getPrefs().edit().putBoolean("clickHomeDocGuide", true).apply();
    }

    public static void markClickCropGuide() {
        getPrefs().edit().putBoolean("clickCropGuide", true).apply();
    }

    // The guide is always treated as already seen
    public static boolean isClickCropGuide() {
        return true;
    }

    public static boolean isDeleteGuide() {
        return getPrefs().getBoolean("deleteGuide", false);
    }

    public static void setDeleteGuide(boolean b) {
        getPrefs().edit().putBoolean("deleteGuide", b).apply();
    }

    public static void setCameraCrop(boolean b) {
        getPrefs().edit().putBoolean("cameraCrop", b).apply();
    }

    public static boolean isCameraCrop() {
        return getPrefs().getBoolean("cameraCrop", false);
    }

    public static void setShowGrid(boolean b) {
        getPrefs().edit().putBoolean("showGrid", b).apply();
    }

    /**
     * Defaults to true, so the grid shows until setShowGrid stores false.
     */
    public static boolean isShowGrid() {
        return getPrefs().getBoolean("showGrid", true);
    }

    public static void setManHeight(int manHeight) {
        getPrefs().edit().putInt("manHeight", manHeight).apply();
    }

    /**
     * Returns 175 until setManHeight stores another value; neither method checks a range.
     */
    public static int getManHeight() {
        return getPrefs().getInt("manHeight", 175);
    }

    /**
     * Writes false because this flag defaults to true; after the call isFirstInputHeight returns
     * false, and no method here sets it back to true.
     */
    public static void markFirstInputHeightDone() {
        getPrefs().edit().putBoolean("firstInputHeight", false).apply();
    }

    public static boolean isFirstInputHeight() {
        return getPrefs().getBoolean("firstInputHeight", true);
    }

    public static void setPdfHaveTry(boolean b) {
        getPrefs().edit().putBoolean("pdfHaveTry", b).apply();
    }

    public static boolean isPdfHaveTry() {
        return getPrefs().getBoolean("pdfHaveTry", false);
    }

    /**
     * String settings such as this store whatever the caller passes, without parsing or
     * validation.
     */
    public static void setPdfUrl(String url) {
        getPrefs().edit().putString("pdfUrl", url).apply();
    }

    public static String getPdfUrl() {
        return getPrefs().getString("pdfUrl", "");
    }

    public static void setQuestionConfig(String url) {
        getPrefs().edit().putString("questionConfig", url).apply();
    }

    public static String getQuestionConfig() {
        return getPrefs().getString("questionConfig", "");
    }

    public static void setPayProfile(String url) {
        getPrefs().edit().putString("payProfile", url).apply();
    }

    /**
     * Profile getters like this one return a fixed identifier when nothing is stored, so callers
     * get that identifier rather than an empty string for these keys.
     */
    public static String getPayProfile() {
        return getPrefs().getString("payProfile", "app_pay_ali");
    }

    public static void setPdfHaveTryProfile(String url) {
        getPrefs().edit().putString("pdfHaveTryProfile", url).apply();
    }

    public static String getPdfHaveTryProfile() {
        return getPrefs().getString("pdfHaveTryProfile", "pdf_notry");
    }

    public static void setQuestionConfigProfile(String url) {
        getPrefs().edit().putString("questionConfigProfile", url).apply();
    }

    public static String getQuestionConfigProfile() {
        return getPrefs().getString("questionConfigProfile", "show_qs");
    }

    public static void setPayType(boolean url) {
        getPrefs().edit().putBoolean("payType", url).apply();
    }

    public static boolean isPayType() {
        return getPrefs().getBoolean("payType", false);
    }

    public static void setPayTypeShow(boolean url) {
        getPrefs().edit().putBoolean("payTypeShow", url).apply();
    }

    public static boolean isPayTypeShow() {
        return getPrefs().getBoolean("payTypeShow", false);
    }

    public static void setShowWxQrcode(boolean b) {
        getPrefs().edit().putBoolean("showWxQrcode", b).apply();
    }

    public static boolean isShowWxQrcode() {
        return getPrefs().getBoolean("showWxQrcode", false);
    }

    public static void setShowWxQrcodeProfile(String b) {
        getPrefs().edit().putString("showWxQrcodeProfile", b).apply();
    }

    public static String getShowWxQrcodeProfile() {
        return getPrefs().getString("showWxQrcodeProfile", "contact_hide");
    }

    public static void setPremiumData(String url) {
        getPrefs().edit().putString("premiumData", url).apply();
    }

    public static String getPremiumData() {
        return getPrefs().getString("premiumData", "");
    }

    public static void setRateConfig(String url) {
        getPrefs().edit().putString("rateConfig", url).apply();
    }

    public static String getRateConfig() {
        return getPrefs().getString("rateConfig", "");
    }

    public static void setPremiumDataProfile(String url) {
        getPrefs().edit().putString("premiumDataProfile", url).apply();
    }

    public static String getPremiumDataProfile() {
        return getPrefs().getString("premiumDataProfile", "show_upgrade");
    }

    public static void setConvertTips(String url) {
        getPrefs().edit().putString("convertTips", url).apply();
    }

    public static String getConvertTips() {
        return getPrefs().getString("convertTips", "");
    }


    public static void setRateConfigProfile(String url) {
        getPrefs().edit().putString("rateConfigProfile", url).apply();
    }

    public static String getRateConfigProfile() {
        return getPrefs().getString("rateConfigProfile", "show_rate");
    }

    public static void setAdEnable(boolean adEnable) {
        getPrefs().edit().putBoolean("adEnable", adEnable).apply();
    }

    /**
     * Feature switches from here on default to false, so each one stays off until its setter
     * stores true.
     */
    public static boolean isAdEnable() {
        return getPrefs().getBoolean("adEnable", false);
    }

    public static void setGpsMeasureEnable(boolean adEnable) {
        getPrefs().edit().putBoolean("gpsMeasureEnable", adEnable).apply();
    }

    public static boolean isGpsMeasureEnable() {
        return getPrefs().getBoolean("gpsMeasureEnable", false);
    }

    public static void setMapMeasureEnable(boolean adEnable) {
        getPrefs().edit().putBoolean("mapMeasureEnable", adEnable).apply();
    }

    public static boolean isMapMeasureEnable() {
        return getPrefs().getBoolean("mapMeasureEnable", false);
    }

    public static void setPhotoRepairEnable(boolean photoRepairEnable) {
        getPrefs().edit().putBoolean("photoRepairEnable", photoRepairEnable).apply();
    }

    public static boolean isPhotoRepairEnable() {
        return getPrefs().getBoolean("photoRepairEnable", false);
    }

    public static void setAdFirstShow(boolean adFirstShow) {
        getPrefs().edit().putBoolean("adFirstShow", adFirstShow).apply();
    }

    public static boolean isAdFirstShow() {
        return getPrefs().getBoolean("adFirstShow", false);
    }

    public static void setMustCheckLogin(boolean mustCheckLogin) {
        getPrefs().edit().putBoolean("mustCheckLogin", mustCheckLogin).apply();
    }

    public static boolean isMustCheckLogin() {
        return getPrefs().getBoolean("mustCheckLogin", false);
    }

    public static void setAdInterval(int adInterval) {
        getPrefs().edit().putInt("adInterval", adInterval).apply();
    }

    public static int getAdInterval() {
        // Returns 120 until setAdInterval stores another value; no arithmetic with preShowAdTime
        // happens in this class.
        return getPrefs().getInt("adInterval", 120);
    }

    /**
     * Records epoch milliseconds; the 0 default of getPreShowAdTime lies before any recorded time,
     * so elapsed time measured from it is as large as the current epoch value.
     */
    public static void markPreShowAdTime() {
        getPrefs().edit().putLong("preShowAdTime", System.currentTimeMillis()).apply();
    }

    public static long getPreShowAdTime() {
        return getPrefs().getLong("preShowAdTime", 0L);
    }

    public static void markEnterVipPageTime() {
        getPrefs().edit().putLong("enterVipPageTime", System.currentTimeMillis()).apply();
    }

    public static long getEnterVipPageTime() {
        // The -1 default shows that markEnterVipPageTime has never run.
        return getPrefs().getLong("enterVipPageTime", -1L);
    }

    /**
     * Reads, then writes, starting from 0 when the key is absent: the first call stores 1 and the
     * next stores 2. The read sees earlier increments because apply updates the in-memory map
     * immediately.
     */
    public static void increaseEnterAppCount() {
        int count = getEnterAppCount();
        getPrefs().edit().putInt("enterAppCount", count + 1).apply();
    }

    public static int getEnterAppCount() {
        return getPrefs().getInt("enterAppCount", 0);
    }

    /**
     * Same read-then-write as increaseEnterAppCount; with no stored value the first call stores 1.
     */
    public static void increaseTrialCount() {
        int count = getTrialCount() + 1;
        getPrefs().edit().putInt("trialCount", count).apply();
    }

    public static int getTrialCount() {
        return getPrefs().getInt("trialCount", 0);
    }

    public static void setMustCheckLoginProfile(String enableProfile) {
        // The stored profile is returned by getMustCheckLoginProfile, which falls back to a fixed
        // identifier when unset.
        getPrefs().edit().putString("mustCheckLoginProfile", enableProfile).apply();
    }

    public static String getMustCheckLoginProfile() {
        return getPrefs().getString("mustCheckLoginProfile", "notforce");
    }

    public static void setLastLifeCode(String versionCode) {
        getPrefs().edit().putString("lastLifeCode", versionCode).apply();
    }

    public static String getLastLifeCode() {
        return getPrefs().getString("lastLifeCode", "");
    }

    public static void setLastLifePrice(String versionCode) {
        getPrefs().edit().putString("lastLifePrice", versionCode).apply();
    }

    public static String getLastLifePrice() {
        return getPrefs().getString("lastLifePrice", "");
    }

    public static void setFormUseApi(int api) {
        getPrefs().edit().putInt("formUseApi", api).apply();
    }

    public static int getFormUseApi() {
        return getPrefs().getInt("formUseApi", 0);
    }

    public static void setHandUseApi(int api) {
        getPrefs().edit().putInt("handUseApi", api).apply();
    }

    public static int getHandUseApi() {
        return getPrefs().getInt("handUseApi", 0);
    }

    public static void setAutoFilterTip(boolean tip) {
        getPrefs().edit().putBoolean("autoFilterTip", tip).apply();
    }

    public static boolean isAutoFilterTip() {
        return getPrefs().getBoolean("autoFilterTip", false);
    }

    public static void setCropTip(boolean tip) {
        getPrefs().edit().putBoolean("cropTip", tip).apply();
    }

    public static boolean isCropTip() {
        return getPrefs().getBoolean("cropTip", false);
    }

    public static void setHonorIapSupport(int status) {
        getPrefs().edit().putInt("honorIapSupport", status).apply();
    }

    public static int getHonorIapSupport() {
        // Returns 0 until setHonorIapSupport stores a status; the status is stored as passed.
        return getPrefs().getInt("honorIapSupport", 0);
    }

    /**
     * Sets "cropTipCanShow", which defaults to true, to false; no method in this class sets it
     * back.
     */
    public static void disableCropTip() {
        getPrefs().edit().putBoolean("cropTipCanShow", false).apply();
    }

    public static boolean isCropTipCanShow() {
        return getPrefs().getBoolean("cropTipCanShow", true);
    }

    /**
     * Stores the argument unchanged under "cameraCropTipShow", so isCameraCropTipShow returns
     * exactly what was passed, or true when nothing was stored.
     */
    public static void setCameraCropTipShow(boolean do_not_show) {
        getPrefs().edit().putBoolean("cameraCropTipShow", do_not_show).apply();
    }

    public static boolean isCameraCropTipShow() {
        return getPrefs().getBoolean("cameraCropTipShow", true);
    }

    public static void setHwIapSupport(int status) {
        getPrefs().edit().putInt("hwIapSupport", status).apply();
    }

    public static int getHwIapSupport() {
        return getPrefs().getInt("hwIapSupport", 0);
    }

    public static void setScannerCountResultTip(boolean tip) {
        getPrefs().edit().putBoolean("scannerCountResultTip", tip).apply();
    }

    public static boolean isScannerCountResultTip() {
        // Defaults to true, unlike most flags in this class.
        return getPrefs().getBoolean("scannerCountResultTip", true);
    }

    /**
     * "choose1" defaults to true and "choose2" to "choose4" default to false; each is stored on
     * its own, so nothing here keeps them mutually exclusive.
     */
    public static void setChoose1(boolean tip) {
        getPrefs().edit().putBoolean("choose1", tip).apply();
    }

    public static boolean isChoose1() {
        return getPrefs().getBoolean("choose1", true);
    }

    public static void setChoose2(boolean tip) {
        getPrefs().edit().putBoolean("choose2", tip).apply();
    }

    public static boolean isChoose2() {
        return getPrefs().getBoolean("choose2", false);
    }

    public static void setChoose3(boolean tip) {
        getPrefs().edit().putBoolean("choose3", tip).apply();
    }

    public static boolean isChoose3() {
        return getPrefs().getBoolean("choose3", false);
    }

    public static void setChoose4(boolean tip) {
        getPrefs().edit().putBoolean("choose4", tip).apply();
    }

    public static boolean isChoose4() {
        return getPrefs().getBoolean("choose4", false);
    }

    public static void setAppMainFunc(String config) {
        getPrefs().edit().putString("appMainFunc", config).apply();
    }

    public static String getAppMainFunc() {
        return getPrefs().getString("appMainFunc", "");
    }

    public static void setAppMainFuncProfile(String config) {
        getPrefs().edit().putString("appMainFuncProfile", config).apply();
    }

    public static String getAppMainFuncProfile() {
        return getPrefs().getString("appMainFuncProfile", "app_main_func");
    }


    public static void setShowRateNoAd(boolean showRateNoAd) {
        getPrefs().edit().putBoolean("showRateNoAd", showRateNoAd).apply();
    }

    public static boolean isShowRateNoAd() {
        // Defaults to true, unlike most flags in this class.
        return getPrefs().getBoolean("showRateNoAd", true);
    }


    public static void setPushOpen(boolean isOpen) {
        getPrefs().edit().putBoolean("pushOpen", isOpen).apply();
    }

    public static boolean isPushOpen() {
        return getPrefs().getBoolean("pushOpen", false);
    }

    public static boolean isConvertTip() {
        return getPrefs().getBoolean("convertTip", false);
    }

    public static void setConvertTip(boolean tip) {
        getPrefs().edit().putBoolean("convertTip", tip).apply();
    }

    public static void setPicDynamicPosition(int business) {
        getPrefs().edit().putInt("picDynamicPosition", business).apply();
    }

    public static int getPicDynamicPosition() {
        return getPrefs().getInt("picDynamicPosition", 0);
    }

    public static void setPicWidthSize(int value) {
        getPrefs().edit().putInt("picWidthSize", value).apply();
    }

    /**
     * Returns 2500 until setPicWidthSize stores another value; no bounds are checked on either
     * side.
     */
    public static int getPicWidthSize() {
        return getPrefs().getInt("picWidthSize", 2500);
    }

    public static void setTestPreFolder(String preFolder) {
        getPrefs().edit().putString("testPreFolder", preFolder).apply();
    }

    public static String getTestPreFolder() {
        return getPrefs().getString("testPreFolder", "");
    }
}
