/*
 * Tells the user a permission is missing and, on confirm, opens the system's app-details settings
 * screen for this package so it can be granted there, then closes itself. The show event is logged
 * in layout(), once per inflation.
 */
package com.obmeren.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.databinding.DialogNoPermissionBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.EventLogger;

public class NoPermissionDialog extends BaseDialog {

    private DialogNoPermissionBinding binding;

    @Override
    public void initListener() {

        binding.tvConfirm.setOnClickListener(this::onSettingsClick);

    }

    private void onSettingsClick(View view) {

        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI takes the form package:<package name>, which selects this app's own details
        // page.
        localIntent.setData(Uri.fromParts("package", App.context.getPackageName(), null));
        startActivity(localIntent);

        dismiss();

    }

    @Override
    public View layout() {

        EventLogger.logEvent(protoConstants.app_privacy_popup_show);

        binding = DialogNoPermissionBinding.inflate(getLayoutInflater());

        return binding.getRoot();

    }

}
