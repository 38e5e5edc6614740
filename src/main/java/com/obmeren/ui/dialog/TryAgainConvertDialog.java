/*
 * Offers a choice between buying and trying again; each button forwards to OnConvertRetryListener
 * and then closes the dialog, while the close icon only dismisses without notifying.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogTryAgainConvertBinding;
import com.obmeren.ui.base.BaseDialog;

public class TryAgainConvertDialog extends BaseDialog {

    private DialogTryAgainConvertBinding binding;
    private OnConvertRetryListener callback;

    public TryAgainConvertDialog() {
    }

    /**
     * With the no-arg constructor, used when the framework recreates the dialog, both buttons
     * only dismiss.
     */
    public TryAgainConvertDialog(OnConvertRetryListener callback) {
        this.callback = callback;
    }

    @Override
    public View layout() {
        binding = DialogTryAgainConvertBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvBuy.setOnClickListener(this::onBuyClick);
        binding.tvTry.setOnClickListener(this::onTryClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onBuyClick(View view) {
        if (callback != null) callback.onBuy();
        dismiss();
    }

    private void onTryClick(View view) {
        if (callback != null) callback.onTry();
        dismiss();
    }

    public interface OnConvertRetryListener {
        void onBuy();

        void onTry();
    }
}
