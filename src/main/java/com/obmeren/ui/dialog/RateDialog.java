/*
 * Asks for a one-to-five-star rating and routes the answer. canShow() applies the same
 * config-driven throttling as the survey prompt with its own preferences file, and it also returns
 * false once AppPrefs records a rating. On display the dialog updates its counters, sizes the star
 * area and plays an animation that gives way to the star row. Touching the row lights stars as the
 * finger moves; one second after release, up() asks for a store review or opens RateNextDialog for
 * written feedback.
 */
package com.obmeren.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.DialogRateBinding;
import com.obmeren.ui.base.BaseDialog;

import app.prefs.AppSettings;
import app.prefs.UserSettings;
import app.util.FeatureFlags;
import app.util.TimeFormatter;
import app.util.EventLogger;
import app.util.ScanLog;
import app.util.ScanUtils;
import app.util.AppStoreRater;

import org.json.JSONObject;

public class RateDialog extends BaseDialog {


    private DialogRateBinding binding;

    /**
     * Cleared in up() before dismissing, so onDismiss() logs the close event only when the dialog
     * closes without a rating.
     */
    private boolean canEvent = true;

    public static boolean canShow() {

        try {
            if (AppSettings.isRated()) {
                ScanLog.info("已经评分过了");
                return false;
            }


            String config = AppSettings.getRateConfig();
            ScanLog.info("config=" + config);
            JSONObject jsonObject = new JSONObject(config);

            boolean isShow = jsonObject.getString("show_rate").equals("true");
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

            if (!TimeFormatter.formatToday().equals(getTodayString())) {
                setTodayCount(0);
                setTodayString();
            }

            // The count is checked before the increment in initView(), so the prompt stops once
            // the day's count reaches show_limit.
            if (getTodayCount() >= limit) {
                ScanLog.info("当天次数超过限制 return false");
                return false;
            }

            if (System.currentTimeMillis() - getPreShowTime() < interval * 1000L) {
                ScanLog.info("距离上次小于间隔 return false");

                return false;
            }

            // Converts show_day days to milliseconds using long arithmetic. While no first show is
            // recorded, the stored -1 makes the next check skip this rule.
            boolean isGreater = System.currentTimeMillis() - getFirstShowTime() > day * 1000L * 60 * 60 * 24;

            if (getFirstShowTime() > 0 && isGreater) {
                ScanLog.info("当前时间距离第一次展示大于最大天数 return false");

                return false;
            }
        } catch (Throwable e) {
            return false;
        }

        return true;
    }


