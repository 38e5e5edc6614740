/*
 * A QR scanner screen: each decoded code is passed to ApiService.loginByQrCode. On success a toast
 * is shown and the screen closes. On failure the error message is shown and the screen stays open.
 * The scanner view's calls are tied to the activity lifecycle: startSpotAndShowRect on every resume,
 * stopCamera on stop and onDestroy on destroy.
 */
package com.obmeren.ui.activity;

import android.animation.ValueAnimator;
import android.view.View;

import com.obmeren.gr.master.databinding.ActivityWebPdfScanBinding;
import com.obmeren.ui.base.BaseActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import app.api.ApiService;
import app.util.ScanUtils;
import app.util.ToastUtils;

public class WebPdfScanActivity extends BaseActivity {
    private ActivityWebPdfScanBinding binding;
    public ValueAnimator lineAnimator;

    @Override
    public void initListener() {
        // 扫码结果回调
        binding.zxingView.setDelegate(new QRCodeView.Delegate() {
            // Runs on each decoded code and sends the raw string straight to the QR login call,
            // with no checks.
            @Override
            public void onScanQRCodeSuccess(String result) {
                System.out.println("qglog onScanQRCodeSuccess=" + result);
                ApiService.loginByQrCode(result, new ApiService.ResultCallback() {
                    private void handleLoginResult(boolean isSuccess, Object data) {
                        if (isSuccess) {
                            ToastUtils.show("登录成功");
                            finish();
                        } else {
                            // Shows data.toString() as the error text, so the failure callback
                            // must pass a non-null data. The activity stays open and calls
                            // startSpot on the scanner view.
                            ToastUtils.show(data.toString());
                            binding.zxingView.startSpot();
                        }
                    }

                    @Override
                    public void onResultWithData(boolean isSuccess, Object data) {
                        // The login callback can arrive off the main thread, so the toast, finish
                        // and view call are posted to ScanUtils.mainHandler.
                        ScanUtils.mainHandler.post(() -> handleLoginResult(isSuccess, data));
                    }
                });
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                // Only a toast is shown; the activity is not closed.
                System.out.println("qglog onScanQRCodeOpenCameraError");
                ToastUtils.show("识别失败");
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
                System.out.println("qglog onCameraAmbientBrightnessChanged isDark=" + isDark);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public View layout() {
        binding = ActivityWebPdfScanBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.zxingView.stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.zxingView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation and each return from
        // onStop, where stopCamera was called.
        binding.zxingView.startSpotAndShowRect();
    }
}
