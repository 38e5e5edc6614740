/*
 * Collects watermark text: the keyboard is raised on the input field at setup, the delete icon
 * empties it, and confirm passes the trimmed text to OnWatermarkListener, rejecting empty input
 * with a toast.
 */
package com.obmeren.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.obmeren.gr.master.databinding.DialogWaterMarkBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.KeyboardUtils;
import app.util.ToastUtils;

/**
 * 添加文字水印的弹窗
 */
public class WaterMarkDialog extends BaseDialog {

    private DialogWaterMarkBinding binding;
    private OnWatermarkListener callback;

    /**
     * Leaves callback null, while onConfirmClick calls it without a check, so a listener is needed
     * before text is confirmed.
     */
    public WaterMarkDialog() {
    }

    public WaterMarkDialog(OnWatermarkListener callback) {
        this.callback = callback;
    }

    @Override
    public View layout() {
        binding = DialogWaterMarkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.ivDelete.setOnClickListener(this::onClearClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initView() {
        KeyboardUtils.showKeyboard(binding.et);
    }

    private void onClearClick(View view) {
        binding.et.setText("");
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Trimming first means whitespace-only input such as "   " counts as empty and is
        // rejected.
        String text = binding.et.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入水印内容 ");
            return;
        }
        callback.onInput(text);
        dismiss();
    }

    public interface OnWatermarkListener {
        void onInput(String text);
    }
}