    @Override
    public void initListener() {
        super.initListener();

        binding.llRate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Splits the row into five equal slots: in a 500 px row, a touch at x = 250 falls
                // in slot 250 / 100 + 1 = 3.
                int width = binding.llRate.getWidth() / 5;

                if (event.getActionMasked() == MotionEvent.ACTION_MOVE || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Dragging past the right end gives 6 or more, and a touch just left of the
                    // start still gives 1. clickStar() treats any value above 4 as five stars and
                    // always lights the first.
                    int count = (int) event.getX() / width + 1;
                    clickStar(count);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {

                    int size = (int) event.getX() / width + 1;
                    // The lit stars stay on screen for one second before up() acts on the value
                    // taken where the finger lifted.
                    ScanUtils.mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (canEvent) {
                                up(size);
                            }
                        }
                    }, 1000);

                }

                return true;
            }
        });

    }

    /**
     * Lights stars 1 to count and resets the others, so count 3 shows three pressed icons and two
     * default ones.
     */
    private void clickStar(int count) {

        binding.iv1.setImageResource(R.drawable.star_icon_popup_press);
        binding.iv2.setImageResource(count > 1 ? R.drawable.star_icon_popup_press : R.drawable.star_icon_popup_default);
        binding.iv3.setImageResource(count > 2 ? R.drawable.star_icon_popup_press : R.drawable.star_icon_popup_default);
        binding.iv4.setImageResource(count > 3 ? R.drawable.star_icon_popup_press : R.drawable.star_icon_popup_default);
        binding.iv5.setImageResource(count > 4 ? R.drawable.star_icon_popup_press : R.drawable.star_icon_popup_default);

    }

    private void up(int count) {

        // On the two store channels any rating marks the user as rated. Elsewhere only 1 to 3
        // stars do, so a 4 or 5 there leaves canShow() free to offer the prompt again.
        if (FeatureFlags.isFlavorA() || FeatureFlags.isFlavorB()) {
            AppSettings.setRated(true);
        } else if (count < 4) {
            AppSettings.setRated(true);
        }

        // Four or five stars go to the channel's in-app review, and the market page opens when
        // that request returns false. Any exception from these calls is ignored.
        if (count > 3) {

            EventLogger.logEventWithParams("user_positive_feedback", null);

            try {
                if (FeatureFlags.isFlavorA()) {
                    if (!ScanUtils.openHuaweiMarket()) {
                        ScanUtils.openMarketIfNeeded();
                    }
                } else if (FeatureFlags.isFlavorB()) {
                    if (!AppStoreRater.openStoreRating(getActivity())) {
                        ScanUtils.openMarketIfNeeded();
                    }
                } else {
                    ScanUtils.openMarketIfNeeded();
                }
            } catch (Throwable e) {

            }

        } else {

            EventLogger.logEventWithParams("user_negative_feedback", null);
            // A low rating opens the feedback form only while the dialog is still attached to an
            // activity.
            if (getActivity() != null) {
                RateNextDialog rateNextDialog = new RateNextDialog();
                rateNextDialog.show(getActivity().getSupportFragmentManager(), "");
            }

        }

        canEvent = false;
        dismiss();

    }


    @Override
    public void initView() {
        super.initView();
        EventLogger.logEventWithParams("rate_popup_show", null);
        setCancelable(true);

        // The first-show time is written once and anchors the show_day window; the last-show time
        // and daily count update on every display.
        if (getFirstShowTime() < 0) {
            setFirstShowTime();
        }
        setPreShowTime();
        setTodayCount(getTodayCount() + 1);

        initSize();


        // The star row appears only when this animation ends, which hides the animation view and
        // shows llRate.
        binding.lott.setImageAssetsFolder("rate/images");
        binding.lott.setAnimation("rate/data.json");
        binding.lott.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.lott.setVisibility(View.INVISIBLE);
                binding.llRate.setVisibility(View.VISIBLE);
            }

        });
        binding.lott.playAnimation();

    }

    @Override
    public View layout() {
        binding = DialogRateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initSize() {

        // Sizes everything from a 282 dp width. At density 3 that is 846 px, giving a 367 px tall
        // container (846 / 2.3), a 30 px top margin (8.3%), a 59 px left margin (7%), 120 px stars
        // (14.3%) and 32 px gaps (3.8%). The row then spans 59 + 5 × 120 + 4 × 32 = 787 px.
        int width = ScanUtils.dpToPxInt(282);
        int height = (int) (width / 2.3d);


        ViewGroup.LayoutParams layoutParams = binding.rlStartContain.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        binding.rlStartContain.setLayoutParams(layoutParams);


        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.llRate.getLayoutParams();
        layoutParams2.topMargin = (int) (height * 0.083d);
        layoutParams2.leftMargin = (int) (width * 0.07d);
        binding.llRate.setLayoutParams(layoutParams2);


        int childCount = binding.llRate.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.llRate.getChildAt(i);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) childAt.getLayoutParams();
            // The first star gets no left margin, so gaps fall only between stars.
            if (i == 0) {
                layoutParams1.leftMargin = 0;
            } else {
                layoutParams1.leftMargin = (int) (width * 0.038d);
            }
            layoutParams1.width = layoutParams1.height = (int) (width * 0.143d);
            childAt.setLayoutParams(layoutParams1);
        }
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
     * Uses the "rate_popup" file, so these counters are independent of the survey prompt's.
     */
    private static SharedPreferences sp() {
        return App.context.getSharedPreferences("rate_popup", Context.MODE_PRIVATE);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (canEvent) {
            EventLogger.logEventWithParams("user_close_rate", null);
        }

    }
}
