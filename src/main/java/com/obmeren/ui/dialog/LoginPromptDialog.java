/*
 * Prompts for login and closes itself when a "loginSucc" broadcast arrives. initView registers the
 * receiver on the application context and onDismiss unregisters it, so the two calls must pair up.
 * onDismiss also clears the static isShow flag and calls the close callback.
 */
package com.obmeren.ui.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmeren.App;
import com.obmeren.gr.master.databinding.DialogLoginPromptBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.LoginHelper;

// 登录提示弹窗，收到登录成功广播后自动关闭
public class LoginPromptDialog extends BaseDialog {
	private DialogLoginPromptBinding binding;
	public LoginPromptCallback callback;
	/**
	 * Static, so one flag serves all instances: true once layout() inflates and false again on
	 * dismissal.
	 */
	public static boolean isShow = false;

	private final LoginReceiver login = new LoginReceiver();

	public LoginPromptDialog() {
		super();
	}

	public LoginPromptDialog(LoginPromptCallback callback) {
		this.callback = callback;
	}

	@Override
	public void initListener() {
		super.initListener();

		binding.tvOk.setOnClickListener(v -> {
			// The button only starts the login. The dialog stays open until the success broadcast
			// or another dismissal.
			LoginHelper.checkAndLogin(false, null);
		});
	}

	@Override
	public void initView() {
		super.initView();

		IntentFilter l = new IntentFilter("loginSucc");
		// Registered on the application context, so the receiver must be unregistered in onDismiss
		// or it would outlive the dialog.
		App.context.registerReceiver(login, l);
	}

	@Override
	public View layout() {
		isShow = true;
		binding = DialogLoginPromptBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);

		isShow = false;
		App.context.unregisterReceiver(login);

		if (callback != null) {
			callback.close();
		}
	}

	public interface LoginPromptCallback {
		void close();
	}

	public class LoginReceiver extends BroadcastReceiver {
		private LoginReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any broadcast that matches the filter closes the dialog; the intent's content is not
			// read.
			dismiss();
		}
	}
}
