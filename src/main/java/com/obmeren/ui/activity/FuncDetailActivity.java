/*
 * Function-detail screen with a close button; during setup it sizes the top image's height from
 * the screen width.
 */
package com.obmeren.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.obmeren.gr.master.databinding.ActivityFuncDetailBinding;
import com.obmeren.ui.base.BaseActivity;

import app.util.ScanUtils;

public class FuncDetailActivity extends BaseActivity {
    private ActivityFuncDetailBinding binding;

    @Override
    public View layout() {
        binding = ActivityFuncDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initView() {
        super.initView();

        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) binding.ivTopImg.getLayoutParams();
        topParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The height is the screen width minus 24dp, divided by 4.393. For example, a 1080 px
        // screen at density 3 gives (1080 - 72) / 4.393, about 229 px after truncation.
        topParams.height = (int) ((ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(24.0)) / 4.393f);
        binding.ivTopImg.setLayoutParams(topParams);
    }

    private void onBackClick(View view) {
        finish();
    }
}
