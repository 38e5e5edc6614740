/*
 * Two-button confirmation in which both buttons report to the callback, through cancel() or
 * confirm(), before dismissing. With a null callback, the buttons only close the dialog.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogConfirmBinding;
import com.obmeren.ui.base.BaseDialog;

public class DeleteConfirmDialog extends BaseDialog {
    private DialogConfirmBinding binding;
    public ConfirmCallback callback;

    /**
     * Unlike the cancel button in the other confirmation dialogs, this one notifies the callback,
     * so the caller can react to a refusal.
     */
    private void onCancelClicked(View view) {
        if (callback != null) {
            callback.cancel();
        }
        dismiss();
    }

    private void onConfirmClicked(View view) {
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
        binding = DialogConfirmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public DeleteConfirmDialog() {

    }

    public DeleteConfirmDialog(ConfirmCallback callback) {
        this.callback = callback;
    }

    /**
     * Implementations must provide both methods. Only the two button presses call them, not any
     * other dismissal.
     */
    public interface ConfirmCallback {
        void cancel();

        void confirm();
    }

}
