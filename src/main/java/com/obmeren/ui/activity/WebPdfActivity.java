/*
 * Shows the PDF web link from AppSettings, lets the user copy it, and opens WebPdfScanActivity to
 * scan a QR code. The scan first checks for camera permission. If it is missing,
 * ApplyPermissionDialog explains why and then asks the system. The permission result callback
 * opens the scanner if the permission is now granted. The back key and the close icon both finish
 * through close().
 */
package com.obmeren.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obmeren.App;
import com.obmeren.gr.master.databinding.ActivityWebPdfBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ApplyPermissionDialog;

import app.prefs.AppSettings;
import app.util.ClipboardUtil;
import app.util.EventLogger;

import org.jetbrains.annotations.NotNull;

public class WebPdfActivity extends BaseActivity {
    private ActivityWebPdfBinding binding;

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.rlCopyLink.setOnClickListener(this::onCopyLinkClick);
        binding.rlScan.setOnClickListener(this::onScanClick);
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvLink.setText(AppSettings.getPdfUrl());
    }

    @Override
    public View layout() {
        // Logging here records the page-show event once per creation, before the view is built.
        EventLogger.logEvent("webconvert_page_show");
        binding = ActivityWebPdfBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true so the event is consumed here rather than by the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 点击关闭
    private void onCloseClick(View view) {
        close();
    }

    // 点击复制链接
    private void onCopyLinkClick(View view) {
        copyLink();
    }

    private void close() {
        finish();
    }

    private void copyLink() {
        EventLogger.logEvent("webconvert_user_click_copy");
        ClipboardUtil.copyToClipboard(AppSettings.getPdfUrl());
    }

    // 点击扫一扫
    private void onScanClick(View view) {
        scan();
    }

    private void scan() {
        EventLogger.logEvent("webconvert_user_click_scan");
        // App.context is used both for the permission check and for the Intent that starts the
        // scanner.
        if (ContextCompat.checkSelfPermission(App.context,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(App.context, WebPdfScanActivity.class));
        } else {
            // The system request is only made after the user confirms this dialog. It uses request
            // code 100.
            new ApplyPermissionDialog("相机权限用于拍照", new ApplyPermissionDialog.PermissionCallback() {
                @Override
                public void call() {
                    ActivityCompat.requestPermissions(WebPdfActivity.this,
                            new String[]{Manifest.permission.CAMERA}, 100);
                }
            }).show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions,
            @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads the current permission state instead of requestCode or grantResults, so the
        // scanner opens on any permission result once the camera is granted. A denial does
        // nothing.
        if (ContextCompat.checkSelfPermission(App.context,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(App.context, WebPdfScanActivity.class));
        }
    }
}
