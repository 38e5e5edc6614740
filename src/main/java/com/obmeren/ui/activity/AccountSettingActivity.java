/*
 * Shows account details and actions: copying the account name, cloud space, binding a phone,
 * logout and account removal. layout inflates the binding that initView and initListener use, so
 * it must run before them. initView fills the static labels and starts initData, which fetches
 * user info and sets visibility and texts from the stored settings, or closes the page on failure.
 * Each onResume schedules refreshOnResume after 500 ms; the isCreate flag skips the first one so
 * the fetch started by initView is not repeated right away.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.obmeren.App;
import com.obmeren.gr.master.databinding.ActivityAccountSettingBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.GetSpaceDialog;
import com.obmeren.ui.dialog.LogoutDialog;

import app.api.ApiService;
import app.prefs.SpaceSettings;
import app.prefs.UserSettings;
import app.util.ClipboardUtil;
import app.util.LoginHelper;
import app.util.ScanUtils;
import app.util.TimeFormatter;
import app.util.ToastUtils;

public class AccountSettingActivity extends BaseActivity {

    private ActivityAccountSettingBinding bindView;
    /**
     * True until the first delayed resume refresh is consumed; later resumes, e.g. back from
     * another screen, refetch the data.
     */
    private boolean isCreate = true;

    private void copyAccountName(View v) {
        // Copies the visible account name with surrounding whitespace trimmed.
        ClipboardUtil.copyToClipboard(bindView.tvAccountName.getText().toString().trim());
    }

    private void openFeedBack() {
        startActivity(new Intent(App.context, FeedBackSpaceActivity.class));
    }

    private void showGetSpaceDialog(View v) {
        // The dialog gets openFeedBack as its callback, so its action leads to
        // FeedBackSpaceActivity.
        GetSpaceDialog dialog = new GetSpaceDialog(this::openFeedBack);
        dialog.show(getSupportFragmentManager(), "");
    }

    private void closePage(View v) {
        finish();
    }

    private void openDestroyAccount(View v) {
        startActivity(new Intent(App.context, DestroyAccountActivity.class));
    }

    private void initData() {
        ApiService.fetchUserStatus(new ApiService.BooleanCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                // The check is a text prefix test on the stored total-space string: a value
                // starting with "2" hides the cloud-space row, anything else shows it.
                if (SpaceSettings.getTotalSpace().startsWith("2")) {
                    bindView.rlYunSpace.setVisibility(View.GONE);
                } else {
                    bindView.rlYunSpace.setVisibility(View.VISIBLE);
                }
                // The info block is revealed whether or not the fetch succeeded; on failure the
                // page closes right after.
                bindView.llInfo.setVisibility(View.VISIBLE);
                if (isSuccess) {
                    bindView.tvAccountName.setText(UserSettings.getUserId());
                    if (UserSettings.isVip()) {
                        bindView.tvAccountState.setText("高级账户(VIP)");
                        bindView.rlVipDate.setVisibility(View.VISIBLE);
                        bindView.tvVipDate.setText(TimeFormatter.formatChineseDate(UserSettings.getVipTime()));
                        // The threshold is 1000L*60*60*24*365*50 = 1,576,800,000,000 ms, about 50
                        // years, computed in long because of the 1000L; an expiry that far ahead
                        // replaces the formatted date just set with "终身会员".
                        if (UserSettings.getVipTime() - System.currentTimeMillis() > 1000L * 60 * 60 * 24 * 365 * 50) {
                            bindView.tvVipDate.setText("终身会员");
                        }
                    } else {
                        bindView.tvAccountState.setText("普通账户(非VIP)");
                        bindView.rlVipDate.setVisibility(View.GONE);
                    }
                    if (UserSettings.isLogin()) {
                        bindView.tvPhoneBind.setText("已绑定");
                        bindView.ivArrow.setVisibility(View.INVISIBLE);
                    } else {
                        bindView.tvPhoneBind.setText("去绑定");
                        bindView.ivArrow.setVisibility(View.VISIBLE);
                        // setOnClickListener replaces any earlier listener, so repeated refreshes
                        // leave one handler; the login callback is empty, so the row updates only
                        // on the next resume refresh.
                        bindView.rlPhoneBind.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoginHelper.checkAndLogin(false, new LoginHelper.LoginCallback() {
                                    @Override
                                    public void onFinished() {

                                    }
                                });
                            }
                        });
                    }
                } else {
                    // A failed fetch shows a toast and closes the page instead of leaving partial
                    // data on screen.
                    ToastUtils.show("获取账户信息失败");
                    finish();
                }
            }
        }, false);
    }

    private void showLogoutDialog(View v) {
        LogoutDialog dialog = new LogoutDialog(new LogoutDialog.LogoutCallback() {
            @Override
            public void callback() {
                // The logout request runs only after the user confirms in the dialog; the page
                // closes only on success and stays open on failure.
                ApiService.logout(new ApiService.BooleanCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            ToastUtils.show("退出成功");
                            finish();
                        } else {
                            ToastUtils.show("退出失败");
                        }
                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    private void refreshOnResume() {
        // The first call after creation only clears the flag, because initView has already started
        // a fetch.
        if (isCreate) {
            isCreate = false;
            return;
        }
        initData();
    }

    @Override
    public void initListener() {
        bindView.tvAccountName.setOnClickListener(this::copyAccountName);
        bindView.rlYunSpace.setOnClickListener(this::showGetSpaceDialog);
        bindView.ivClose.setOnClickListener(this::closePage);
        bindView.rlDestroyAccount.setOnClickListener(this::openDestroyAccount);
        bindView.tvLogout.setOnClickListener(this::showLogoutDialog);
    }

    @Override
    public void initView() {
        bindView.llInfo.setVisibility(View.GONE);
        bindView.tvYunUse.setText(SpaceSettings.getUsedSpace() + "/" + SpaceSettings.getTotalSpace());
        bindView.tvModel.setText(Build.MODEL);
        // Reset here so the resume that follows this creation is skipped by refreshOnResume.
        isCreate = true;
        initData();
    }

    @Override
    public View layout() {
        bindView = ActivityAccountSettingBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing is deferred by 500 ms on the main handler rather than run directly inside
        // onResume.
        ScanUtils.mainHandler.postDelayed(this::refreshOnResume, 500);
    }

}
