/*
 * Shows the text from UseType.getName() as the source, translates it through TranslateApi with the
 * language codes in from and to, and writes the result into tvAfter. Picking a new language in
 * either LanguageDialog updates the matching code and runs translate again. Copy, share and save
 * log an analytics event by use type and then stop unless the user is VIP. The first translation
 * waits for the first onResume, using the isCreate flag set in initParams. Save writes the source
 * text to translate.txt, renames the result directory's parent to the chosen name and starts an
 * upload sync.
 */
package com.obmeren.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.obmeren.gr.master.databinding.ActivityTranslateBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.LanguageDialog;
import com.obmeren.ui.dialog.RenameDialog;

import app.api.ApiService;
import app.api.TranslateApi;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.ClipboardUtil;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileStorage;
import app.util.ShareUtils;
import app.util.TimeFormatter;
import app.util.ToastUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class TranslateActivity extends BaseActivity {
    private ActivityTranslateBinding bindView;

    // 原语言
    public String from = "auto";

    // 转化语言
    public String to = "en";

    // 首次 onResume 时是否需要翻译
    public boolean isCreate;

    /**
     * Reads tvOrigin, not tvAfter, so the file holds the trimmed source text. FileUtils.write
     * replaces any earlier content, so a second save overwrites the first. On IOException only the
     * failure toast runs; the rename, sync and navigation are skipped.
     */
    private void saveTranslation(String name) {
        String result = bindView.tvOrigin.getText().toString().trim();
        // The file name is fixed, so each save goes to the same translate.txt inside the current
        // result directory.
        File file = new File(FileStorage.getResultDir(),
                "translate.txt");
        try {
            // 将数据写入文件
            FileUtils.write(file, result);
            // 重命名
            FileStorage.renameFile(FileStorage.getResultDir().getParentFile(),
                    name);
            // The sync starts only after the write and the rename have both returned without an
            // IOException.
            ApiService.autoSync("upload_translate");
            ToastUtils.show("保存成功");
            MainActivity.show();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
        }
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.rlOriginLanguage.setOnClickListener(this::onOriginLanguageClick);
        bindView.rlAfterLanguage.setOnClickListener(this::onAfterLanguageClick);
        bindView.ivOriginCopy.setOnClickListener(this::onOriginCopyClick);
        bindView.ivAfterCopy.setOnClickListener(this::onAfterCopyClick);
        bindView.ivTopShare.setOnClickListener(this::onShareClick);
        bindView.rlFunc.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void initParams() {
        // Set here and cleared in onResume, so translate runs once, after initView has filled
        // tvOrigin. Later resumes, such as returning from a share sheet, do not translate again.
        isCreate = true;
        // Only use types 1 and 4 log a page-show event; any other type logs nothing.
        if (UseType.getType() == 1) {
            EventLogger.logEvent("fileocr_translate_page_show");
        } else if (UseType.getType() == 4) {
            EventLogger.logEvent("pictrans_result_show");
        }
    }

    @Override
    public void initView() {
        bindView.tvOrigin.setText(UseType.getName());
        // These labels must match the defaults "auto" and "en" in from and to, because
        // LanguageDialog is opened with the label text as its current choice.
        bindView.tvOriginLanguage.setText("自动检测");
        bindView.tvAfterLanguage.setText("英文");
        initCopyUI();
    }

    private void initCopyUI() {
        // 设置位置
        bindView.slOrigin.post(this::positionOriginCopy);
        // post defers positioning until the views have been laid out; before that getWidth,
        // getHeight and getLocationOnScreen return zeros.
        bindView.slAfter.post(this::positionAfterCopy);
    }

    @Override
    public View layout() {
        bindView = ActivityTranslateBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before calling translate keeps later resumes from sending another
        // request.
        if (isCreate) {
            isCreate = false;
            translate();
        }
    }

    /**
     * Puts the source copy icon two icon-widths in from the ScrollView's right and bottom edges,
     * using screen coordinates as margins, then shows it. For example, a ScrollView at screen (40,
     * 300) sized 1000×600 with a 48×48 icon gives leftMargin 40+1000−96 = 944 and topMargin
     * 300+600−96 = 804.
     */
    private void positionOriginCopy() {
        int[] location = new int[2];
        bindView.slOrigin.getLocationOnScreen(location); // 获取 ScrollView 的位置

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bindView.ivOriginCopy.getLayoutParams();
        params.leftMargin = location[0] + bindView.slOrigin.getWidth() - bindView.ivOriginCopy.getWidth() * 2; // 右下角左偏移
        params.topMargin = location[1] + bindView.slOrigin.getHeight() - bindView.ivOriginCopy.getHeight() * 2; // 右下角上偏移

        bindView.ivOriginCopy.setLayoutParams(params);
        bindView.ivOriginCopy.setVisibility(View.VISIBLE);
    }

    private void positionAfterCopy() {
        int[] location = new int[2];
        bindView.slAfter.getLocationOnScreen(location); // 获取 ScrollView 的位置

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bindView.ivAfterCopy.getLayoutParams();
        // This uses 1.5 icon sizes rather than 2, and the int cast truncates. For the same
        // 1000-wide ScrollView at x 40 and a 48-wide icon, leftMargin is 1040−72 = 968; a 45-wide
        // icon gives 67.5, truncated to 67.
        params.leftMargin = location[0] + bindView.slAfter.getWidth() - (int) (bindView.ivAfterCopy.getWidth() * 1.5f); // 右下角左偏移
        params.topMargin = location[1] + bindView.slAfter.getHeight() - (int) (bindView.ivAfterCopy.getHeight() * 1.5f); // 右下角上偏移

        bindView.ivAfterCopy.setLayoutParams(params);
        bindView.ivAfterCopy.setVisibility(View.VISIBLE);
    }

    /**
     * 执行翻译
     */
    public void translate() {
        // An empty code from either dialog skips the request, and tvAfter keeps its previous text.
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) return;
        String text = bindView.tvOrigin.getText().toString().trim();
        // Every call starts a new request. Responses update tvAfter in whatever order they arrive.
        TranslateApi.INSTANCE.translate(from, to, text, new Continuation<Object>() {
            private void setAfterText(String content) {
                bindView.tvAfter.setText(content);
            }

            @Override
            @NonNull
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object result) {
                try {
                    String data = result.toString();
                    // An empty string from result.toString() is treated as a failed translation.
                    // tvAfter is left as it was and a failure toast is shown.
                    if (TextUtils.isEmpty(data)) {
                        runOnUiThread(() -> ToastUtils.show("翻译失败"));
                    } else {
                        runOnUiThread(() -> setAfterText(data));
                    }
                } catch (Throwable e) {
                    // 忽略结果处理中的异常
                }
            }
        });
    }

    // 点击关闭
    private void onCloseClick(View view) {
        finish();
    }

    // 点击原语言
    private void onOriginLanguageClick(View view) {
        clickOriginLanguage();
    }

    // 点击转化语言
    private void onAfterLanguageClick(View view) {
        clickAfterLanguage();
    }

    // 点击原复制
    private void onOriginCopyClick(View view) {
        clickCopy(true);
    }

    // 点击后复制
    private void onAfterCopyClick(View view) {
        clickCopy(false);
    }

    // 点击分享
    private void onShareClick(View view) {
        clickShare();
    }

    // 点击保存
    private void onSaveClick(View view) {
        clickSave();
    }

    /**
     * 选择转化语言
     */
    public void clickAfterLanguage() {
        // The current label is passed as the preselected entry. The second flag is false here and
        // true for the source dialog.
        LanguageDialog dialog = new LanguageDialog(bindView.tvAfterLanguage.getText().toString().trim(),
                false, false, new LanguageDialog.LanguageCallback() {
            @Override
            public void onLanguageSelected(String title, String value) {
                bindView.tvAfterLanguage.setText(title);
                // Only the code is stored; the visible label is set from title on the line before.
                // translate then uses the new pair right away.
                to = value;
                translate();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 点击复制
     */
    public void clickCopy(boolean isOrigin) {
        if (UseType.getType() == 1) {
            EventLogger.logEvent("fileocr_user_copy_trans_result");
        } else if (UseType.getType() == 4) {
            EventLogger.logEvent("pictrans_user_click_copy");
        } else if (UseType.getType() == 9) {
            EventLogger.logEvent("app_user_copy_trans_result8");
        } else if (UseType.getType() == 8) {
            EventLogger.logEvent("app_user_copy_trans_result9");
        }
        // The event above is logged before this check, so it is recorded for non-VIP users too.
        // Those users are sent to EventTracker.openVipPage with the tag "翻译" and nothing is copied.
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "翻译");
            return;
        }
        // The source icon copies tvOrigin and the result icon copies tvAfter, both trimmed.
        ClipboardUtil.copyToClipboard(getTranslateResult(isOrigin));
    }

    /**
     * 点击原语言
     */
    public void clickOriginLanguage() {
        LanguageDialog dialog = new LanguageDialog(bindView.tvOriginLanguage.getText().toString().trim(),
                true, false, new LanguageDialog.LanguageCallback() {
            @Override
            public void onLanguageSelected(String title, String value) {
                bindView.tvOriginLanguage.setText(title);
                from = value;
                translate();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 点击保存
     */
    public void clickSave() {
        if (UseType.getType() == 1) {
            EventLogger.logEvent("fileocr_user_preserve_trans_result");
        } else if (UseType.getType() == 4) {
            EventLogger.logEvent("pictrans_user_click_keep");
        } else if (UseType.getType() == 9) {
            EventLogger.logEvent("app_user_preserve_trans_result8");
        } else if (UseType.getType() == 8) {
            EventLogger.logEvent("app_user_preserve_trans_result9");
        }
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "翻译");
            return;
        }
        // The default name is the fixed prefix plus the current date-time. Nothing is written
        // until the dialog returns a name to saveTranslation.
        RenameDialog dialog = new RenameDialog("取词翻译_" + TimeFormatter.formatNowDateTime(), name -> {
            saveTranslation(name);
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 点击分享
     */
    public void clickShare() {
        if (UseType.getType() == 1) {
            EventLogger.logEvent("fileocr_user_share_trans_result");
        } else if (UseType.getType() == 4) {
            EventLogger.logEvent("pictrans_user_click_share");
        } else if (UseType.getType() == 9) {
            EventLogger.logEvent("app_user_share_trans_result8");
        } else if (UseType.getType() == 8) {
            EventLogger.logEvent("app_user_share_trans_result9");
        }
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "翻译");
            return;
        }
        // The share targets are listed by the integer codes that ShareUtils.shareFile accepts, in
        // this order.
        List<Integer> showShares = new ArrayList<>();
        showShares.add(200);
        showShares.add(100);
        showShares.add(300);
        // Only the translated text in tvAfter is shared, even though saving stores the source
        // text.
        ShareUtils.shareFile(this, getTranslateResult(false), null, showShares);
    }

    /**
     * 获取翻译后的结果
     */
    public String getTranslateResult(boolean isOrigin) {
        // Both branches trim, so leading and trailing whitespace never reaches the clipboard or a
        // share.
        if (isOrigin) {
            return bindView.tvOrigin.getText().toString().trim();
        } else {
            return bindView.tvAfter.getText().toString().trim();
        }
    }
}
