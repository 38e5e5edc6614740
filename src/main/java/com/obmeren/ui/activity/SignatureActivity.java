/*
 * Signature capture screen: the user draws on signatureView or clears it, and on completion the
 * drawing is handed on through static ScanState fields before the screen finishes. Completion
 * depends on UserSettings.isVip(), and the VIP tip is refreshed in onResume.
 */
package com.obmeren.ui.activity;

import android.view.View;

import com.obmeren.gr.master.databinding.ActivitySignatureBinding;
import com.obmeren.ui.base.BaseActivity;

import app.prefs.ScanState;
import app.prefs.UserSettings;
import app.util.EventTracker;

public class SignatureActivity extends BaseActivity {

    private ActivitySignatureBinding bindView;

    @Override
    public View layout() {
        bindView = ActivitySignatureBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onCloseClicked);
        bindView.tvClear.setOnClickListener(this::onClearClicked);
        bindView.tvComplete.setOnClickListener(this::onCompleteClicked);
    }

    private void onCompleteClicked(View view) {
        // Non-VIP users only trigger an EventTracker event and stay on the screen, leaving
        // ScanState untouched.
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "signature");
            return;
        }
        ScanState.signatureStrokes = bindView.signatureView.getResult();
        // Stores the pad's width divided by its height, e.g. 900 by 300 gives 3.0; the 1f forces
        // float division so the fraction is kept.
        ScanState.strokeWidth = bindView.signatureView.getWidth() * 1f / bindView.signatureView.getHeight();
        finish();
    }

    private void onClearClicked(View view) {
        bindView.signatureView.clear();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindView.ivVipTip.setVisibility(UserSettings.isVip() ? View.GONE : View.VISIBLE);
    }
}
