/*
 * "Saved" page shown after a result is saved (ScannerCountResultActivity): the title and the
 * saved picture from the "title" and "path" extras, and a close button.
 */
package com.obmeren.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmeren.gr.master.R;
import com.obmeren.ui.base.BaseActivity;

import java.io.File;

public class AdResultActivity extends BaseActivity {

    @Override
    public View layout() {
        return getLayoutInflater().inflate(R.layout.activity_ad_result, null);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        String path = getIntent().getStringExtra("path");
        if (path != null) {
            Glide.with(this).load(new File(path)).into((ImageView) findViewById(R.id.ivImg));
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());
    }
}
