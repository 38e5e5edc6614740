/*
 * Routes a sign-in request to one-tap verification through FlyVerify, to a login selection screen,
 * or to the regular LoginActivity. checkAndLogin is the guarded entry: it does nothing for a
 * user already logged in, sends users with the IapHelper pay method to LoginSelectActivity, and
 * otherwise calls loginOrVerify. loginOrVerify runs one-tap verification on TaskRunner when
 * AppSettings allows fast login and opens LoginActivity otherwise. A successful verification has
 * its tokens exchanged through ApiService and is announced by a loginSucc broadcast, while
 * failure, cancel or a request for another login all fall back to LoginActivity.
 */
package app.util;

import android.content.Intent;
import android.graphics.Color;

import cn.fly.verify.FlyVerify;
import cn.fly.verify.VerifyCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.UiSettings;
import cn.fly.verify.datatype.VerifyResult;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.ui.activity.LoginActivity;
import com.obmeren.ui.activity.LoginSelectActivity;

import app.api.ApiService;
import app.iap.IapHelper;
import app.prefs.AppSettings;
import app.prefs.UserSettings;

import java.util.Map;
import app.util2.ThreadUtil;

public class LoginHelper {
    /**
     * Always opens the regular login page and skips fast verification. The verify callbacks use it
     * as their fallback, so a failed verification cannot lead into another verification.
     */
    public static void startLogin(boolean isJumpVip) {
        openLoginPage(isJumpVip);
    }

    private static void verifyInBackground(boolean isJumpVip, LoginCallback callback) {
        ThreadUtil.execute(() -> startMobVerify(isJumpVip, callback));
    }

    private static void startMobVerify(boolean isJumpVip, LoginCallback callback) {
        // The UI settings are applied before verify so that the one-tap screen uses the app's
        // button drawable and white text.
        UiSettings.Builder builder = new UiSettings.Builder();
        builder.setLoginBtnImgId(R.drawable.login_btn_bg);
        builder.setLoginBtnTextColorId(Color.parseColor("#ffffff"));
        FlyVerify.setUiSettings(builder.build());

        ScanLog.info("MobSDK verify start");
        EventLogger.logEvent("app_mob_sdk_verify_start");

        FlyVerify.verify(new VerifyCallback() {
            @Override
            public void onComplete(VerifyResult verifyResult) {
                ScanLog.info("MobSDK verify onComplete");

                // The operator is attached to the complete, start, success and fail events so that
                // they can be matched up.
                Map<String, Object> newEventParams = EventLogger.newEventParams().with("operator", verifyResult.getOperator()).getParams();
                EventLogger.logEventWithParams("app_mob_sdk_verify_complete", newEventParams);

                EventLogger.logEvent(protoConstants.app_user_click_1_tap_signin);
                EventLogger.logEventWithParams("app_sign_mobtech_start", newEventParams);
                ApiService.loginWithMobToken(verifyResult.getToken(), verifyResult.getOperator(), verifyResult.getOpToken(), new ApiService.BooleanCallback() {
                    @Override
                    public void onResult(boolean success) {
                        // onFinished runs before success is checked, so it fires for both
                        // outcomes. This is the only place callback is invoked; it is never called
                        // when verification fails, is cancelled or switches to another login.
                        if (callback != null) {
                            callback.onFinished();
                        }
                        if (success) {
                            App.context.sendBroadcast(new Intent("loginSucc"));
                            EventLogger.logEventWithParams("app_sign_mobtech_success", newEventParams);
                        } else {
                            EventLogger.logEventWithParams("app_sign_mobtech_fail", newEventParams);
                        }
                    }
                });
            }

            @Override
            public void onFailure(VerifyException e) {
                ScanLog.info("MobSDK verify onFailure:" + e.toString());
                Map<String, Object> newEventParams = EventLogger.newEventParams()
                        .with("code", e.getCode())
                        .with("msg", e.getMessage())
                        .getParams();
                EventLogger.logEventWithParams("app_mob_sdk_verify_fail", newEventParams);
                startLogin(isJumpVip);
            }

            @Override
            public void onOtherLogin() {
                ScanLog.info("MobSDK verify onOtherLogin");
                EventLogger.logEvent("app_mob_sdk_verify_other");
                EventLogger.logEvent(protoConstants.app_user_click_other_phone);
                startLogin(isJumpVip);
            }

            @Override
            public void onUserCanceled() {
                ScanLog.info("MobSDK verify onUserCanceled");
                EventLogger.logEvent("app_mob_sdk_verify_cancel");
                startLogin(isJumpVip);
            }
        });
    }

    public static void checkAndLogin(boolean isJumpVip, LoginCallback callback) {
        // A user already logged in returns without calling callback.
        if (UserSettings.isLogin()) {
            return;
        }
        if (IapHelper.hasHuaweiPayMethod()) {
            Intent intent1 = new Intent(App.context, LoginSelectActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.context.startActivity(intent1);
        } else {
            loginOrVerify(isJumpVip, callback);
        }
    }

    public static void loginOrVerify(boolean isJumpVip, LoginCallback callback) {
        if (AppSettings.isCanFastLogin()) {
            EventLogger.logEvent(protoConstants.app_1_tap_signin_page_show);
            verifyInBackground(isJumpVip, callback);
        } else {
            openLoginPage(isJumpVip);
        }
    }

    private static void openLoginPage(boolean isJumpVip) {
        Intent intent = new Intent(App.context, LoginActivity.class);
        // isJumpVip travels as an intent extra for LoginActivity to read; NEW_TASK is needed
        // because App.context is not an Activity.
        intent.putExtra("isJumpVip", isJumpVip);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    public interface LoginCallback {
        void onFinished();
    }
}
