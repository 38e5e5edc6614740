/*
 * First step of account deletion: close finishes the screen, and the destroy button continues to
 * the verification screen only when a phone number is stored.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obmeren.App;
import com.obmeren.gr.master.databinding.ActivityDestoryAccountBinding;
import com.obmeren.ui.base.BaseActivity;

import app.prefs.UserSettings;
import app.util.ToastUtils;

public class DestroyAccountActivity extends BaseActivity {
    private ActivityDestoryAccountBinding binding;

    @Override
    public View layout() {
        binding = ActivityDestoryAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvDestroy.setOnClickListener(this::onDestroyClick);
    }

    private void onDestroyClick(View view) {
        // With no stored phone there is nowhere to send a code, so the user is told to bind one
        // first.
        if (TextUtils.isEmpty(UserSettings.getUserPhone())) {
            ToastUtils.show("请先绑定手机号码");
        } else {
            startActivity(new Intent(App.context, DestroyAccountNextActivity.class));
        }
    }

    private void onCloseClick(View view) {
        finish();
    }
}
