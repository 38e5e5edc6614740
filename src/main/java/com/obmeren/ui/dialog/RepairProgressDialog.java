/*
 * Shows a timed percentage for a file repair, driven only by a clock. The constructor sets 25
 * seconds per page, and initView() starts a main-looper handler that ticks once per second.
 * Dismissal stops the ticks and clears the static exist flag that layout() set.
 */
package com.obmeren.ui.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmeren.gr.master.databinding.DialogRepairProgressBinding;
import com.obmeren.ui.base.BaseDialog;

public class RepairProgressDialog extends BaseDialog {

    private DialogRepairProgressBinding binding;


    public String fileName;
    public int totalSecond;
    public int currSecond;
    public static boolean exist;

    public RepairProgressDialog() {
    }

    public RepairProgressDialog(String name, int pageCount) {
        fileName = name;
        totalSecond = (int) ((pageCount * 25));
    }


    // Simulated progress: one tick per second, capped at 99%
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            currSecond++;

            // With 2 pages the total is 50 s, so each tick adds 2%. Tick 50 would give 100 but is
            // held at 99, which ends the ticks and leaves "99%" showing.
            int progress = (int) (1f * currSecond / totalSecond * 100);

            if (progress > 99) {
                progress = 99;
            }

            binding.tvProgress.setText(progress + "%");

            if (progress != 99) {
                sendEmptyMessageDelayed(1, 1000);
            }

        }
    };

    @Override
    public void initView() {
        super.initView();

        binding.tvTitle.setText(fileName);

        handler.sendEmptyMessage(1);

    }

    @Override
    public View layout() {
        exist = true;
        binding = DialogRepairProgressBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.tvCompleteTip.setOnClickListener(this::onCompleteClick);
    }

    private void onCompleteClick(View view) {
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        exist = false;
        // Removing pending messages stops later ticks from updating the view after dismissal.
        handler.removeCallbacksAndMessages(null);
    }
}
