/*
 * Offers three choices: close, free use, or buy VIP. Free use and buy VIP both dismiss first and
 * then call the matching callback method. Close only dismisses and calls nothing.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogConvertFreeUseBinding;
import com.obmeren.ui.base.BaseDialog;

public class ConvertFreeUseDialog extends BaseDialog {

    private DialogConvertFreeUseBinding binding;

    /**
     * Null when the dialog was recreated by the framework; the choices then only dismiss.
     */
    private ChoiceCallback callback;


    private void onCloseClicked(View view){
        dismiss();
    }

    private void onFreeUseClicked(View view){
        // Dismiss comes before the callback, so the callback runs after the dismissal has already
        // been requested.
        dismiss();
        if (callback != null) callback.onFreeUse();
    }

    private void onBuyVipClicked(View view){
        dismiss();
        if (callback != null) callback.onBuyVip();
    }

    public ConvertFreeUseDialog() {
    }

    public ConvertFreeUseDialog(ChoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(this::onCloseClicked);
        binding.ivFreeUse.setOnClickListener(this::onFreeUseClicked);
        binding.ivBuyVip.setOnClickListener(this::onBuyVipClicked);
    }

    @Override
    public View layout() {
        binding = DialogConvertFreeUseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public interface ChoiceCallback{
        void onFreeUse();
        void onBuyVip();
    }
}
