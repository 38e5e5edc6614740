/*
 * Asks for an encryption password twice and calls InputEncryptCallback.onEncrypted only when both
 * entries match. step tracks the phase: in step 1 confirm stores the entry in pwd and clears the
 * field, and in step 2 it compares the entry against pwd.
 */
package com.obmeren.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.obmeren.gr.master.databinding.DialogInputEncryptBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.EventLogger;
import app.util.KeyboardUtils;
import app.util.ToastUtils;

/**
 * 加密密码输入弹窗
 */
public class InputEncryptDialog extends BaseDialog {
    private DialogInputEncryptBinding binding;
    public String pwd;
    public int step = 1; // 1第一次输入密码，2确认密码
    private InputEncryptCallback callback;

    public InputEncryptDialog() {
        super();
    }

    public InputEncryptDialog(InputEncryptCallback callback) {
        this.callback = callback;
    }

    private void onClearClick(View v) {
        binding.et.setText("");
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // Leading and trailing spaces are trimmed in both steps, so "ab " and "ab" count as the
        // same password.
        String code = binding.et.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入密码");
        } else {
            if (step == 1) {
                // 第一次输入密码
                EventLogger.logEvent("app_password_input_popup_show2");
                this.pwd = code;

                binding.tvTip.setText("请再次输入密码");
                binding.et.setText("");

                // 第一次输入後
                step++;
            } else {
                // On a mismatch step stays 2 and pwd is kept, so each retry is checked against the
                // first entry. Only closing the dialog starts over.
                if (TextUtils.equals(pwd, code)) {
                    EventLogger.logEvent("app_file_encrypt_complete");
                    callback.onEncrypted(code);
                    dismiss();
                } else {
                    binding.tvTip.setText("密码不符，请重试");
                    // Opaque red in ARGB marks the mismatch, and nothing here resets the colour.
                    binding.tvTip.setTextColor(0xFFFF0000);
                }
            }
        }
    }

    @Override
    public void initListener() {
        binding.ivDelete.setOnClickListener(v -> {
            onClearClick(v);
        });
        binding.tvCancel.setOnClickListener(v -> {
            onCancelClick(v);
        });
        binding.tvConfirm.setOnClickListener(v -> {
            onConfirmClick(v);
        });
    }

    @Override
    public void initView() {
        KeyboardUtils.showKeyboard(binding.et);

        // Logs the first-entry event when the view is set up; the second event is logged on the
        // first non-empty confirm.
        EventLogger.logEvent("app_password_input_popup_show1");
    }

    @Override
    public View layout() {
        binding = DialogInputEncryptBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public interface InputEncryptCallback {
        void onEncrypted(String pwd);
    }
}
