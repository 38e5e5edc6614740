/*
 * Removes the password from a PDF. The typed password is tried with PdfUtils.unlockPdf on
 * srcFilePath with output to a temp file, and on success that temp path goes to
 * InputPwdCallback.onDecrypted. A wrong password leaves the dialog open for another try.
 */
package com.obmeren.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.obmeren.gr.master.databinding.DialogInputPwdBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.EventLogger;
import app.util.FileStorage;
import app.util.KeyboardUtils;
import app.util.PdfUtils;
import app.util.ToastUtils;

import java.io.File;

/**
 * PDF去密码
 */
public class InputPwdDialog extends BaseDialog {
    private DialogInputPwdBinding binding;
    private InputPwdCallback callback;
    private String srcFilePath;

    public InputPwdDialog() {
        super();
    }

    public InputPwdDialog(String srcFilePath, InputPwdCallback callback) {
        this.srcFilePath = srcFilePath;
        this.callback = callback;
    }

    private void onClearClick(View v) {
        binding.et.setText("");
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        String code = binding.et.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入密码");
        } else {
            // Every attempt targets the same decrypt.pdf in the temp directory, so each success
            // hands out the same path.
            File dstFile = new File(FileStorage.getTempDir(false), "decrypt.pdf");
            String dstFilePath = dstFile.getAbsolutePath();

            boolean unlock = PdfUtils.unlockPdf(code, srcFilePath, dstFilePath);
            if (unlock) {
                ToastUtils.show("解密成功");
                // callback is dereferenced without a check, so this dialog needs the two-argument
                // constructor.
                callback.onDecrypted(dstFilePath);
                dismiss();
            } else {
                // On failure only an analytics event and a toast follow. The field keeps its text
                // so the user can correct it.
                EventLogger.logEvent("app_code_error_toast_show");
                ToastUtils.show("密码错误");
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
    }

    @Override
    public View layout() {
        // The input-shown event is logged each time layout() inflates the view.
        EventLogger.logEvent("app_pdf_code_input_show");
        binding = DialogInputPwdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public interface InputPwdCallback {
        void onDecrypted(String path);
    }
}
