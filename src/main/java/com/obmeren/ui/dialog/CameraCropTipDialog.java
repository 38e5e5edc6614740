/*
 * Tip dialog that lets the user pick one of two camera crop modes. Each option writes the
 * AppSettings camera crop flag at once and redraws both icons, so exactly one of them is blue.
 * Confirm marks the tip as not to be shown again and closes the dialog, and every dismissal calls
 * the callback. Because BaseDialog is not cancelable by default, confirm is the normal way out.
 */
package com.obmeren.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.DialogCameraCropTipBinding;
import com.obmeren.ui.base.BaseDialog;

import app.prefs.AppSettings;

public class CameraCropTipDialog extends BaseDialog {

    private DialogCameraCropTipBinding binding;

    private DismissCallback callback;


    /**
     * Option 1 stores true and option 2 stores false. The setting changes on tap, even if the
     * dialog is later closed some other way.
     */
    private void onChoose1Clicked(View view){
        AppSettings.setCameraCrop(true);
        init();
    }

    private void onChoose2Clicked(View view){
        AppSettings.setCameraCrop(false);
        init();
    }

    private void onConfirmClicked(View view){
        // Only confirm clears the show flag; picking an option on its own does not.
        AppSettings.setCameraCropTipShow(false);
        dismiss();
    }

    /**
     * The icons mirror each other: when isCameraCrop is true, option 1 is blue and option 2 grey,
     * and the reverse when it is false.
     */
    private void init(){
        binding.ivChoose1.setImageResource(AppSettings.isCameraCrop() ? R.drawable.choose_btn_crop_blue : R.drawable.choose_btn_crop_grey);
        binding.ivChoose2.setImageResource(AppSettings.isCameraCrop() ? R.drawable.choose_btn_crop_grey : R.drawable.choose_btn_crop_blue);
    }

    public CameraCropTipDialog(){
    }

    public CameraCropTipDialog(DismissCallback callback){
        this.callback = callback;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.llChoose1.setOnClickListener(this::onChoose1Clicked);
        binding.llChoose2.setOnClickListener(this::onChoose2Clicked);
        binding.tvConfirm.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public void initView() {
        super.initView();
        init();
    }

    @Override
    public View layout() {
        binding = DialogCameraCropTipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // callback is absent when the dialog was recreated by the framework.
        if (callback != null) {
            callback.call();
        }
    }

    public interface DismissCallback {
        void call();
    }
}
