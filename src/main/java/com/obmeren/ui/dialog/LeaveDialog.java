/*
 * Confirms leaving: tvBack calls LeaveCallback.onLeave() and then closes, and tvContinue only
 * closes.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogLeaveBinding;
import com.obmeren.ui.base.BaseDialog;

/**
 * 确认离开的弹窗
 */

public class LeaveDialog extends BaseDialog {
	private DialogLeaveBinding binding;
	public LeaveCallback callback;

	public LeaveDialog() {
		super();
	}

	public LeaveDialog(LeaveCallback callback) {
		this.callback = callback;
	}

	private void onBackClick(View v) {
		// The callback runs before dismiss. With the no-argument constructor it is null, and back
		// only closes the dialog.
		if (callback != null) {
			callback.onLeave();
		}

		dismiss();
	}

	private void onContinueClick(View v) {
		dismiss();
	}

	@Override
	public void initListener() {
		binding.tvBack.setOnClickListener(v -> {
			onBackClick(v);
		});
		binding.tvContinue.setOnClickListener(v -> {
			onContinueClick(v);
		});
	}

	@Override
	public View layout() {
		binding = DialogLeaveBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	public interface LeaveCallback {
		void onLeave();
	}
}
