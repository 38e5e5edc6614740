/*
 * Shows a confirm/cancel prompt and reports each show and each button tap as two analytics events,
 * one generic and one suffixed with chance, then hands the choice to an optional ConfirmCallback
 * before closing. binding is created in layout(), so initListener relies on layout having run
 * first.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogMoreThanConfirmBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.EventLogger;

public class MoreThanConfirmDialog extends BaseDialog {

    private DialogMoreThanConfirmBinding binding;

    /**
     * Appended to every event name after an underscore; when it is null, the concatenation yields
     * a name ending in "_null".
     */
    public String chance;
    public ConfirmCallback callback;

    @Override
    public void initListener() {

        binding.tvCancel.setOnClickListener(this::onCancelClick);

        binding.tvConfirm.setOnClickListener(this::onConfirmClick);

    }

    private void onCancelClick(View view) {

        EventLogger.logEvent("app_user_click_cancel");
        EventLogger.logEvent("app_user_click_cancel_" + chance);

        // The callback is optional; with the no-argument constructor it stays null and a tap only
        // logs and dismisses.
        if (callback != null) {

            callback.cancel();

        }

        dismiss();

    }

    private void onConfirmClick(View view) {

        EventLogger.logEvent("app_user_click_premium");
        EventLogger.logEvent("app_user_click_premium_" + chance);

        if (callback != null) {

            callback.confirm();

        }

        dismiss();

    }

    @Override
    public View layout() {

        EventLogger.logEvent("app_over_popup_show");
        EventLogger.logEvent("app_over_popup_show_" + chance);

        binding = DialogMoreThanConfirmBinding.inflate(getLayoutInflater());

        return binding.getRoot();

    }

    public interface ConfirmCallback {

        void confirm();

        void cancel();

    }

    public MoreThanConfirmDialog() {
    }

    public MoreThanConfirmDialog(String chance, ConfirmCallback callback) {
        this.chance = chance;
        this.callback = callback;
    }

}
