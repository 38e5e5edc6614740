/*
 * Converts a PDF whose path and target type arrive in the launching intent, starting once the
 * screen is built and again on each target button. A run checks the file, asks for a password if
 * it is protected, then converts at once for VIP users or defers to FreeUseCheckCallback, which
 * may call convertImpl back. convertImpl stores the job in static ConvertState fields and opens
 * ConvertProgressDialog.
 */
package com.obmeren.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.obmeren.gr.master.databinding.ActivityPdf2OtherFromAppBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ConvertProgressDialog;
import com.obmeren.ui.dialog.InputPwdDialog;

import app.api.ApiService;
import app.pdfconvert.ConvertState;
import app.prefs.UserSettings;
import app.util.FileStorage;
import app.util.PdfChecker;
import app.util.PdfUtils;
import app.util.ToastUtils;

import java.io.File;

public class Pdf2OtherFromAppActivity extends BaseActivity {
    private ActivityPdf2OtherFromAppBinding bindView;
    public String path;  //要转换的文件路径
    /**
     * After a tap this holds "pdf2docx", "pdf2xlsx", "pdf2pptx" or "pdf2pic"; convertImpl maps any
     * other value, null included, to a .zip output.
     */
    public String convertType;//用户选择的操作

    @Override
    public View layout() {
        // Extras are read here, before initView, because initView starts converting with them
        // right away; getStringExtra gives null for a key the caller left out.
        convertType = getIntent().getStringExtra("type");
        path = getIntent().getStringExtra("path");
        bindView = ActivityPdf2OtherFromAppBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        startConvertFile(path);
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(v -> onCloseClicked(v));
        bindView.rlPdf2Word.setOnClickListener(v -> onPdf2WordClicked(v));
        bindView.rlPdf2Excel.setOnClickListener(v -> onPdf2ExcelClicked(v));
        bindView.rlPdf2Ppt.setOnClickListener(v -> onPdf2PptClicked(v));
        bindView.rlPdf2Pic.setOnClickListener(v -> onPdf2PicClicked(v));
    }

    private void onCloseClicked(View v) {
        MainActivity.show();
        finish();
    }

    private void onPdf2WordClicked(View v) {
        convertType = "pdf2docx";
        startConvertFile(path);
    }

    private void onPdf2ExcelClicked(View v) {
        convertType = "pdf2xlsx";
        startConvertFile(path);
    }

    private void onPdf2PptClicked(View v) {
        convertType = "pdf2pptx";
        startConvertFile(path);
    }

    private void onPdf2PicClicked(View v) {
        convertType = "pdf2pic";
        startConvertFile(path);
    }

    public void startConvertFile(String path) {
        if (!PdfChecker.isPdfFile(path)) {
            ToastUtils.show("请选择pdf文件");
            return;
        }

        if (PdfUtils.isPasswordProtected(path)) {
            new InputPwdDialog(path, pwd -> onPasswordEntered(pwd)).show(getSupportFragmentManager(), "");
        } else {
            convert(path);
        }
    }

    private void onPasswordEntered(String path) {
        convert(path);
    }

    public void convert(String path) {
        // VIP users skip the free-use query; everyone else waits for the server reply, which
        // FreeUseCheckCallback handles with this activity and path.
        if (UserSettings.isVip()) {
            convertImpl(path);
        } else {
            ApiService.queryFreeCount(new FreeUseCheckCallback(this, path));
        }
    }

    public void convertImpl(String path) {
        try {
            // The job is published through static fields: the type goes into currentType, the
            // source path into currentOutput and the output path into currentPath, and cancelled
            // is set to true, all before the dialog opens.
            ConvertState.cancelled = true;
            ConvertState.currentType = convertType;
            ConvertState.currentOutput = path;
            String suffix;
            if (TextUtils.equals(convertType, "pdf2docx")) {
                suffix = ".docx";
            } else if (TextUtils.equals(convertType, "pdf2xlsx")) {
                suffix = ".xlsx";
            } else if (TextUtils.equals(convertType, "pdf2pptx")) {
                suffix = ".pptx";
            } else {
                suffix = ".zip"; //这里pdf转图片 先返回zip
            }

            String name = new File(path).getName();
            // The extension is cut at the last dot, e.g. "scan.v2.pdf" becomes "scan.v2.docx" in
            // the app files directory; a name without a dot keeps the whole name.
            int index = name.lastIndexOf(".");
            if (index >= 0) {
                name = name.substring(0, index);
            }
            name = name + suffix;
            File outputFile = new File(FileStorage.getAppFilesDir(), name);
            ConvertState.currentPath = outputFile.getAbsolutePath();
            new ConvertProgressDialog().show(getSupportFragmentManager(), "");
        } catch (Throwable t) {
            ToastUtils.show("转换失败");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.show();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
