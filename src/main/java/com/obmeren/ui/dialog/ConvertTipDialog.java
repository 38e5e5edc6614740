/*
 * Confirmation dialog that shows a file name. Confirm calls onConfirmed and then dismisses, while
 * cancel only dismisses. The name and callback come from the constructor or from the public
 * fields.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogConvertTipBinding;
import com.obmeren.ui.base.BaseDialog;

public class ConvertTipDialog extends BaseDialog {

    private DialogConvertTipBinding binding;
    public String fileName;

    public ConfirmCallback callback;


    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        // There is no null check here, so a dialog built with the no-argument constructor needs
        // callback assigned before confirm is pressed.
        callback.onConfirmed();
        dismiss();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvCancel.setOnClickListener(this::onCancelClicked);
        binding.tvConfirm.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public void initView() {
        super.initView();
        // fileName must be set before the view is created, either through the constructor or the
        // field; null shows empty text.
        binding.tvFileName.setText(fileName);
    }

    @Override
    public View layout() {
        binding = DialogConvertTipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public ConvertTipDialog() {

    }

    public ConvertTipDialog(String fileName, ConfirmCallback callback) {
        this.fileName = fileName;
        this.callback = callback;
    }

    public interface ConfirmCallback {
        void onConfirmed();
    }

}
