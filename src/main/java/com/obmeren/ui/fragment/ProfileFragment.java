/*
 * Builds the profile tab: a header with the login name or a login prompt, a VIP status card, a
 * cloud-space usage bar, and rows that each open a settings, help or purchase screen. layout must
 * run first, because initView and initListener read the binding it creates. initView sizes the
 * banner image and the storage bar and shows optional rows based on app and channel flags, while
 * initListener wires the clicks. Each onResume refreshes VIP and name state half a second later. A
 * login broadcast or the login completion callback refreshes only the name.
 */
package com.obmeren.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.databinding.FragmentProfileBinding;
import com.obmeren.ui.activity.AccountSettingActivity;
import com.obmeren.ui.activity.AutoVipDescActivity;
import com.obmeren.ui.activity.ContactActivity;
import com.obmeren.ui.activity.FeedbackActivity;
import com.obmeren.ui.activity.FileSyncActivity;
import com.obmeren.ui.activity.PushSettingActivity;
import com.obmeren.ui.activity.QuestionActivity;
import com.obmeren.ui.activity.RemoveAdActivity;
import com.obmeren.ui.activity.ReportActivity;
import com.obmeren.ui.activity.ScanSettingActivity;
import com.obmeren.ui.activity.ScannerModelApplyActivity;
import com.obmeren.ui.activity.WebPdfActivity;
import com.obmeren.ui.base.BaseFragment;

import app.prefs.AppSettings;
import app.prefs.SpaceSettings;
import app.prefs.UserSettings;
import app.util.TimeFormatter;
import app.util.ScanUtils;
import app.util.LoginHelper;
import app.util.EventLogger;
import app.util.FeatureFlags;
import app.util.EventTracker;
import app.util.ChannelUtil;

public class ProfileFragment extends BaseFragment {

    /**
     * Set in layout. Every other method reaches views through it, so none of them can run before
     * layout has.
     */
    private FragmentProfileBinding binding;

    /**
     * The VIP card tap goes through jumpVip, which decides whether any page opens.
     */
    private void onVipClick(View v) {
        jumpVip();
    }

    /**
     * The email row opens ContactActivity, while the separate contact row opens FeedbackActivity.
     */
    private void onEmailClick(View v) {
        Intent intent = new Intent(App.context, ContactActivity.class);
        startActivity(intent);
    }

    private void onContactClick(View v) {
        Intent intent = new Intent(App.context, FeedbackActivity.class);
        startActivity(intent);
    }

