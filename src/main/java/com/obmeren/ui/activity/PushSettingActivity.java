/*
 * A single switch flips AppSettings' push flag on each tap and redraws its icon from the stored
 * value; initView draws the icon once when the screen opens.
 */
package com.obmeren.ui.activity;

import android.view.View;

import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityPushSettingBinding;
import com.obmeren.ui.base.BaseActivity;

import app.prefs.AppSettings;

public class PushSettingActivity extends BaseActivity{
    private ActivityPushSettingBinding binding;
    private void onCloseClick(View view){finish();}

    private void onSwitchClick(View view){
        AppSettings.setPushOpen(!AppSettings.isPushOpen());
        // The icon is chosen from a fresh read after the write, so it always shows what was stored
        // rather than a local copy of the value.
        binding.ivSwitch.setImageResource(AppSettings.isPushOpen()?R.drawable.switch_btn_address_press:R.drawable.switch_btn_address_default);
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.ivSwitch.setOnClickListener(this::onSwitchClick);
    }


    @Override
    public void initView() {
        super.initView();
        binding.ivSwitch.setImageResource(AppSettings.isPushOpen()?R.drawable.switch_btn_address_press:R.drawable.switch_btn_address_default);

    }

    @Override
    public View layout() {
        binding = ActivityPushSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
