/*
 * Follows the same pattern as the paper guide dialog but with the head image and its own flag: any
 * tap on the root or the close icon dismisses it, and onDismiss calls
 * AppSettings.markPaperGuideHead once per dismissal. layout() inflates binding, which initView and
 * initListener then use.
 */
package com.obmeren.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.DialogPaperworkGuideHeadBinding;
import com.obmeren.ui.base.BaseDialog;

import com.bumptech.glide.Glide;
import app.prefs.AppSettings;

public class PaperGuideHeadDialog extends BaseDialog {


    private DialogPaperworkGuideHeadBinding binding;


    @Override
    public void initListener() {
        super.initListener();

        binding.getRoot().setOnClickListener(this::onRootClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);

    }

    @Override
    public void initView() {
        super.initView();
        Glide.with(this).asGif().load(R.drawable.paper_guide_head).into(binding.ivImg);

    }

    @Override
    public View layout() {

        binding = DialogPaperworkGuideHeadBinding.inflate(getLayoutInflater());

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

        // Runs for every dismissal, including ones not triggered by the two click handlers, so the
        // flag does not depend on how the user closed the dialog.
        AppSettings.markPaperGuideHead();

    }

    @Override
    public boolean isCancel() {
        return true;
    }

}
