/*
 * Sync settings screen. A sync button runs ApiService.syncWithServer behind a progress dialog, and
 * two switches flip the mobile-upload and private-space flags in SpaceSettings. The switch icons
 * are always drawn from the stored flags, on resume and after each toggle, so the screen keeps no
 * switch state of its own.
 */
package com.obmeren.ui.activity;

import android.view.View;

import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityFileSyncBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;

import app.api.ApiService;
import app.prefs.SpaceSettings;
import app.util.ToastUtils;

public class FileSyncActivity extends BaseActivity {
    private ActivityFileSyncBinding bindView;

    @Override
    public View layout() {
        bindView = ActivityFileSyncBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onBackClick);
        bindView.rlSync.setOnClickListener(this::onSyncClick);

        bindView.rlSyncType.setOnClickListener(this::onSyncTypeClick);
        bindView.rlPrivate.setOnClickListener(this::onPrivateClick);
    }

    @Override
    public void onResume() {
        // Redraws both switches from SpaceSettings, so changes made on other screens show when the
        // user returns here.
        super.onResume();
        updateSyncTypeSwitch();
        updatePrivateSwitch();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSyncClick(View view) {
        ProcessDialog.show(this, "正在同步");
        // The result may arrive off the main thread, so closing the dialog and showing the toast
        // are posted with runOnUiThread. The dialog stays open until the callback fires.
        ApiService.syncWithServer(new ApiService.BooleanCallback() {
            @Override
            public void onResult(boolean suc) {
                runOnUiThread(() -> {
                    ProcessDialog.close();
                    if (suc) {
                        ToastUtils.show("同步成功");
                    } else {
                        ToastUtils.show("同步失败");
                    }
                });

            }
        });
    }

    private void updateSyncTypeSwitch() {
        if (SpaceSettings.isMobileUpload()) {
            bindView.ivSyncTypeSwitch.setImageResource(R.drawable.switch_btn_synchronize_open);
        } else {
            bindView.ivSyncTypeSwitch.setImageResource(R.drawable.switch_btn_synchronize_close);
        }
    }

    private void updatePrivateSwitch() {
        if (SpaceSettings.isPrivateSpace()) {
            bindView.ivPrivateSwitch.setImageResource(R.drawable.switch_btn_synchronize_open);
        } else {
            bindView.ivPrivateSwitch.setImageResource(R.drawable.switch_btn_synchronize_close);
        }
    }

    private void onSyncTypeClick(View view) {
        // Flips the stored flag first, then redraws the icon from the stored value; the private
        // switch below works the same way.
        SpaceSettings.setMobileUpload(!SpaceSettings.isMobileUpload());
        updateSyncTypeSwitch();
    }

    private void onPrivateClick(View view) {
        SpaceSettings.setPrivateSpace(!SpaceSettings.isPrivateSpace());
        updatePrivateSwitch();
    }
}
