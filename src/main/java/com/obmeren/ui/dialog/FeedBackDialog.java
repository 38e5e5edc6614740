/*
 * Collects feedback text and an optional email, sends both through ApiService.sendFeedback and
 * closes. layout() must create the binding before initView() and initListener() use it.
 */
package com.obmeren.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.obmeren.gr.master.databinding.DialogFeedbackBinding;
import com.obmeren.ui.base.BaseDialog;

import app.api.ApiService;
import app.util.KeyboardUtils;
import app.util.ToastUtils;

public class FeedBackDialog extends BaseDialog {
	private DialogFeedbackBinding binding;


	private void onCancelClick(View v) {
		dismiss();
	}

	private void onConfirmClick(View v) {
		String text = binding.etFeedback.getText().toString().trim();
		String email = binding.etEmail.getText().toString().trim();

		// Only the trimmed feedback text is required. The trimmed email is sent even when it is
		// empty, and after the toast the dialog stays open so the user can type.
		if (TextUtils.isEmpty(text)) {
			ToastUtils.show("请输入反馈内容");
		}

		else {
			ApiService.sendFeedback("word", text, email);
			dismiss();
		}
	}

	@Override
	public void initListener() {
		super.initListener();

		binding.tvCancel.setOnClickListener(v -> {
			onCancelClick(v);
		});
		binding.tvConfirm.setOnClickListener(v -> {
			onConfirmClick(v);
		});
	}

	@Override
	public void initView() {
		super.initView();

		// Focuses the feedback field with the keyboard raised so typing can start at once.
		KeyboardUtils.showKeyboard(binding.etFeedback);
	}

	@Override
	public View layout() {
		binding = DialogFeedbackBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

}
