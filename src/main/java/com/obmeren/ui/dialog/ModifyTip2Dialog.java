/*
 * Shows a second hint that closes on a tap on its root view; isCancel() returns true to the base
 * class.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogModifyTip2Binding;
import com.obmeren.ui.base.BaseDialog;

/**
 * 涂改Tip2
 */
public class ModifyTip2Dialog extends BaseDialog {
    private DialogModifyTip2Binding binding;

    private void onRootClick(View v) {
        dismiss();
    }

    @Override
    public void initListener() {
        super.initListener();

        // The listener sits on the root, so a tap anywhere that no child view consumes dismisses
        // the hint.
        binding.getRoot().setOnClickListener(v -> {
            onRootClick(v);
        });
    }

    @Override
    public View layout() {
        binding = DialogModifyTip2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isCancel() {
        return true;
    }
}