    /**
     * Scales the bar to the container width by the used-space percent. For example, a 600 px
     * container at 25 percent gives (int)(600 * 25 * 1.0f / 100) = 150 px.
     */
    private void updateProgressWidth() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.yunProgress.getLayoutParams();
        layoutParams.width = (int)(binding.rlProgressContain.getWidth() * SpaceSettings.getUseRate() * 1.0f / 100);
        binding.yunProgress.setLayoutParams(layoutParams);
    }

    private void onFileSyncClick(View v) {
        Intent fileSyncIntent = new Intent(App.context, FileSyncActivity.class);
        startActivity(fileSyncIntent);
    }

    /**
     * Logs the problems-click event before opening QuestionActivity.
     */
    private void onProblemsClick(View v) {
        EventLogger.logEvent(protoConstants.app_user_click_problems);
        Intent intent = new Intent(App.context, QuestionActivity.class);
        startActivity(intent);
    }

    private void onScanClick(View v) {
        scan();
    }

    private void onRemoveAdClick(View v) {
        EventLogger.logEvent("setting_user_click_noad");
        Intent intent = new Intent(App.context, RemoveAdActivity.class);
        startActivity(intent);
    }

    /**
     * The banner width is the screen width minus 24dp and 40dp, and the height keeps a 2.484:1
     * ratio. For example, a 621 px width gives (int)(621 / 2.484) = 250 px.
     */
    private void initSize() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivFunc.getLayoutParams();
        layoutParams.width = ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(24.0) - ScanUtils.dpToPxInt(40.0);
        layoutParams.height = (int) (layoutParams.width / 2.484f);
        binding.ivFunc.setLayoutParams(layoutParams);
    }

    /**
     * The card-click event is always logged. VIP users stop there, so only non-VIP users log the
     * second event and are sent to the VIP page with the source tag "discover".
     */
    private void jumpVip() {
        EventLogger.logEvent(protoConstants.app_user_click_vip_card);
        if (UserSettings.isVip()) {
            return;
        }
        EventLogger.logEvent("vip_my_card_user_click");
        EventTracker.openVipPage(getActivity(), "discover");
    }

    private void onModelApplyClick(View v) {
        Intent intent = new Intent(App.context, ScannerModelApplyActivity.class);
        startActivity(intent);
    }

    private void onReportClick(View v) {
        Intent intent = new Intent(App.context, ReportActivity.class);
        startActivity(intent);
    }

    private void onAutoVipClick(View v) {
        Intent intent = new Intent(App.context, AutoVipDescActivity.class);
        startActivity(intent);
    }

    /**
     * Rows whose visibility depends on flags still get listeners, so their visibility alone
     * decides whether they can be tapped.
     */
    @Override
    public void initListener() {
        binding.rlFileSync.setOnClickListener(v -> onFileSyncClick(v));
        binding.rlLogin.setOnClickListener(v -> onLoginClick(v));
        binding.rlAccount.setOnClickListener(v -> onAccountClick(v));
        binding.rlScanSetting.setOnClickListener(v -> onScanSettingClick(v));
        binding.rlPush.setOnClickListener(v -> onPushClick(v));
        binding.llVip.setOnClickListener(v -> onVipClick(v));
        binding.rlEmail.setOnClickListener(v -> onEmailClick(v));
        // The contact row is always hidden here, even though its listener is set on the next line.
        binding.rlContact.setVisibility(View.GONE);
        binding.rlContact.setOnClickListener(v -> onContactClick(v));
        binding.rlQuestion.setOnClickListener(v -> onProblemsClick(v));
        binding.rlPrivacy.setOnClickListener(v->ScanUtils.openPrivacyPolicy());
        binding.rlUser.setOnClickListener(v->ScanUtils.openUserAgreement());
        binding.ivScan.setOnClickListener(v -> onScanClick(v));
        binding.rlNoAd.setOnClickListener(v -> onRemoveAdClick(v));
        binding.rlModelApply.setOnClickListener(v -> onModelApplyClick(v));
        binding.rlReport.setOnClickListener(v -> onReportClick(v));
        // The auto-renew description row appears only when FeatureFlags enables it.
        if (FeatureFlags.isAutoVipEnabled()) {
            binding.rlAutoVip.setVisibility(View.VISIBLE);
        } else {
            binding.rlAutoVip.setVisibility(View.GONE);
        }
        binding.rlAutoVip.setOnClickListener(v -> onAutoVipClick(v));
    }

    @Override
    public void initView() {
        // Deferred with post so the width is read after the container has been laid out, not while
        // it is still 0.
        binding.rlProgressContain.post(() -> updateProgressWidth());
        // The used size gets a trailing slash so the two text views read as used/total.
        binding.tvYunCurrSize.setText(SpaceSettings.getUsedSpace() + "/");
        binding.tvYunTotalSize.setText(SpaceSettings.getTotalSpace());
        EventLogger.logEvent( "app_my_page_show");

        // The remove-ads row follows an app setting, and the report row below follows the install
        // channel.
        if (AppSettings.isShowRateNoAd()) {
            binding.rlNoAd.setVisibility(View.VISIBLE);
        } else {
            binding.rlNoAd.setVisibility(View.GONE);
        }

        if (ChannelUtil.isReportEnabled()) {
            binding.rlReport.setVisibility(View.VISIBLE);
        } else {
            binding.rlReport.setVisibility(View.GONE);
        }

        initSize();
    }

    @Override
    public View layout() {
        binding = FragmentProfileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    // 登录
    private void onLoginClick(View v) {
        // The receiver is registered before login starts, so a loginSucc broadcast sent during
        // login is caught. The completion callback also refreshes the name, so either path updates
        // the header.
        registerLoginReceiver();
        LoginHelper.loginOrVerify(false, () -> {
            reloadNameInfo();
        });
    }

    // 账户管理
    private void onAccountClick(View v) {
        Intent accountIntent = new Intent(App.context, AccountSettingActivity.class);
        startActivity(accountIntent);
    }

    private void scan() {
        Intent intent = new Intent(App.context, WebPdfActivity.class);
        startActivity(intent);
    }

    // 扫描设置
    private void onScanSettingClick(View v) {
        Intent photoSettingIntent = new Intent(App.context, ScanSettingActivity.class);
        startActivity(photoSettingIntent);
    }

    // 推送设置
    private void onPushClick(View v) {
        Intent pushIntent = new Intent(App.context, PushSettingActivity.class);
        startActivity(pushIntent);
    }

    private void reloadNameInfo() {
        resetNameInfo();
    }

    /**
     * Registers on the application context for the action loginSucc. loginReceiver removes itself
     * after one delivery.
     */
    private void registerLoginReceiver() {
        App.context.registerReceiver(loginReceiver, new IntentFilter("loginSucc"));
        loginReceiverRegistered = true;
    }

    private void resumeData() {
        resetVipInfo();
        resetNameInfo();
    }

    /**
     * Reads UserSettings on every call, so the header always reflects the current stored login
     * state.
     */
    public void resetNameInfo() {
        // 登录了
        if (UserSettings.isLogin()) {
            binding.tv1.setText(UserSettings.getUserName());
            binding.tv2.setText("ID:" + UserSettings.getUserId());
        } else { // 没有登录
            binding.tv1.setText("登录/注册");
            binding.tv2.setText("登录后,文档保存更安全");
        }
    }

    public void resetVipInfo() {
        // All four panels are hidden first so that at most one is visible afterwards. llUpgradeVip
        // is never shown again by this method.
        binding.rlNotVip.setVisibility(View.GONE);
        binding.rlNormalVip.setVisibility(View.GONE);
        binding.rlLifeTimeVip.setVisibility(View.GONE);
        binding.llUpgradeVip.setVisibility(View.GONE);
        // 是会员
        if (UserSettings.isVip()) {

            //终身用户不用显示任何过期时间
            if (UserSettings.getVipTime() - System.currentTimeMillis() > 1576800000000L) {
                // Reached when the expiry is more than 1576800000000 ms after the current time.
                // Such accounts get the lifetime panel with no date.
                binding.rlLifeTimeVip.setVisibility(View.VISIBLE);
            } else {
                // 普通 vip
                try {
                    // The panel is made visible before its text is set. If formatting the date
                    // throws, the panel still shows, and the swallowed Throwable leaves the date
                    // text unchanged.
                    binding.rlNormalVip.setVisibility(View.VISIBLE);
                    binding.tvCurrNormalVipName.setText("当前已是会员");
                    binding.tvNormalVipDate.setText("有效期至: " +
                            TimeFormatter.formatChineseDate(UserSettings.getVipTime()));
                } catch (Throwable ignore) {
                }
            }
        } else { // 非会员
            // Non-VIP users see only the not-VIP panel.
            binding.rlNotVip.setVisibility(View.VISIBLE);
        }
    }

    private boolean loginReceiverRegistered;

    /**
     * A one-shot listener for the login broadcast that refreshes only the name, not the VIP card.
     */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself first so that a later login click can register it again.
            App.context.unregisterReceiver(this);
            loginReceiverRegistered = false;
            resetNameInfo();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes VIP and name state 500 ms after every resume via the shared main handler, so
        // changes made in screens opened from here appear on return.
        ScanUtils.mainHandler.postDelayed(() -> resumeData(), 500);
    }

    @Override
    public void onDestroy() {
        if (loginReceiverRegistered) {
            App.context.unregisterReceiver(loginReceiver);
            loginReceiverRegistered = false;
        }
        super.onDestroy();
    }

}
