/*
 * Second step of account deletion: shows the masked bound phone, sends a verification code on
 * request, and submits the entered code to delete the account. After a code is sent, the send
 * button is disabled and a main-thread Handler runs a 60-second countdown on its label. That
 * countdown reads and decrements the shared second field. onDestroy clears pending countdown
 * messages.
 */
package com.obmeren.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmeren.gr.master.databinding.ActivityDestroyNextBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;

import app.api.ApiService;
import app.prefs.UserSettings;
import app.util.ScanUtils;
import app.util.ToastUtils;

public class DestroyAccountNextActivity extends BaseActivity {
    private ActivityDestroyNextBinding binding;

    /**
     * Seconds left in the countdown; set to 60 by a successful send and read by the handler.
     */
    private int second = 0;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each message shows the remaining seconds, decrements, and posts the next one 1 s
            // later; starting at 60 the label counts 60 to 1, then the button is re-enabled and
            // its label reset.
            if (second > 0) {
                binding.tvSendCode.setText("已发送(" + second + "s)");
                second--;
                sendEmptyMessageDelayed(0, 1000);
            } else {
                binding.tvSendCode.setEnabled(true);
                binding.tvSendCode.setText("获取验证码");
            }
        }
    };

    @Override
    public View layout() {
        binding = ActivityDestroyNextBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvSendCode.setOnClickListener(this::onSendCodeClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initView() {
        super.initView();
        String phone;
        try {
            String str = UserSettings.getUserPhone();
            // A stored value with a "-" keeps only the part after the first "-", such as a number
            // stored after a prefix.
            if (UserSettings.getUserPhone().contains("-")) {
                str = UserSettings.getUserPhone().split("-")[1];
            }
            phone = str;
            // Masks all but the first 3 and last 4 digits, so "12345678901" shows as
            // "123****8901"; this local second hides the countdown field only inside this method.
            String first = phone.substring(0, 3);
            String second = phone.substring(phone.length() - 4);
            binding.tvPhone.setText(first + "****" + second);
        } catch (Throwable e) {
            finish();
        }
    }

    private void onConfirmClick(View view) {
        String code = binding.etInput.getText().toString().trim();
        // An empty or whitespace-only code is rejected before any request is made.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        ProcessDialog.show(this, "正在注销");
        ApiService.destroyAccount(code, new ApiService.BooleanCallback() {
            @Override
            public void onResult(boolean success) {
                ProcessDialog.close();
                if (success) {
                    ToastUtils.show("注销成功");
                    // On success the app returns to the main screen via MainActivity.show.
                    MainActivity.show();
                } else {
                    ToastUtils.show("注销失败");
                }
            }
        });
    }

    private void onSendCodeClick(View view) {
        ProcessDialog.show(this, "发送验证码");
        ApiService.sendDestroyCode(new ApiService.BooleanCallback() {
            @Override
            public void onResult(boolean success) {
                ProcessDialog.close();
                if (success) {
                    ToastUtils.show("验证码发送成功");
                    // The button stays disabled until the handler's countdown reaches 0.
                    binding.tvSendCode.setEnabled(false);
                    second = 60;
                    handler.sendEmptyMessage(0);
                    binding.etInput.requestFocus();
                    ScanUtils.showKeyboardDelayed(binding.etInput);
                } else {
                    ToastUtils.show("服务异常，请稍后重试");
                }
            }
        });
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued countdown messages so the handler does not keep updating the binding after
        // the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
