/*
 * Offers a trial or a premium purchase. It logs analytics events when it shows and for each
 * choice, then passes the choice to FreeUseCallback and closes.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogFreeUseBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.EventLogger;

/**
 * 试用或开通会员的弹窗
 */
public class FreeUseDialog extends BaseDialog {
    private DialogFreeUseBinding binding;
    public FreeUseCallback callback;
    /**
     * Appended to every event name so that reports differ by entry point; chance "scan" gives
     * app_user_click_try_scan. The no-argument constructor leaves it as "unknown".
     */
    public String chance = "unknown"; // 埋点事件名后缀

    public FreeUseDialog() {
        super();
    }

    public FreeUseDialog(String chance, FreeUseCallback callback) {
        this.chance = chance;

        this.callback = callback;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onFreeClick(View v) {
        // Each click logs a generic event and a chance-suffixed one, then calls back before
        // dismiss. A null callback from the no-argument constructor just closes the dialog.
        EventLogger.logEvent("app_user_click_try");
        EventLogger.logEvent("app_user_click_try_" + chance);

        if (callback != null) {
            callback.free();
        }

        dismiss();
    }

    private void onBuyVipClick(View v) {
        EventLogger.logEvent("app_user_click_premium");
        EventLogger.logEvent("app_user_click_premium_" + chance);

        if (callback != null) {
            callback.onBuyVip();
        }

        dismiss();
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(v -> {
            onCloseClick(v);
        });

        binding.llFree.setOnClickListener(v -> {
            onFreeClick(v);
        });

        binding.llBuyVip.setOnClickListener(v -> {
            onBuyVipClick(v);
        });
    }

    @Override
    public View layout() {
        // The show events are logged whenever layout() inflates the view, once per inflation.
        EventLogger.logEvent("app_try_premium_popup_show");
        EventLogger.logEvent("app_try_premium_popup_show_" + chance);

        binding = DialogFreeUseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    public interface FreeUseCallback {
        void free();

        void onBuyVip();
    }
}
