/*
 * A plain contact screen: the close button finishes it, and the copy button puts a fixed contact
 * email address on the clipboard.
 */
package com.obmeren.ui.activity;

import android.view.View;

import com.obmeren.gr.master.databinding.ActivityEmailBinding;
import com.obmeren.ui.base.BaseActivity;

import app.util.ClipboardUtil;

public class EmailActivity extends BaseActivity {
    private ActivityEmailBinding bindView;

    @Override
    public View layout() {
        bindView = ActivityEmailBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindView.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is a constant in the code; changing it means editing this string.
                ClipboardUtil.copyToClipboard("contact@company.example");
            }
        });
    }
}
