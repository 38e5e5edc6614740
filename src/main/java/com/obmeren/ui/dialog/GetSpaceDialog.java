/*
 * Asks for confirmation: confirm calls GetSpaceCallback.confirm() before closing, and cancel only
 * closes.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.databinding.DialogGetSpaceBinding;
import com.obmeren.ui.base.BaseDialog;

public class GetSpaceDialog extends BaseDialog {
	private DialogGetSpaceBinding binding;
	public GetSpaceCallback callback;

	public GetSpaceDialog() {
		super();
	}

	public GetSpaceDialog(GetSpaceCallback callback) {
		this.callback = callback;
	}

	private void onCancelClick(View v) {
		dismiss();
	}

	private void onConfirmClick(View v) {
		// The no-argument constructor leaves callback null, so confirm then only dismisses.
		if (callback != null) {
			callback.confirm();
		}

		dismiss();
	}

	@Override
	public void initListener() {
		binding.tvCancel.setOnClickListener(v -> {
			onCancelClick(v);
		});
		binding.tvConfirm.setOnClickListener(v -> {
			onConfirmClick(v);
		});
	}

	@Override
	public View layout() {
		binding = DialogGetSpaceBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}
	public interface GetSpaceCallback {
		void confirm();
	}
}
