/*
 * Two-button confirmation: cancel dismisses at once, and confirm runs the callback if one is set
 * and then dismisses. The callback can be passed to the constructor or set on the public field
 * before showing; null is allowed.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogCloseConfirmBinding;
import com.obmeren.ui.base.BaseDialog;

public class CloseConfirmDialog extends BaseDialog {
    private DialogCloseConfirmBinding binding;
    public ConfirmCallback callback;


    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        // The null check allows the no-argument constructor, in which case confirm simply closes
        // the dialog.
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
        binding = DialogCloseConfirmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public CloseConfirmDialog() {

    }

    public CloseConfirmDialog(ConfirmCallback callback) {
        this.callback = callback;
    }

    public interface ConfirmCallback {
        void confirm();
    }

}
