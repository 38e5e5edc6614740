/*
 * Feedback page opened from the profile's contact row: the feedback service's web form in a
 * WebView, with a back button that finishes the screen.
 */
package com.obmeren.ui.activity;

import android.view.View;

import com.obmeren.gr.master.databinding.ActivityFeedbackBinding;
import com.obmeren.ui.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    /**
     * The feedback service the app already posts to (RepairTaskRunner, RateNextDialog).
     */
    private static final String FEEDBACK_URL = "https://feedback.example/";
    private ActivityFeedbackBinding binding;

    @Override
    public View layout() {
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.loadUrl(FEEDBACK_URL);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
