/*
 * Contact screen: the close icon finishes it, and tapping the copy text puts the fixed support
 * email address on the clipboard.
 */
package com.obmeren.ui.activity;

import android.view.View;

import com.obmeren.gr.master.databinding.ActivityContactBinding;
import com.obmeren.ui.base.BaseActivity;

import app.util.ClipboardUtil;

public class ContactActivity extends BaseActivity {

    private ActivityContactBinding bindView;

    @Override
    public View layout() {
        bindView = ActivityContactBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        // The address copied is a fixed literal, not read from settings.
        bindView.tvCopy.setOnClickListener(view -> ClipboardUtil.copyToClipboard("support@mail.example"));
    }

    private void onCloseClick(View view) {
        finish();
    }
}
