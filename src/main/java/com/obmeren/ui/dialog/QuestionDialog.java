/*
 * Decides whether to offer a survey prompt and, when it is shown, records the counters that later
 * decisions read. canShow() combines the stored launch count, a JSON config from AppPrefs and four
 * values in a private preferences file. initView() writes those values back on each display. Both
 * buttons log an event and dismiss, and the fill button also opens an external survey page.
 * canShow() may reset the daily count, so it writes the preferences as well as reading them.
 */
package com.obmeren.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import com.qq.e.R;
import com.obmeren.App;
import com.obmeren.gr.master.databinding.DialogQuestionBinding;
import com.obmeren.ui.base.BaseDialog;

import app.prefs.AppSettings;
import app.prefs.UserSettings;
import app.util.TimeFormatter;
import app.util.EventLogger;
import app.util.ScanLog;
import app.util.ScanUtils;

import org.json.JSONObject;

public class QuestionDialog extends BaseDialog {


    private DialogQuestionBinding binding;


    @Override
    public void initView() {
        super.initView();
        // Fixes the picture at 300 dp wide and keeps a 1.831 aspect ratio: at density 3 that is
        // 900 px wide and 491 px tall.
        int width = ScanUtils.dpToPxInt(300);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivImg.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width / 1.831f);
        binding.ivImg.setLayoutParams(layoutParams);

        binding.tvInfo.setText("请问您是否愿意参与问卷调查，帮助完善" + App.context.getString(R.string.app_name) + "?");


        // The first-show time is written only while it still holds its default of -1, and
        // canShow() measures the show_day window from it.
        if (getFirstShowTime() < 0) {
            setFirstShowTime();
        }

        setPreShowTime();
        setTodayCount(getTodayCount() + 1);

        EventLogger.logEvent("qs_popup_show");

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvConfirm.setOnClickListener(this::onFillClick);
    }

    private void onFillClick(View view) {

        EventLogger.logEvent("user_click_fill_qs");
        dismiss();
        ScanUtils.openUrl("https://www.wjx.cn/vm/PmQurg0.aspx");
    }

    private void onCancelClick(View view) {

        EventLogger.logEvent("user_click_cancel_qs");
        dismiss();
    }

    @Override
    public View layout() {
        binding = DialogQuestionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * Any missing key, malformed config or other exception ends in the catch and returns false, so
     * without a usable config the prompt is never offered.
     */
    public static boolean canShow() {

        if (AppSettings.getEnterAppCount() < 2) {
            ScanLog.info("进入app小于2 return false");

            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(AppSettings.getQuestionConfig());
            boolean isShow = jsonObject.getString("show_qs").equals("true");
            boolean isVip = jsonObject.getString("show_user").equals("vip");
            int limit = jsonObject.getInt("show_limit");
            int interval = jsonObject.getInt("show_interval");
            int day = jsonObject.getInt("show_day");

            if (!isShow) {
                ScanLog.info("isShow=false return false");

                return false;
            }

            if (isVip && !UserSettings.isVip()) {
                ScanLog.info("vip 展示  不是vip return false");

                return false;
            }

            // On a new day the count is zeroed and today's string is stored, so the daily limit
            // starts again.
            if (!TimeFormatter.formatToday().equals(getTodayString())) {
                setTodayCount(0);
                setTodayString();
            }

            // The count is checked before initView() increments it, so the prompt stops once the
            // day's count reaches show_limit: with show_limit 2, counts 0 and 1 pass, 2 is refused.
            if (getTodayCount() >= limit) {
                ScanLog.info("当天次数超过限制 return false");
                return false;
            }

            // With no earlier show the stored time is -1, so the gap is huge and this check
            // passes; show_interval is in seconds.
            if (System.currentTimeMillis() - getPreShowTime() < interval * 1000L) {
                ScanLog.info("距离上次小于间隔 return false");

                return false;
            }

            // Converts show_day to milliseconds using long arithmetic; 7 gives 604,800,000 ms
            // after the first show. The first-show test below skips this rule until a show has
            // been recorded.
            boolean isGreater = System.currentTimeMillis() - getFirstShowTime() > day * 1000L * 60 * 60 * 24;

            if (getFirstShowTime() > 0 && isGreater) {
                ScanLog.info("当前时间距离第一次展示大于最大天数 return false");

                return false;
            }

        } catch (Throwable e) {
            ScanLog.info("异常 return false " + e.getMessage());

            return false;
        }

        return true;
    }


    private static long getFirstShowTime() {
        return sp().getLong("firstShowTime", -1);
    }

    public static long getPreShowTime() {
        return sp().getLong("preShowTime",-1);

    }

    private static int getTodayCount() {
        return sp().getInt("todayCount", 0);

    }

    public static String getTodayString() {
        return sp().getString("todayString", "");
    }

    private static void setFirstShowTime() {
        sp().edit().putLong("firstShowTime", System.currentTimeMillis()).apply();

    }

    private static void setPreShowTime() {
        sp().edit().putLong("preShowTime", System.currentTimeMillis()).apply();
    }

    private static void setTodayCount(int todayCount) {
        sp().edit().putInt("todayCount", todayCount).apply();
    }

    private static void setTodayString() {
        sp().edit().putString("todayString", TimeFormatter.formatToday()).apply();
    }

    /**
     * Counters live in the "qs_popup" file, apart from the rate prompt's file, so the two prompts
     * are throttled independently.
     */
    private static SharedPreferences sp() {
        return App.context.getSharedPreferences("qs_popup", Context.MODE_PRIVATE);
    }


}
