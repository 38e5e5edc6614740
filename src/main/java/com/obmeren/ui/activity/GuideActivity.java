/*
 * Menu of four guide entries. Each entry logs the same click event and opens GuideDetailActivity
 * with its own type extra, from 1 to 4.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.view.View;

import com.obmeren.App;
import com.obmeren.gr.master.databinding.ActivityGuideBinding;
import com.obmeren.ui.base.BaseActivity;

import app.util.EventLogger;

public class GuideActivity extends BaseActivity {

    private ActivityGuideBinding bindView;

    @Override
    public View layout() {
        // The show event is logged in layout(), so it fires each time this screen's view is
        // created.
        EventLogger.logEvent("guide_list_show");
        bindView = ActivityGuideBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initListener() {
        bindView.ivBack.setOnClickListener(this::onBackClick);
        bindView.rlScanDoc.setOnClickListener(this::onScanDocClick);
        bindView.rlCard.setOnClickListener(this::onCardClick);
        bindView.rlScanWord.setOnClickListener(this::onScanWordClick);
        bindView.rlPdf.setOnClickListener(this::onPdfClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onScanDocClick(View view) {
        EventLogger.logEvent("user_click_func_guide");
        // Only the type extra differs between the four entries: 1 here, 2 for the card entry, 3
        // for scan word and 4 for PDF.
        Intent intent = new Intent(App.context, GuideDetailActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    private void onCardClick(View view) {
        EventLogger.logEvent("user_click_func_guide");
        Intent intent = new Intent(App.context, GuideDetailActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    private void onScanWordClick(View view) {
        EventLogger.logEvent("user_click_func_guide");
        Intent intent = new Intent(App.context, GuideDetailActivity.class);
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    private void onPdfClick(View view) {
        EventLogger.logEvent("user_click_func_guide");
        Intent intent = new Intent(App.context, GuideDetailActivity.class);
        intent.putExtra("type", 4);
        startActivity(intent);
    }
}
