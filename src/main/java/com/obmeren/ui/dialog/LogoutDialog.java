/*
 * Confirms logout: confirm runs LogoutCallback.callback() and closes, and cancel only closes. The
 * no-arg constructor, used when the framework recreates the dialog, leaves the callback null.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.databinding.DialogLogoutBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.EventLogger;

/**
 * 退出登录弹窗
 */
public class LogoutDialog extends BaseDialog {
    private DialogLogoutBinding binding;
    private LogoutCallback callBack;

    public LogoutDialog() {
    }

    public LogoutDialog(LogoutCallback callBack) {
        this.callBack = callBack;
    }

    private void onConfirmClick(View view) {
        // A null callBack is skipped. Otherwise the callback always runs before dismiss.
        if (callBack != null) {
            callBack.callback();
        }

        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void initListener() {
        binding.tvConfirm.setOnClickListener(v -> {
            onConfirmClick(v);
        });

        binding.tvCancel.setOnClickListener(v -> {
            onCancelClick(v);
        });
    }

    @Override
    public View layout() {
        // Logs protoConstants.app_privacy_popup_show once each time layout() inflates the view.
        EventLogger.logEvent(protoConstants.app_privacy_popup_show);
        binding = DialogLogoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public interface LogoutCallback {
        void callback();
    }
}
