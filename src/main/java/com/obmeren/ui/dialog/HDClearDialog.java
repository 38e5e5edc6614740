/*
 * Shows a simulated progress percentage that rises by one every 80 ms from initView() until the
 * dialog is dismissed.
 */
package com.obmeren.ui.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmeren.gr.master.databinding.DialogHdClearBinding;
import com.obmeren.ui.base.BaseDialog;

public class HDClearDialog extends BaseDialog {
    private DialogHdClearBinding binding;
    public int percent = 0;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 进度停在 98% 左右，直到弹窗关闭
            if (percent == 99) {
                percent = 98;
            }
            setPercent(percent++);
            sendEmptyMessageDelayed(1, 80);
        }
    };

    @Override
    public void initView() {
        handler.sendEmptyMessage(1);
    }

    @Override
    public View layout() {
        binding = DialogHdClearBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void setPercent(int percent) {
        binding.tvPercent.setText(percent + "%");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removes the pending tick, which otherwise reposts itself forever and keeps writing to
        // the binding after dismissal.
        handler.removeCallbacksAndMessages(null);
    }
}
