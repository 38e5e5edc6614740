/*
 * Shows the photo-translation limit prompt, logging its display from initView and one event per
 * button. Close only dismisses; buy opens the premium flow through EventTracker.openVipPage with
 * the host activity and the source "phototrans", then dismisses.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogPicTranslateLimitBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.EventLogger;
import app.util.EventTracker;

public class PicTranslateLimitDialog extends BaseDialog {


    private DialogPicTranslateLimitBinding binding;

    @Override
    public void initListener() {
        super.initListener();


        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvBuy.setOnClickListener(this::onBuyClick);


    }

    @Override
    public void initView() {
        super.initView();


        EventLogger.logEvent("phototrans_premium_popup_show");


    }

    @Override
    public View layout() {

        binding = DialogPicTranslateLimitBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }


    private void onCloseClick(View view) {
        EventLogger.logEvent("phototrans_user_close_popuop");
        dismiss();
    }


    private void onBuyClick(View view) {

        EventLogger.logEvent("phototrans_user_click_premium");
        // Called before dismiss so the dialog's host activity is still at hand when the premium
        // flow is opened.
        EventTracker.openVipPage(getActivity(), "phototrans");
        dismiss();
    }

}
