/*
 * Settings screen with three on/off camera switches, each stored through AppSettings and drawn as
 * an open or closed switch image. layout() inflates the binding, initListener wires the close
 * button and the three switches, and initView paints each switch from its stored value. Every
 * click flips its stored flag and then redraws only its own switch by reading the flag back.
 */
package com.obmeren.ui.activity;

import android.view.View;

import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityScanSettingBinding;
import com.obmeren.ui.base.BaseActivity;

import app.prefs.AppSettings;

public class ScanSettingActivity extends BaseActivity {

    /**
     * Null until layout() runs; initListener and initView dereference it, so they depend on being
     * called after layout().
     */
    private ActivityScanSettingBinding bindView;

    @Override
    public View layout() {
        bindView = ActivityScanSettingBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onCloseClicked);
        bindView.ivOpenCamera.setOnClickListener(this::onOpenCameraClicked);
        bindView.ivAutoCamera.setOnClickListener(this::onAutoCameraClicked);
        bindView.ivCameraCrop.setOnClickListener(this::onCameraCropClicked);
    }

    @Override
    public void initView() {
        bindView.ivOpenCamera.setImageResource(AppSettings.isOpenCamera() ?
                R.drawable.switch_btn_synchronize_open : R.drawable.switch_btn_synchronize_close);
        bindView.ivAutoCamera.setImageResource(AppSettings.isAutoCamera() ?
                R.drawable.switch_btn_synchronize_open : R.drawable.switch_btn_synchronize_close);
        bindView.ivCameraCrop.setImageResource(AppSettings.isCameraCrop() ?
                R.drawable.switch_btn_synchronize_open : R.drawable.switch_btn_synchronize_close);
    }

    private void onCameraCropClicked(View view) {
        // The image is picked from a fresh read after the write, so the switch shows what
        // AppSettings reports rather than a local copy; the other two handlers follow the same
        // flip-then-reread pattern.
        AppSettings.setCameraCrop(!AppSettings.isCameraCrop());
        bindView.ivCameraCrop.setImageResource(AppSettings.isCameraCrop() ?
                R.drawable.switch_btn_synchronize_open : R.drawable.switch_btn_synchronize_close);
    }

    private void onAutoCameraClicked(View view) {
        AppSettings.setAutoCamera(!AppSettings.isAutoCamera());
        bindView.ivAutoCamera.setImageResource(AppSettings.isAutoCamera() ?
                R.drawable.switch_btn_synchronize_open : R.drawable.switch_btn_synchronize_close);
    }

    private void onOpenCameraClicked(View view) {
        AppSettings.setOpenCamera(!AppSettings.isOpenCamera());
        bindView.ivOpenCamera.setImageResource(AppSettings.isOpenCamera() ?
                R.drawable.switch_btn_synchronize_open : R.drawable.switch_btn_synchronize_close);
    }

    private void onCloseClicked(View view) {
        finish();
    }
}
