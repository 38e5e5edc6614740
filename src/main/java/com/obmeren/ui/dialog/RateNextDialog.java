/*
 * Collects written feedback after a low rating and sends it through ThreadUtil.execute. A text
 * watcher switches both buttons between default and pressed styles, depending on whether the
 * trimmed text is empty. Send needs non-empty text; it then starts feedback() and dismisses.
 * Cancel only logs an event and dismisses.
 */
package com.obmeren.ui.dialog;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obmeren.bean.FeedbackRequest;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.DialogRateNextBinding;
import com.obmeren.ui.base.BaseDialog;

import app.prefs.AppSettings;
import app.api.ApiClient;
import app.api.ApiService;
import app.net.HttpUtil;
import app.util.EventLogger;
import app.util2.ThreadUtil;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RateNextDialog extends BaseDialog {

    private DialogRateNextBinding binding;


    @Override
    public void initView() {
        super.initView();
        EventLogger.logEventWithParams("feedback_noad_popup_show", null);
        setCancelable(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvSend.setOnClickListener(this::onSendClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims before testing, so text made only of spaces keeps the default styles.
                String string = binding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    binding.tvCancel.setTextColor(Color.parseColor("#CDCFCE"));
                    binding.tvSend.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvCancel.setBackgroundResource(R.drawable.feedback_cancel_default);
                    binding.tvSend.setBackgroundResource(R.drawable.feedback_send_default);
                } else {
                    binding.tvCancel.setTextColor(Color.parseColor("#9B9F9E"));
                    binding.tvSend.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvCancel.setBackgroundResource(R.drawable.feedback_cancel_press);
                    binding.tvSend.setBackgroundResource(R.drawable.feedback_send_press);

                }

            }
        });
    }


    private void onSendClick(View view) {
        EventLogger.logEventWithParams("user_click_qs_feedback", null);
        // Marks the user as rated before the empty-text check, so even a refused send makes
        // RateDialog.canShow() return false from then on.
        AppSettings.setRated(true);

        String string = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(string)) {
            ToastUtils.show("请输入反馈内容");
        } else {
            feedback();
            dismiss();
        }
    }

    private void onCancelClick(View view) {
        EventLogger.logEventWithParams("user_click_cancel", null);
        dismiss();

    }

    /**
     * Reads and trims both fields again inside the task instead of reusing the text checked in
     * onSendClick().
     */
    private void feedback() {


        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                String content = binding.etContent.getText().toString().trim();
                String phone = binding.etPhone.getText().toString().trim();

                // The contact event is logged only when a contact was typed; an empty contact is
                // still sent as an empty string.
                if (!TextUtils.isEmpty(phone)) {
                    EventLogger.logEvent("feedback_user_input_contact");
                }

                Map<String, String> params = new HashMap<>();
                params.put("biz", "feedback");
                params.put("content", content);
                params.put("contact", phone);

                HashMap<String, String> data = new HashMap<>();


                // Wraps the form fields and the device info from ApiService.buildDevice() in a
                // FeedbackRequest, converts it to JSON with the shared Gson instance and sends it
                // as the single "request" form value.
                data.put("request", ApiClient.gson.toJson(new FeedbackRequest(ApiService.buildDevice(), params)));


                HttpUtil.INSTANCE.uploadFile("https://feedback.example/api/v1/feedback/commit", null, data, null, null);
                ToastUtils.show("反馈成功");

            }
        });


    }

    @Override
    public View layout() {
        binding = DialogRateNextBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
