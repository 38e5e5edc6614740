/*
 * Shows a modal loading indicator with an optional message and keeps the latest instance in a
 * shared static field, so any caller can update or close it. The show overloads create a new
 * dialog and pass it to a fragment manager. close dismisses the held dialog and clears the field,
 * and setText rewrites the held dialog's message. layout() creates the binding that initView()
 * fills, and the spinner started there stops when the dialog is dismissed.
 */
package com.obmeren.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obmeren.gr.master.databinding.DialogProcessBinding;
import com.obmeren.ui.base.BaseDialog;

import core.common.widget.drawable.LoadingDrawable;

public class ProcessDialog extends BaseDialog {


    /**
     * Holds the most recently shown dialog; close() and setText() act only on this instance.
     */
    public static ProcessDialog dialog = null;


    private String msg;

    private DialogProcessBinding binding;
    private LoadingDrawable mProgress;
    private int[] colors = new int[]{Color.parseColor("#1081FE")};

    public ProcessDialog() {
    }

    public ProcessDialog(String msg) {
        this.msg = msg;
    }

    public static void show(FragmentActivity fragmentActivity, String msg) {
        close();
        dialog = new ProcessDialog(msg);
        dialog.show(fragmentActivity.getSupportFragmentManager(), "");
    }

    public static void show(FragmentManager fragmentManager) {
        close();
        dialog = new ProcessDialog("");
        dialog.show(fragmentManager, "");
    }

    /**
     * Calls close() first, so an earlier dialog held in the field is dismissed before it is
     * replaced.
     */
    public static void show(FragmentActivity fragmentActivity) {
        close();
        dialog = new ProcessDialog("");
        dialog.show(fragmentActivity.getSupportFragmentManager(), "");
    }

    public static void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Appends an ellipsis, so "Saving" shows as "Saving...". Any failure is swallowed, including
     * having no dialog held or no inflated view yet.
     */
    public static void setText(String msg) {
        try {
            dialog.binding.tvMsg.setText(msg + "...");
        } catch (Throwable e) {

        }
    }

    @Override
    public void initView() {
        if (!TextUtils.isEmpty(msg)) {
            binding.tvMsg.setText(msg + "...");
        }

        mProgress = new LoadingDrawable(getContext(), binding.ivProcess);
        mProgress.setBackgroundColor(Color.parseColor("#000000"));
        //加载的颜色
        mProgress.setColors(colors);
        mProgress.setRotation(0);
        binding.ivProcess.setImageDrawable(mProgress);
        mProgress.setStrokeWidth(0.5f);
        mProgress.setTrimRange(0f, 0.8f);
        mProgress.setSpeed(1f);
        mProgress.setAlpha(255);
        mProgress.start();


    }

    @Override
    public View layout() {
        binding = DialogProcessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mProgress != null) {
            ((LoadingDrawable) mProgress).stop();
        }
    }

}
