/*
 * Result dialog shown after a conversion: it displays the file name and offers share or open. The
 * buttons only record the choice in operator and dismiss; onDismiss then passes that value to the
 * callback, so the action runs after the dialog closes. The static exist flag is set in the
 * constructor and cleared on dismiss, which lets BaseActivity skip a second copy.
 */
package com.obmeren.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmeren.gr.master.databinding.DialogConvertSuccBinding;
import com.obmeren.ui.base.BaseDialog;

import app.prefs.AppSettings;
import app.util.EventLogger;

public class ConvertSuccDialog extends BaseDialog {

    /**
     * Shared by all instances: true from construction until onDismiss.
     */
    public static boolean exist = false;

    private DialogConvertSuccBinding binding;

    public String fileName;

    public OperationCallback2 callback;

    /**
     * 0 until a button is pressed, then 1 for share and 2 for open.
     */
    public int operator;

    private void onShareClicked(View view) {
        // Either button turns the convert tip off, so BaseActivity.convertSucc ignores further
        // broadcasts until ConvertProgressDialog turns it on again.
        AppSettings.setConvertTip(false);
        operator = 1;
        dismiss();
    }

    private void onOpenClicked(View view) {
        AppSettings.setConvertTip(false);
        operator = 2;
        dismiss();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvShare.setOnClickListener(this::onShareClicked);
        binding.tvOpen.setOnClickListener(this::onOpenClicked);
    }

    @Override
    public void initView() {
        super.initView();
        // Closes any ProcessDialog still showing when this dialog's view is built.
        ProcessDialog.close();
        binding.tvInfo.setText(fileName + "已存至首页");
    }

    @Override
    public View layout() {
        EventLogger.logEvent("app_pdf_convert_finish_popup_show");
        binding = DialogConvertSuccBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public ConvertSuccDialog() {

    }

    public ConvertSuccDialog(String fileName, OperationCallback2 callback) {
        // Set at construction rather than in show, so the check in BaseActivity also covers the
        // gap before the fragment is attached.
        exist = true;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        exist = false;
        // callback is null when the no-argument constructor was used; dismissal then only clears
        // exist.
        if(callback != null){
            callback.onOperationChosen(operator);
        }
    }

    public interface OperationCallback2 {
        void onOperationChosen(int operator);
    }
}
