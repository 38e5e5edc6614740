/*
 * Collects user feedback from two groups of five toggles plus three text fields and sends it as
 * one JSON string. Each toggle handler flips its own boolean and swaps its icon between the
 * pressed and default drawables, so the icon always shows the flag's current value. Submit checks
 * that the third field is long enough, puts all ten flags and the three texts into a JSONObject,
 * passes it to ApiService.sendFeedback and then ApiService.refreshStorageExpansion, and closes the
 * screen.
 */
package com.obmeren.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityFeedbackSpaceBinding;
import com.obmeren.ui.base.BaseActivity;

import app.api.ApiService;
import app.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackSpaceActivity extends BaseActivity {
    private ActivityFeedbackSpaceBinding bindView;
    /**
     * The flags start false, change only in the toggle handlers and are read only when Submit is
     * pressed.
     */
    public boolean ll1FileSelect;
    public boolean ll1ConvertSelect;
    public boolean ll1WordSelect;
    public boolean ll1CardCopySelect;
    public boolean ll1OtherSelect;
    public boolean ll2FileSelect;
    public boolean ll2ConvertSelect;
    public boolean ll2WordSelect;
    public boolean ll2CardCopySelect;
    public boolean ll2OtherSelect;

    @Override
    public View layout() {
        bindView = ActivityFeedbackSpaceBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.ll1File.setOnClickListener(this::onFile1Click);
        bindView.ll1Convert.setOnClickListener(this::onConvert1Click);
        bindView.ll1Word.setOnClickListener(this::onWord1Click);
        bindView.ll1CardCopy.setOnClickListener(this::onCardCopy1Click);
        bindView.ll1Other.setOnClickListener(this::onOther1Click);

        bindView.ll2File.setOnClickListener(this::onFile2Click);
        bindView.ll2Convert.setOnClickListener(this::onConvert2Click);
        bindView.ll2Word.setOnClickListener(this::onWord2Click);
        bindView.ll2CardCopy.setOnClickListener(this::onCardCopy2Click);
        bindView.ll2Other.setOnClickListener(this::onOther2Click);
        bindView.tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Pattern shared by all ten toggles: the first tap turns false into true and shows the press
     * drawable, and a second tap returns it to false and the default drawable.
     */
    private void onFile1Click(View v) {
        ll1FileSelect = !ll1FileSelect;
        if (ll1FileSelect) {
            bindView.iv1File.setImageResource(R.drawable.choose_btn_survey_press);
        } else {
            bindView.iv1File.setImageResource(R.drawable.choose_btn_survey_default);
        }
    }

    private void onConvert1Click(View v) {
        ll1ConvertSelect = !ll1ConvertSelect;
        if (ll1ConvertSelect) {
            bindView.iv1Convert.setImageResource(R.drawable.choose_btn_survey_press);
        } else {
            bindView.iv1Convert.setImageResource(R.drawable.choose_btn_survey_default);
        }
    }

    private void onWord1Click(View v) {
        ll1WordSelect = !ll1WordSelect;
        if (ll1WordSelect) {
            bindView.iv1Word.setImageResource(R.drawable.choose_btn_survey_press);
        } else {
            bindView.iv1Word.setImageResource(R.drawable.choose_btn_survey_default);
        }
    }

    private void onCardCopy1Click(View v) {
        ll1CardCopySelect = !ll1CardCopySelect;
        if (ll1CardCopySelect) {
            bindView.iv1CardCopy.setImageResource(R.drawable.choose_btn_survey_press);
        } else {
            bindView.iv1CardCopy.setImageResource(R.drawable.choose_btn_survey_default);
        }
    }

    private void onOther1Click(View v) {
        ll1OtherSelect = !ll1OtherSelect;
        if (ll1OtherSelect) {
            bindView.iv1Other.setImageResource(R.drawable.choose_btn_survey_press);
        } else {
            bindView.iv1Other.setImageResource(R.drawable.choose_btn_survey_default);
        }
    }

    /**
     * The second group works like the first but its flags are reported under the ll2 keys.
     */
    private void onFile2Click(View v) {
        ll2FileSelect = !ll2FileSelect;
        if (ll2FileSelect) {
            bindView.iv2File.setImageResource(R.drawable.choose_btn_survey_press);
        } else {
            bindView.iv2File.setImageResource(R.drawable.choose_btn_survey_default);
        }
    }

    private void onConvert2Click(View v) {
        ll2ConvertSelect = !ll2ConvertSelect;
        if (ll2ConvertSelect) {
            bindView.iv2Convert.setImageResource(R.drawable.choose_btn_survey_press);
        } else {
            bindView.iv2Convert.setImageResource(R.drawable.choose_btn_survey_default);
        }
    }

    private void onWord2Click(View v) {
        ll2WordSelect = !ll2WordSelect;
        if (ll2WordSelect) {
            bindView.iv2Word.setImageResource(R.drawable.choose_btn_survey_press);
        } else {
            bindView.iv2Word.setImageResource(R.drawable.choose_btn_survey_default);
        }
    }

    private void onCardCopy2Click(View v) {
        ll2CardCopySelect = !ll2CardCopySelect;
        if (ll2CardCopySelect) {
            bindView.iv2CardCopy.setImageResource(R.drawable.choose_btn_survey_press);
        } else {
            bindView.iv2CardCopy.setImageResource(R.drawable.choose_btn_survey_default);
        }
    }

    private void onOther2Click(View v) {
        ll2OtherSelect = !ll2OtherSelect;
        if (ll2OtherSelect) {
            bindView.iv2Other.setImageResource(R.drawable.choose_btn_survey_press);
        } else {
            bindView.iv2Other.setImageResource(R.drawable.choose_btn_survey_default);
        }
    }

    private void onSubmitClick(View v) {
        String text1 = bindView.et1.getText().toString().trim();
        String text2 = bindView.et2.getText().toString().trim();
        String text3 = bindView.et3.getText().toString().trim();
        // The check runs on the trimmed text, so "  abc  " counts as 3 characters and is rejected,
        // and whitespace alone becomes empty; the first two fields may be left empty.
        if (TextUtils.isEmpty(text3) || text3.length() < 10) {
            ToastUtils.show("输入不小于十个字");
            return;
        }

        // Keys repeat the field names, so a renamed flag must be renamed here too; if a put
        // throws, the stack trace is printed and the JSON holds only the entries added before it.
        JSONObject object = new JSONObject();
        try {
            object.put("ll1FileSelect", ll1FileSelect);
            object.put("ll1ConvertSelect", ll1ConvertSelect);
            object.put("ll1WordSelect", ll1WordSelect);
            object.put("ll1CardCopySelect", ll1CardCopySelect);
            object.put("ll1OtherSelect", ll1OtherSelect);

            object.put("ll2FileSelect", ll2FileSelect);
            object.put("ll2WordSelect", ll2WordSelect);
            object.put("ll2ConvertSelect", ll2ConvertSelect);
            object.put("ll2CardCopySelect", ll2CardCopySelect);
            object.put("ll2OtherSelect", ll2OtherSelect);

            object.put("msg1", text1);
            object.put("msg2", text2);
            object.put("msg3", text3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text goes as the middle argument; the storage refresh is called right after, in
        // the same click.
        ApiService.sendFeedback("", object.toString(), "");
        ApiService.refreshStorageExpansion();

        // The success toast and finish follow the calls at once, without waiting for any result
        // from them.
        ToastUtils.show("提交成功");
        finish();
    }
}
