/*
 * Shows a single-button notice, logs its display when the layout is inflated, and on confirm runs
 * the PrivateFolderCallback and closes.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogPrivateFolderBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.EventLogger;

public class PrivateFolderDialog extends BaseDialog {

    private DialogPrivateFolderBinding binding;

    public PrivateFolderCallback callback;

    @Override
    public void initListener() {

        binding.tvConfirm.setOnClickListener(this::onConfirmClick);

    }

    private void onConfirmClick(View view) {

        // callback is null when the dialog was recreated by the fragment manager through the
        // no-argument constructor.
        if (callback != null) {
            callback.call();
        }

        dismiss();

    }

    @Override
    public View layout() {

        EventLogger.logEvent("app_pdf_convert_popup_show");

        binding = DialogPrivateFolderBinding.inflate(getLayoutInflater());

        return binding.getRoot();

    }

    @FunctionalInterface
    public interface PrivateFolderCallback {

        void call();

    }

    public PrivateFolderDialog() {
    }

    public PrivateFolderDialog(PrivateFolderCallback callback) {
        this.callback = callback;
    }

}
