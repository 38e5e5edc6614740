/*
 * Shows a translated picture, with a tap switching between the translated and source images, and
 * lets the user re-translate into other languages, copy the translated text or export the results.
 * Language names and codes start as auto-detect to English, can be overridden by intent extras in
 * initParams, and are changed through LanguageDialog. Each language change immediately re-runs
 * ApiService.translatePicture on the first filtered image. The source image comes from
 * FileStorage.listHandleFilterImages, the translated image from the .jpeg among the result files,
 * and the copied text from the .txt. Copy and export run only for VIP users; everyone else goes to
 * EventTracker.
 */
package com.obmeren.ui.activity;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.obmeren.gr.master.databinding.ActivityPicTranslateResultBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.LanguageDialog;
import com.obmeren.ui.dialog.PicTranslateLimitDialog;
import com.obmeren.ui.dialog.ProcessDialog;

import app.api.ApiService;
import app.prefs.AppSettings;
import app.prefs.ScanState;
import app.prefs.UserSettings;
import app.util.ClipboardUtil;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileStorage;
import app.util.ShareUtils;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class PicTranslateResultActivity extends BaseActivity {
    private ActivityPicTranslateResultBinding binding;
    private String srcPicPath;
    private String dstPicPath;
    /**
     * The names are only shown in the selector labels; the matching codes are what gets sent for
     * translation. By default the source code "auto" is paired with the target code "en".
     */
    private String translateSrcName = "自动检测";
    private String translateSrcCode = "auto";
    private String translateDstName = "英语";
    private String translateDstCode = "en";
    /**
     * True shows the translated image and false shows the source image; each tap on the image
     * flips it.
     */
    private boolean isDst = true;

    private void onTipCloseClick(View view) {
        binding.rlTip.setVisibility(View.GONE);
        AppSettings.markClickPicTranslateTip();
    }

    private void onImgClick(View view) {
        isDst = !isDst;
        showImg();
    }

    private void onSrcLangSelected(String name, String code) {
        translateSrcName = name;
        binding.tvTranslateSrc.setText(translateSrcName);
        translateSrcCode = code;
        funcPicTranslate();
    }

    /**
     * Translates the first filtered image using the current language codes. The progress dialog is
     * closed in the callback whatever the outcome. On success, showImg reloads from the dstPicPath
     * found in initView instead of searching the result files again.
     */
    private void funcPicTranslate() {
        File[] files = FileStorage.listHandleFilterImages();
        // Only a null listing is checked here; after that the first entry is used as the source.
        if (files != null) {
            String path = files[0].getAbsolutePath();
            ProcessDialog.show(this, "正在翻译");
            ApiService.translatePicture(path, translateSrcCode, translateDstCode, (result, code) -> {
                ProcessDialog.close();
                if (result) {
                    showImg();
                }else{
                    // Error code 103001 opens PicTranslateLimitDialog, and any other failure code
                    // shows the toast.
                    if((int)code == 103001){
                        //超出次数
                        new PicTranslateLimitDialog().show(getSupportFragmentManager(),"");
                    }else{
                        ToastUtils.show("翻译失败 ");
                    }
                }
            });
        }
    }

    private void onSrcLangClick(View view) {
        EventLogger.logEvent("phototrans_change_lang");
        // The second constructor argument is true for the source selector and false for the target
        // selector; the dialog is preselected with the current name.
        new LanguageDialog(translateSrcName, true, true, (name, code) -> {
            onSrcLangSelected(name, code);
        }).show(getSupportFragmentManager(), "");
    }

    private void onDstLangSelected(String name, String code) {
        translateDstName = name;
        binding.tvTranslateDst.setText(translateDstName);
        translateDstCode = code;
        funcPicTranslate();
    }

    private void onDstLangClick(View view) {
        EventLogger.logEvent("phototrans_change_lang");
        new LanguageDialog(translateDstName, false, true, (name, code) -> {
            onDstLangSelected(name, code);
        }).show(getSupportFragmentManager(), "");
    }

    private void onCopyClick(View view) {
        EventLogger.logEvent("phototrans_user_click_copy");
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "translate_copy");
        } else {
            //获取内容
            try {
                String content = "";
                File[] files = FileStorage.listResultFiles();
                // When more than one .txt file is listed, the last one in listing order wins. If
                // the content stays empty, the clipboard is left untouched. A null listing throws,
                // and the throw is swallowed silently.
                for (File file : files) {
                    if (file.getName().endsWith(".txt")) {
                        content = FileUtils.readFileToString(file);
                    }
                }

                if (!TextUtils.isEmpty(content)) {
                    ClipboardUtil.copyToClipboard(content);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    private void onExportClick(View view) {
        EventLogger.logEvent("phototrans_user_click_share");
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "translate_share");
        } else {
            //导出
            try {
                String content = "";
                File[] files = FileStorage.listResultFiles();
                // Every file that is not a .jpeg is read, and the last one read becomes the shared
                // text. The four type codes are passed to the share dialog in this order, together
                // with the result directory and the current path as the title.
                for (File file : files) {
                    if (!file.getName().endsWith(".jpeg")) {
                        content = FileUtils.readFileToString(file);
                    }
                }

                List<Integer> types = new ArrayList<>();
                types.add(400);
                types.add(200);
                types.add(300);
                types.add(100);
                ShareUtils.showShareTypeDialog(this, true, content, FileStorage.getResultDir().getAbsolutePath(), types, false, ScanState.currentPath);
            } catch (Throwable ignored) {
            }
        }
    }

    private void showImg() {
        // The image is decoded from disk on every toggle; the bitmap is never cached.
        String path = isDst ? dstPicPath : srcPicPath;
        binding.ivImg.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    @Override
    public void initListener() {
        // Close opens MainActivity instead of calling finish(), unlike the other screens.
        binding.ivClose.setOnClickListener(view -> {
            MainActivity.show();
        });
        binding.ivTipClose.setOnClickListener(this::onTipCloseClick);
        binding.ivImg.setOnClickListener(this::onImgClick);
        binding.rlTranslateSrc.setOnClickListener(this::onSrcLangClick);
        binding.rlTranslateDst.setOnClickListener(this::onDstLangClick);
        binding.rlCopy.setOnClickListener(this::onCopyClick);
        binding.rlExport.setOnClickListener(this::onExportClick);
    }

    @Override
    public void initParams() {
        super.initParams();
        // Only the presence of "src" is checked. The other three extras are read without a check,
        // so a missing one becomes null.
        if (getIntent().hasExtra("src")) {
            translateSrcName = getIntent().getStringExtra("src");
            translateDstName = getIntent().getStringExtra("dst");
            translateSrcCode = getIntent().getStringExtra("srcCode");
            translateDstCode = getIntent().getStringExtra("dstCode");
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvTranslateSrc.setText(translateSrcName);
        binding.tvTranslateDst.setText(translateDstName);
        try {
            // If there is no filtered image or no result listing, the throw ends the activity and
            // the show event is never logged. If no .jpeg is found, dstPicPath stays null.
            srcPicPath = FileStorage.listHandleFilterImages()[0].getAbsolutePath();
            File[] files = FileStorage.listResultFiles();
            for (File file : files) {
                if (file.getName().endsWith(".jpeg")) {
                    dstPicPath = file.getAbsolutePath();
                }
            }
            showImg();
            EventLogger.logEvent("phototrans_result_show");
        } catch (Throwable err) {
            finish();
        }
    }

    @Override
    public View layout() {
        binding = ActivityPicTranslateResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tip's visibility is re-read on every resume, so dismissing it once through
        // onTipCloseClick keeps it hidden on later visits.
        binding.rlTip.setVisibility(AppSettings.isClickPicTranslateTip() ? View.GONE : View.VISIBLE);
    }
}
