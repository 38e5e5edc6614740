/*
 * Hosts DiscoverFragment and handles the storage-and-camera permission flow for it. A pending
 * destination is held in the public jumpClass and jumpParams. requestPermission asks for both
 * permissions with request code 100. When both are granted, onRequestPermissionsResult launches
 * the pending screen with those parameters copied as extras. If the camera permission is denied
 * permanently, it shows a dialog instead.
 */
package com.obmeren.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityDiscoverBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ApplyPermissionDialog;
import com.obmeren.ui.dialog.NoPermissionDialog;
import com.obmeren.ui.fragment.DiscoverFragment;

import java.util.Map;

public class DiscoverActivity extends BaseActivity {
    public Class<?> jumpClass;
    public Map<String, Object> jumpParams;
    private ActivityDiscoverBinding binding;

    @Override
    public View layout() {
        binding = ActivityDiscoverBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // Uses commitAllowingStateLoss so the transaction doesn't throw if state has already been
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.contain, new DiscoverFragment()).commitAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for the request made by requestPermission (code 100) are handled.
        if (requestCode == 100) {
            if (allAllow()) {
                if (jumpClass != null) {
                    Intent intent = new Intent(App.context, jumpClass);
                    if (jumpParams != null && jumpParams.size() > 0) {
                        for (Map.Entry<String, Object> entry : jumpParams.entrySet()) {
                            // Only Integer and String values become extras; values of any other
                            // type are silently dropped.
                            if (entry.getValue() instanceof Integer) {
                                intent.putExtra(entry.getKey(), (int) entry.getValue());
                            } else {
                                if (entry.getValue() instanceof String) {
                                    intent.putExtra(entry.getKey(), entry.getValue().toString());
                                }
                            }
                        }
                    }
                    startActivity(intent);
                    // Only the camera screen gets the custom camera enter and exit animation.
                    if (jumpClass.equals(CameraActivity.class)) {
                        overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
                    }
                    // Clearing the target means a later permission result won't launch it again.
                    jumpClass = null;
                }
            } else {
                //永久关闭了权限
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    NoPermissionDialog noPermissionDialog = new NoPermissionDialog();
                    noPermissionDialog.show(getSupportFragmentManager(), "");
                }
            }
        }
    }

    /**
     * Both WRITE_EXTERNAL_STORAGE and CAMERA must be granted; either one missing returns false.
     */
    public boolean allAllow() {
        int readPermission = ContextCompat.checkSelfPermission(App.context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasReadPermission = (readPermission == PackageManager.PERMISSION_GRANTED);

        int writePermission = ContextCompat.checkSelfPermission(App.context, Manifest.permission.CAMERA);
        boolean hasWritePermission = (writePermission == PackageManager.PERMISSION_GRANTED);
        return hasReadPermission && hasWritePermission;
    }

    public void requestPermission() {
        // When both are already granted this does nothing, so the caller must start the pending
        // screen itself.
        if (!allAllow()) {
            new ApplyPermissionDialog("存储权限用于访问相册,相机权限用于拍照", new ApplyPermissionDialog.PermissionCallback() {
                @Override
                public void call() {
                    ActivityCompat.requestPermissions(DiscoverActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
                }
            }).show(getSupportFragmentManager(), "");
        }
    }
}
