/*
 * Entry screen: on first launch it shows a four-page onboarding pager; otherwise it waits two
 * seconds and opens MainActivity. A main-thread handler drives auto-advance: each time the pager
 * settles, it schedules message 1 two seconds later, and handling that message smooth-scrolls one
 * page on until the last page. On a first launch, the privacy dialog shown from onResume gates
 * this chain. jumpMain clears every pending message and callback before leaving, so no timer fires
 * after the activity finishes. showAd is a separate splash-ad path with its own delays that also
 * ends in jumpMain.
 */
package com.obmeren.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivitySplashBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.PrivacyDialogYyb;
import com.obmeren.ui.fragment.SplashFragment;

import app.ads.AdInfo;
import app.ads.AdListener;
import app.ads.AdManager;
import app.ads.AdRequest;
import app.prefs.AppSettings;
import app.util.EventLogger;
import app.util.PagerScroller;
import app.util.ToastUtils;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding bindView;

    private boolean isShowAd;
    /**
     * Bound to the main looper so its messages can touch views. Each message 1 moves to the next
     * page while that index is below 4, the page count; on page 3 it does nothing, which ends the
     * chain.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int index = bindView.viewPager.getCurrentItem() + 1;
            if (index < 4) {
                // The scroll lasts 1000 ms; its idle callback then queues the next step.
                PagerScroller.smoothScrollToPage(bindView.viewPager, index, 1000L);
            }
        }
    };

    private ValueAnimator animator;

    private void onConfirmClick(View view) {
        // Clearing the flag makes later launches take the short path in initView.
        AppSettings.setFirstEnter(false);
        jumpMain();
    }

    private void onGuideTimeout() {
        jumpMain();
    }

    private void onAdTimeout() {
        jumpMain();
    }

    private void startAnim() {
        // Scales the confirm button from 1 to 1.1 and back every 600 ms, repeating until stopAnim
        // cancels it in onDestroy.
        animator = ValueAnimator.ofFloat(1f, 1.1f, 1f).setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                bindView.tvConfirm.setScaleX(value);

                bindView.tvConfirm.setScaleY(value);

            }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    private void stopAnim() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void initListener() {
        bindView.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Removing any queued message first keeps only one pending step, so manual
                    // swipes and auto-scrolls don't stack advances.
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 2000);
                }

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Indicator dots exist for pages 0 to 2 only; on page 3 the dot row is hidden.
                bindView.point1.setBackgroundResource(position == 0 ? R.drawable.splash_point_select : R.drawable.splash_point_default);
                bindView.point2.setBackgroundResource(position == 1 ? R.drawable.splash_point_select : R.drawable.splash_point_default);
                bindView.point3.setBackgroundResource(position == 2 ? R.drawable.splash_point_select : R.drawable.splash_point_default);
                bindView.llPoint.setVisibility(View.VISIBLE);
                if (position == 3) {
                    bindView.llPoint.setVisibility(View.GONE);
                }
            }
        }

        );
        bindView.tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initView() {
        // First launch shows the guide layout and the pulsing confirm button; later launches show
        // the other layout and ask for the splash ad when ads are on, else leave after 2000 ms.
        if (AppSettings.isFirstEnter()) {
            startAnim();
            EventLogger.logEvent(protoConstants.app_guide_page_show);
            bindView.rlFirst.setVisibility(View.VISIBLE);
            bindView.rlSecond.setVisibility(View.GONE);

            bindView.viewPager.setAdapter(new FragmentStateAdapter(this) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    return new SplashFragment(position);
                }

                @Override
                public int getItemCount() {
                    return 4;
                }
            });

            // Auto-advance starts here only if isShowPrivacy is already true, the same flag that
            // keeps onResume from showing the dialog; otherwise onAgree starts it.
            if (AppSettings.isShowPrivacy()) {
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        } else {

            bindView.rlFirst.setVisibility(View.GONE);
            bindView.rlSecond.setVisibility(View.VISIBLE);
            if (AppSettings.isAdEnable()) {
                showAd();
            } else {
                handler.postDelayed(this::onGuideTimeout, 2000);
            }
        }
    }

    public void jumpMain() {
        // Passing null removes every message and callback, which cancels the auto-advance, the
        // 2000 ms timeout and any ad delay, so none of them runs another jump later.
        handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public View layout() {
        // Runs whenever the content view is built, so every creation of this activity is counted.
        AppSettings.increaseEnterAppCount();
        bindView = ActivitySplashBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        stopAnim();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static isShow flag prevents a second dialog when the activity resumes while one is
        // already open.
        if (!AppSettings.isShowPrivacy() && !PrivacyDialogYyb.isShow) {
            PrivacyDialogYyb dialog = new PrivacyDialogYyb(new PrivacyDialogYyb.AgreementCallback() {
                @Override
                public void onAgree() {
                    // Order: auto-advance is queued, the app is initialised, then acceptance is
                    // recorded.
                    handler.sendEmptyMessageDelayed(1, 2000);

                    App.initAll();
                    AppSettings.acceptPrivacyPolicy();
                }

                @Override
                public void onDisagree() {
                    // Declining only shows a toast; nothing else is done.
                    ToastUtils.show("同意后才能使用");
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        }
    }


    public void showAd() {

        // With ads off, the user moves on after 1200 ms.
        if (!AppSettings.isAdEnable()) {
            handler.postDelayed(this::onAdTimeout, 1200);
        } else {
            // Reset before each load so that jumpIfNotShown sees only this load's shown state.
            isShowAd = false;
            ViewGroup adContainer = findViewById(R.id.layout_ad);

            AdManager.getInstance(this).load(this, new AdRequest.Builder(this, "splash")
                    .setContainer(adContainer)
                    .build(), new AdListener<AdInfo>() {

                @Override
                public void onAdHidden(AdInfo adapter) {
                    super.onAdHidden(adapter);
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdClosed(AdInfo adapter) {
                    super.onAdClosed(adapter);
                    // Closing the ad leaves for MainActivity, as a load error does below.
                    jumpMain();
                }

                @Override
                public void onAdError(AdInfo adapter, int error) {
                    super.onAdError(adapter, error);
                    jumpMain();
                }

                @Override
                public void onAdShown(AdInfo adapter) {
                    super.onAdShown(adapter);
                    isShowAd = true;
                }

                @Override
                public void onAdLoaded(AdInfo adapter) {
                    // If the ad loads but is not reported shown within 1200 ms, the screen leaves
                    // anyway.
                    handler.postDelayed(this::jumpIfNotShown, 1200);
                }

                private void jumpIfNotShown() {
                    if (!isShowAd) {
                        jumpMain();
                    }
                }
            });
        }
    }

}
