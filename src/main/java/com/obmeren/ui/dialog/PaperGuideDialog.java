/*
 * Displays the paper guide image and closes on a tap anywhere on the root or on the close icon.
 * Whatever path closes it, onDismiss records the showing through AppSettings.markPaperGuide.
 * binding is assigned in layout(), which must run before initListener and initView use it.
 */
package com.obmeren.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.DialogPaperworkGuideBinding;
import com.obmeren.ui.base.BaseDialog;

import com.bumptech.glide.Glide;
import app.prefs.AppSettings;

public class PaperGuideDialog extends BaseDialog {


    private DialogPaperworkGuideBinding binding;


    @Override
    public void initListener() {
        super.initListener();

        binding.getRoot().setOnClickListener(this::onRootClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);

    }

    @Override
    public void initView() {
        super.initView();
        Glide.with(this).asGif().load(R.drawable.paper_guide).into(binding.ivImg);

    }

    @Override
    public View layout() {

        binding = DialogPaperworkGuideBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }


    private void onRootClick(View view) {

        dismiss();
    }


    private void onCloseClick(View view) {

        dismiss();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Placed in onDismiss rather than in the click handlers so the flag is also written when
        // the dialog is dismissed by other means.
        AppSettings.markPaperGuide();

    }

    @Override
    public boolean isCancel() {
        return true;
    }

}
