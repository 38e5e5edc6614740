/*
 * Two-button confirmation: cancel only closes the dialog, while confirm calls the optional
 * callback and then closes. The callback can come from the constructor or be assigned to the
 * public field before show; null is allowed.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogClearBinding;
import com.obmeren.ui.base.BaseDialog;

public class ClearConfirmDialog extends BaseDialog {
    private DialogClearBinding binding;
    public ConfirmCallback callback;

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        // The callback runs before dismiss, while the dialog is still attached.
        if (callback != null) {
            callback.confirm();
        }
        dismiss();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvCancel.setOnClickListener(this::onCancelClicked);
        binding.tvConfirm.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public View layout() {
        binding = DialogClearBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Leaves callback null, so confirm only closes the dialog unless the field is set later.
     */
    public ClearConfirmDialog() {

    }

    public ClearConfirmDialog(ConfirmCallback callback) {
        this.callback = callback;
    }

    public interface ConfirmCallback {
        void confirm();
    }

}
