/*
 * Offers two actions on a signature, delete or create new; each tap is forwarded to
 * `SignatureCallback` and then the dialog closes itself. `binding` is assigned in `layout()`,
 * which must run before `initListener` wires the two buttons.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogSignatureBinding;
import com.obmeren.ui.base.BaseDialog;

public class SignatureDialog extends BaseDialog {
    public SignatureCallback callback;
    private DialogSignatureBinding binding;

    public SignatureDialog() {
    }

    public SignatureDialog(SignatureCallback c) {
        this.callback = c;
    }

    @Override
    public void initListener() {
        binding.tvDelete.setOnClickListener(this::onDeleteClick);
        binding.tvNew.setOnClickListener(this::onNewClick);
    }

    @Override
    public View layout() {
        binding = DialogSignatureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * With the no-arg constructor the callback is null, and the tap then only closes the dialog.
     */
    private void onDeleteClick(View view) {
        if (callback != null) {
            callback.delete();
        }
        dismiss();
    }

    private void onNewClick(View view) {
        if (callback != null) {
            callback.onNew();
        }
        dismiss();
    }

    public interface SignatureCallback {
        void delete();
        void onNew();
    }
}
