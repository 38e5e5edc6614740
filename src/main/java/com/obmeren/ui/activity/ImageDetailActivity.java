/*
 * Displays one image file, whose path comes from the "path" extra read in layout(), sized to the
 * bitmap's pixel width, with buttons to close the screen or share the file through ShareUtils.
 */
package com.obmeren.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.obmeren.gr.master.databinding.ActivityImgDetailBinding;
import com.obmeren.ui.base.BaseActivity;

import app.util.ScanUtils;
import app.util.ShareUtils;

public class ImageDetailActivity extends BaseActivity {
    public String path;
    private ActivityImgDetailBinding bindView;

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bindView.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareImage(path);
            }
        });
    }

    @Override
    public void initView() {
        // The file is decoded once here. Its width goes through a px to dp to px round trip in
        // ScanUtils and becomes the view width, and the same bitmap is then handed to Glide
        // instead of loading the path again.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bindView.ivResultImg.getLayoutParams();
        Bitmap bit = BitmapFactory.decodeFile(path);
        if (bit == null) {
            return;
        }
        int width = bit.getWidth();
        int dpWidth = ScanUtils.pxToDp(width);
        int newPxWidth = ScanUtils.dpToPxInt(dpWidth);
        layoutParams.width = newPxWidth;
        bindView.ivResultImg.setLayoutParams(layoutParams);
        Glide.with(ImageDetailActivity.this).load(bit).into(bindView.ivResultImg);
    }

    @Override
    public View layout() {
        // path and bindView are set here, so this must run before initView and initListener, which
        // both use them.
        path = getIntent().getStringExtra("path");
        bindView = ActivityImgDetailBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }
}
