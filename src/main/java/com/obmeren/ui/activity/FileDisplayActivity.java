/*
 * Shows a result file, whose path arrives in the intent, in either the PDF view or SuperFileView,
 * and offers feedback, a second conversion, sharing and closing. tryAgainConvert sends
 * ConvertState.currentOutput to ApiService.convertFile; its callback polls once a second until it
 * gets a URL, downloads that URL over filePath, then calls showFile again on the UI thread. The
 * screen shares static flags with other code: ScanState.hasCrop decides the feedback strip and the
 * VIP prompt and is cleared in onDestroy, AppKeys.pendingShare is used up in onResume, and
 * TestResultActivity.isJumpDisplay decides where close goes and is reset there.
 */
package com.obmeren.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.databinding.ActivityFileDisplayBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;
import com.obmeren.ui.dialog.TryAgainConvertDialog;
import com.obmeren.ui.view.SuperFileView;

import app.api.ApiService;
import app.net.HttpUtil;
import app.pdfconvert.ConvertState;
import app.prefs.AppKeys;
import app.prefs.ScanState;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.ShareUtils;
import app.util.ScanUtils;
import app.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FileDisplayActivity extends BaseActivity {
    private ActivityFileDisplayBinding bindView;

    public String filePath;
    public boolean isSave;
    /**
     * Extra keys read in initParams; filePath has no fallback, and initView and showFile call
     * methods on it.
     */
    public static final String keyFilePath = "keyFilePath";
    public static final String keyIsSave = "keyIsSave";

    @Override
    public View layout() {
        EventLogger.logEvent(protoConstants.app_excel_recognise_result_show);
        // Logs an extra event only for these two UseType values; any other type logs just the
        // first event.
        if (UseType.getType() == 31) {
            EventLogger.logEvent("pic2word_result_show");
        } else if (UseType.getType() == 2) {
            EventLogger.logEvent("excelocr_result_show");
        }

        bindView = ActivityFileDisplayBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initParams() {
        super.initParams();

        filePath = getIntent().getStringExtra(FileDisplayActivity.keyFilePath);
        isSave = getIntent().getBooleanExtra(FileDisplayActivity.keyIsSave, false);
    }

    @Override
    public void initListener() {
        bindView.rlSatisfaction.setOnClickListener(this::onSatisfactionClick);
        bindView.rlNotSatisfaction.setOnClickListener(this::onNotSatisfactionClick);
        bindView.tvBuy.setOnClickListener(this::onBuyClick);
        bindView.rlVipShow.setOnClickListener(v -> {

        });
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.tvShare.setOnClickListener(this::onShareClick);
    }

    @Override
    public void initView() {
        bindView.rlFeedBack.setVisibility(View.GONE);
        // The feedback strip appears only for paths ending in lowercase .doc or .docx while
        // ScanState.hasCrop is set.
        if ((filePath.endsWith(".doc") || filePath.endsWith(".docx")) && ScanState.hasCrop) {
            bindView.rlFeedBack.setVisibility(View.VISIBLE);
        }

        showFile();
    }

    private void onSatisfactionClick(View v) {
        bindView.rlFeedBack.setVisibility(View.GONE);
    }

    private void onNotSatisfactionClick(View v) {
        TryAgainConvertDialog dialog = new TryAgainConvertDialog(new TryAgainConvertDialog.OnConvertRetryListener() {
            @Override
            public void onBuy() {
                EventTracker.openVipPage(FileDisplayActivity.this, "convert_again");
            }

            @Override
            public void onTry() {
                tryAgainConvert();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Shared between the polling loop in onResult and onQueryResult; either a URL or a failed
     * query sets it false.
     */
    private boolean isLoop = true;

    private void download(String url) {
        // The download is written to filePath itself, so the showFile call after polling displays
        // the new content.
        HttpUtil.INSTANCE.downloadFile(url, filePath, null);
    }

    private void tryAgainConvert() {
        bindView.rlFeedBack.setVisibility(View.GONE);
        ProcessDialog.show(this, "正在转换");
        ApiService.convertFile(new File(ConvertState.currentOutput), 5, new ApiService.ResultCallback() {
            private void onQueryResult(boolean isSuccess, Object data) {
                if (isSuccess) {
                    if (data != null) {
                        isLoop = false;
                        download(data.toString());
                    }
                } else {
                    isLoop = false;
                }
            }

            private void onConvertFinished() {
                ProcessDialog.close();
                showFile();
            }

            @Override
            public void onResultWithData(boolean isSuccess, Object result) {
                if (isSuccess) {
                    isLoop = true;
                    // Poll every second until a download URL arrives or the query fails
                    while (isLoop) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // If the first result already starts with "http" it is downloaded after
                        // one sleep; otherwise it is used as the key for repeated queries, and
                        // continue goes straight back to the loop test, which now ends the loop.
                        if (result.toString().startsWith("http")) {
                            isLoop = false;
                            download(result.toString());
                            continue;
                        }
                        if (isLoop) {
                            // A new query starts on every pass while isLoop holds; a successful
                            // query with null data leaves isLoop true, so polling goes on.
                            ApiService.queryConvertResult(result.toString(), (querySuccess, data) -> onQueryResult(querySuccess, data));
                        }
                    }
                    // Runs only after the loop ends, closing the dialog and showing the file again
                    // on the UI thread.
                    runOnUiThread(() -> onConvertFinished());
                } else {
                    ScanUtils.mainHandler.post(() -> {
                        // The failure value is put in the toast only when it is an Integer or a
                        // String; any other value, null included, gets the fixed message.
                        if (!(result instanceof Integer) && !(result instanceof String)) {
                            ToastUtils.show("转换失败 data = null");
                        } else {
                            ToastUtils.show("转换失败 " + result.toString());
                        }
                        ProcessDialog.close();
                    });
                }
            }
        });
    }

    /**
     * Hides both viewers first so only one is ever visible; only a .pdf or .PDF suffix picks the
     * PDF view, so ".Pdf" goes to fileView.
     */
    private void showFile() {
        File file = new File(filePath);
        bindView.tvFileName.setText("文件预览");
        bindView.fileView.setVisibility(View.GONE);
        bindView.pdfView.setVisibility(View.GONE);
        if (filePath.endsWith(".pdf") || filePath.endsWith(".PDF")) {
            bindView.pdfView.setVisibility(View.VISIBLE);
            bindView.pdfView.fromFile(file).load();
        } else {
            bindView.fileView.setVisibility(View.VISIBLE);
            bindView.fileView.displayFile(file, new SuperFileView.OnDisplayListener() {
                @Override
                public void onDisplaySuccess() {
                    // The VIP prompt appears only after a successful display, when there was no
                    // crop and the user is not VIP.
                    bindView.rlVipShow.setVisibility((!ScanState.hasCrop && !UserSettings.isVip()) ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onDisplayFail() {
                    bindView.rlVipShow.setVisibility(View.GONE);
                }
            }, true);
        }
    }

    private void onBuyClick(View v) {
        EventTracker.openVipPage(this, "fileDisplay");
    }

    private void onCloseClick(View v) {
        close();
    }

    private void onShareClick(View v) {
        Map<String, Object> map = new HashMap<>();
        String biType = "";

        // Maps ConvertState.currentType to a numeric value and a biType; pdf2xlsx, for example,
        // gives value 3 and the first event name, and an unmatched path leaves the map and biType
        // empty, so it is logged under the second name.
        if (TextUtils.equals(ConvertState.currentType, "pdf2docx")) {
            map.put("value", 1);
            biType = "pdf2docx";
        } else if (TextUtils.equals(ConvertState.currentType, "pdf2xlsx")) {
            map.put("value", 3);
            biType = "pdf2xlsx";
        } else if (TextUtils.equals(ConvertState.currentType, "pdf2pptx")) {
            map.put("value", 2);
            biType = "pdf2pptx";
        } else if (TextUtils.equals(ConvertState.currentType, "pdf2pic")) {
            map.put("value", 4);
            biType = "pdf2pic";
        } else if (TextUtils.equals(ConvertState.currentType, "type_doc")) {
            map.put("value", 1);
            biType = "docx2Pdf";
        } else if (TextUtils.equals(ConvertState.currentType, "type_xls")) {
            map.put("value", 2);
            biType = "xlsx2Pdf";
        } else if (TextUtils.equals(ConvertState.currentType, "type_ppt")) {
            map.put("value", 3);
            biType = "pptx2Pdf";
        }

        if (biType.startsWith("pdf")) {
            EventLogger.logEventWithParams("app_user_click_share_file1", map);
        } else {
            EventLogger.logEventWithParams("app_user_click_share2", map);
        }

        // Non-VIP users go to EventTracker instead of the share dialog; onResume opens the dialog
        // later if AppKeys.pendingShare has been set.
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "convert_share");
        } else {
            ShareUtils.showShareFileDialog(this, filePath);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through close so it handles isJumpDisplay the same way as the close
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppKeys.pendingShare) {
            AppKeys.pendingShare = false;
            ShareUtils.showShareFileDialog(this, filePath);
        }
    }

    /**
     * Finishes only when TestResultActivity.isJumpDisplay is set and otherwise calls
     * MainActivity.show; the flag is reset in both cases.
     */
    public void close() {
        if (TestResultActivity.isJumpDisplay) {
            finish();
        } else {
            MainActivity.show();
        }
        TestResultActivity.isJumpDisplay = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the file view and clears hasCrop, so the next screen that reads it starts with
        // no crop state.
        bindView.fileView.release();

        ScanState.hasCrop = false;
    }

    public void savePhoto2Excel(String excelPath) {
        // The copy gets a random UUID name with an .xls suffix in the result directory, and
        // renameFile is then called on that directory's parent with excelPath.
        FileHelper.copyFile(new File(filePath), new File(FileStorage.getResultDir(), UUID.randomUUID().toString() + ".xls"));
        FileStorage.renameFile(FileStorage.getResultDir().getParentFile(), excelPath);
        ToastUtils.show("保存成功");
        MainActivity.show();
    }
}
