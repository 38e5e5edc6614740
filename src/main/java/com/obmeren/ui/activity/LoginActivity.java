/*
 * Runs a phone-number sign-in screen with SMS verification codes. A code request validates the
 * phone, calls ApiService.sendVerifyCode, and on success starts a countdown on a main-thread
 * Handler that relabels the request button each second and re-enables it at zero. The sign-in
 * button checks agreement, phone and code in that order, then calls ApiService.login. On success
 * it broadcasts "loginSucc" and closes. layout() creates bindView, so it must run before initView
 * and initListener touch any view.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;

import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityLoginBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;

import app.api.ApiService;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.ScanUtils;
import app.util.ToastUtils;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding bindView;

    /**
     * Read from the launching intent's "isJumpVip" extra, defaulting to false; after a successful
     * login it only decides whether EventTracker records a "login" event.
     */
    public boolean isJumpVip;

    /**
     * Agreement tick state, starting false and flipped by each tap on ivCheck; sign-in is refused
     * while it is false.
     */
    public boolean isCheck;

    /**
     * Seconds left in the resend countdown: set to 60 after a code is sent, and lowered by one per
     * handler message.
     */
    public int second;

    /**
     * Bound to the main looper so the countdown can edit views directly. Each message with second
     * above zero shows the count, decrements it and reposts itself after 1000 ms. At zero it
     * restores the button instead. Example: from 60 the label shows 60, 59, and so on down to 1,
     * then the message at zero re-enables it, about 60 seconds after sending.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (second > 0) {
                bindView.tvGetVerify.setText("已发送(" + second + "s)");
                second--;
                sendEmptyMessageDelayed(0, 1000);
            } else {
                bindView.tvGetVerify.setEnabled(true);
                bindView.tvGetVerify.setText("获取验证码");
            }
        }
    };

    @Override
    public View layout() {
        // Read before inflating, so the value is fixed for the screen's lifetime.
        isJumpVip = getIntent().getBooleanExtra("isJumpVip", false);
        EventLogger.logEvent(protoConstants.app_phone_sign_in_page_show);
        bindView = ActivityLoginBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        ScanUtils.showKeyboardDelayed(bindView.etPhone);
    }

    @Override
    public void initListener() {
        bindView.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheck = !isCheck;
                if (isCheck) {
                    bindView.ivCheck.setImageResource(R.drawable.tick_icon_login_press);
                } else {
                    bindView.ivCheck.setImageResource(R.drawable.tick_icon_login_default);
                }
            }
        });
        bindView.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bindView.tvGetVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent(protoConstants.app_user_click_code_send);
                final String phone = bindView.etPhone.getText().toString().trim();
                // An invalid number only shows an error toast; no request is made and no dialog is
                // shown.
                if (ScanUtils.isMobileNumber(phone)) {
                    EventLogger.logEvent(protoConstants.app_user_input_phone_number);
                    ProcessDialog.show(LoginActivity.this);
                    ApiService.sendVerifyCode(phone, new ApiService.BooleanCallback() {
                        @Override
                        public void onResult(boolean result) {
                            // The progress dialog is closed before either branch, so it never
                            // stays up after a reply.
                            ProcessDialog.close();
                            if (result) {
                                ToastUtils.show("验证码发送成功");
                                // Disabling before the countdown starts keeps repeated taps from
                                // requesting another code until the handler re-enables the button.
                                bindView.tvGetVerify.setEnabled(false);
                                second = 60;
                                // Sent with no delay, so the first label shows the full 60
                                // straight away.
                                handler.sendEmptyMessage(0);
                                bindView.etVerify.requestFocus();
                                ScanUtils.showKeyboardDelayed(bindView.etVerify);
                            } else {
                                ToastUtils.show("服务繁忙,请稍后重试");
                            }
                        }
                    });
                } else {
                    ToastUtils.show("手机号码错误");
                }
            }
        });
        bindView.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent(protoConstants.app_user_click_signin);
                if (!isCheck) {
                    // Shakes the agreement row to point at the missing tick: a rotation from -2 to
                    // 2 degrees about its centre, 80 ms per run, reversing, with 10 repeats. That
                    // makes 11 runs, about 880 ms.
                    View view = findViewById(R.id.llAgreement);
                    Animation rotate = new RotateAnimation(-2, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(80);
                    rotate.setRepeatMode(Animation.REVERSE);
                    rotate.setRepeatCount(10);
                    AnimationSet anim = new AnimationSet(false);
                    anim.addAnimation(rotate);
                    view.startAnimation(anim);
                    ToastUtils.show("请先勾选用户许可协议和隐私政策");
                    return;
                }
                final String phone = bindView.etPhone.getText().toString().trim();
                if (!ScanUtils.isMobileNumber(phone)) {
                    ToastUtils.show("手机号码错误");
                    return;
                }
                String inputCode = bindView.etVerify.getText().toString().trim();
                // The code is only checked to be numeric here; its length is left to the server.
                if (ScanUtils.isNumeric(inputCode)) {
                    EventLogger.logEvent(protoConstants.app_user_input_code);
                    ProcessDialog.show(LoginActivity.this);
                    EventLogger.logEvent("app_sign_code_start");
                    ApiService.login(phone, inputCode, new ApiService.BooleanCallback() {
                        @Override
                        public void onResult(boolean result) {
                            ProcessDialog.close();
                            if (result) {
                                EventLogger.logEvent("app_sign_code_success");
                                if (isJumpVip) {
                                    EventTracker.openVipPage(LoginActivity.this, "login");
                                }
                                ToastUtils.show("登录成功");
                                // Other components can listen for the "loginSucc" action to react
                                // to the new login before this screen finishes.
                                sendBroadcast(new Intent("loginSucc"));
                                finish();
                            } else {
                                EventLogger.logEvent("app_sign_code_fail");
                                EventLogger.logEvent(protoConstants.app_code_error_toast_show);
                                ToastUtils.show("登录失败");
                            }
                        }
                    });
                } else {
                    ToastUtils.show("验证码错误");
                    EventLogger.logEvent(protoConstants.app_code_error_toast_show);
                }
            }
        });
        // Both agreement links work whether or not the box is ticked.
        bindView.tvUser.setOnClickListener(v -> ScanUtils.openUserAgreement());
        bindView.tvPrivacy.setOnClickListener(v -> ScanUtils.openPrivacyPolicy());
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
