/*
 * Result dialog shown when a photo repair or a moving-photo job has finished: it says the result
 * is saved and offers to open it. Open only records the choice and dismisses; onDismiss then calls
 * the callback, so the result screen opens after the dialog has closed. The static exist flag is
 * true from construction until dismissal, which lets BaseActivity skip a second copy.
 */
package com.obmeren.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmeren.gr.master.databinding.DialogConvertSuccBinding;
import com.obmeren.ui.base.BaseDialog;

public class RepairSuccDialog extends BaseDialog {

    public static boolean exist = false;

    private DialogConvertSuccBinding binding;

    public OpenCallback callback;

    private boolean open;

    @Override
    public void initListener() {
        super.initListener();
        binding.tvOpen.setOnClickListener(this::onOpenClicked);
        binding.tvShare.setOnClickListener(view -> dismiss());
    }

    private void onOpenClicked(View view) {
        open = true;
        dismiss();
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvInfo.setText("处理完成，已存至首页");
        binding.tvShare.setText("关闭");
    }

    @Override
    public View layout() {
        binding = DialogConvertSuccBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public RepairSuccDialog() {

    }

    public RepairSuccDialog(OpenCallback callback) {
        exist = true;
        this.callback = callback;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        exist = false;
        if (open && callback != null) {
            callback.onOpen();
        }
    }

    public interface OpenCallback {
        void onOpen();
    }
}
