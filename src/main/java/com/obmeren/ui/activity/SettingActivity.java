/*
 * Settings screen that only hosts ProfileFragment: no listeners are set, and initView puts a new
 * fragment into R.id.contain with replace, so a repeat call swaps the fragment rather than
 * stacking another.
 */
package com.obmeren.ui.activity;

import android.view.View;

import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivitySettingBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.fragment.ProfileFragment;

public class SettingActivity extends BaseActivity {

    @Override
    public View layout() {
        ActivitySettingBinding bindView = ActivitySettingBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.contain, new ProfileFragment()).commit();
    }
}
