/*
 * Menu screen that sends the user to Other2PdfActivity or Pdf2OtherActivity with a "type" code and
 * a "typeName" title chosen by the tapped row. Each jump first checks that storage and camera
 * permission are both granted; if not, it saves the target class and extras in jumpClass and
 * jumpParams and shows ApplyPermissionDialog. onRequestPermissionsResult replays the saved jump
 * once both are granted.
 */
package com.obmeren.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obmeren.App;
import com.obmeren.gr.master.databinding.ActivityPdfFunctionBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ApplyPermissionDialog;

import app.pdfconvert.ConvertState;
import app.util.EventLogger;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PdfFunctionActivity extends BaseActivity {
    //跳转到文件转pdf
    public String other2PdfType;
    /**
     * Paired with other2PdfType; both are set by the Word, Excel and PPT rows just before
     * jumpOther2Pdf reads them.
     */
    public String other2PdfTitle;
    //跳转到pdf转文件
    public String pdf2OtherType;
    /**
     * Paired with pdf2OtherType, which holds "pdf2docx", "pdf2xlsx", "pdf2pptx" or "pdf2pic", the
     * same codes Pdf2OtherFromAppActivity turns into file suffixes.
     */
    public String pdf2OtherTitle;
    private ActivityPdfFunctionBinding bindView;
    /**
     * Extras for a jump deferred by the permission request; only Integer and String values are
     * copied into the intent later.
     */
    public Map<String, Object> jumpParams;
    /**
     * Target of the deferred jump; null means nothing is pending, and it is cleared once the jump
     * runs.
     */
    public Class<?> jumpClass;

    @Override
    public View layout() {
        bindView = ActivityPdfFunctionBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        EventLogger.logEvent("app_pdf_page_show");
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(v -> onCloseClicked(v));
        bindView.rlWord2Pdf.setOnClickListener(v -> onWord2PdfClicked(v));
        bindView.rlExcel2Pdf.setOnClickListener(v -> onExcel2PdfClicked(v));
        bindView.rlPpt2Pdf.setOnClickListener(v -> onPpt2PdfClicked(v));
        bindView.rlPdf2Word.setOnClickListener(v -> onPdf2WordClicked(v));
        bindView.rlPdf2Excel.setOnClickListener(v -> onPdf2ExcelClicked(v));
        bindView.rlPdf2Ppt.setOnClickListener(v -> onPdf2PptClicked(v));
        bindView.rlPdf2Pic.setOnClickListener(v -> onPdf2PicClicked(v));
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void onWord2PdfClicked(View v) {
        other2PdfType = "type_doc";//Word转pdf
        other2PdfTitle = "Word转PDF";
        jumpOther2Pdf();
    }

    private void onExcel2PdfClicked(View v) {
        other2PdfType = "type_xls";//Excel转pdf
        other2PdfTitle = "表格转PDF";
        jumpOther2Pdf();
    }

    private void onPpt2PdfClicked(View v) {
        other2PdfType = "type_ppt";//ppt转pdf
        other2PdfTitle = "PPT转PDF";
        jumpOther2Pdf();
    }

    private void onPdf2WordClicked(View v) {
        pdf2OtherType = "pdf2docx";
        pdf2OtherTitle = "PDF转Word";
        jumpPdf2Other();
    }

    private void onPdf2ExcelClicked(View v) {
        pdf2OtherType = "pdf2xlsx";
        pdf2OtherTitle = "PDF转表格";
        jumpPdf2Other();
    }

    private void onPdf2PptClicked(View v) {
        pdf2OtherType = "pdf2pptx";
        pdf2OtherTitle = "PDF转PPT";
        jumpPdf2Other();
    }

    private void onPdf2PicClicked(View v) {
        pdf2OtherType = "pdf2pic";
        pdf2OtherTitle = "PDF逐页转图片";
        jumpPdf2Other();
    }

    public void jumpOther2Pdf() {
        EventLogger.logEvent("app_user_click_pdf_func");
        if (allAllow()) {
            // App.context supplies the intent's package; startActivity is still called on this
            // activity.
            Intent intent = new Intent(App.context, Other2PdfActivity.class);
            intent.putExtra("type", other2PdfType);
            intent.putExtra("typeName", other2PdfTitle);
            startActivity(intent);
        } else {
            // The pending jump is stored before the request so the result callback can finish it;
            // a later tap overwrites it.
            this.jumpClass = Other2PdfActivity.class;
            Map<String, Object> params = new HashMap<>();
            params.put("type", other2PdfType);
            params.put("typeName", other2PdfTitle);
            this.jumpParams = params;
            requestPermission();
        }
    }

    public void jumpPdf2Other() {
        EventLogger.logEvent("app_user_click_pdf_func");
        // A conversion already in progress blocks only the PDF-to-other jumps, before any
        // permission check.
        if (ConvertState.converting) {
            ToastUtils.show("正在转换中，请稍后...");
            return;
        }

        if (allAllow()) {
            Intent intent = new Intent(App.context, Pdf2OtherActivity.class);
            intent.putExtra("type", pdf2OtherType);
            intent.putExtra("typeName", pdf2OtherTitle);
            startActivity(intent);
        } else {
            this.jumpClass = Pdf2OtherActivity.class;
            Map<String, Object> params = new HashMap<>();
            params.put("type", pdf2OtherType);
            params.put("typeName", pdf2OtherTitle);
            this.jumpParams = params;
            requestPermission();
        }
    }

    public boolean allAllow() {
        // Both permissions must be granted; missing either one sends every jump through
        // requestPermission.
        boolean storage = ContextCompat.checkSelfPermission(App.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean camera = ContextCompat.checkSelfPermission(App.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        return storage && camera;
    }

    public void requestPermission() {
        // The dialog is shown only when something is still missing, and the system request happens
        // only after the user confirms it.
        if (!allAllow()) {
            ApplyPermissionDialog dialog = new ApplyPermissionDialog("存储权限用于访问文件,相机权限用于拍照",
                    new ApplyPermissionDialog.PermissionCallback() {
                        @Override
                        public void call() {
                            // Request code 100 must match the check in onRequestPermissionsResult;
                            // both permissions are asked for together.
                            ActivityCompat.requestPermissions(PdfFunctionActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
                        }
                    });
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Grants are read from allAllow rather than grantResults, and a partial grant leaves
            // the pending jump stored but unused.
            if (allAllow()) {
                if (this.jumpClass != null) {
                    Intent intent = new Intent(App.context, this.jumpClass);
                    if (jumpParams != null && jumpParams.size() > 0) {
                        for (Map.Entry<String, Object> entry : jumpParams.entrySet()) {
                            // Values of any other type are skipped, e.g. a Long would not reach
                            // the started activity.
                            if (entry.getValue() instanceof Integer) {
                                intent.putExtra(entry.getKey(), (int) entry.getValue());
                            } else if (entry.getValue() instanceof String) {
                                intent.putExtra(entry.getKey(), entry.getValue().toString());
                            }
                        }
                    }
                    startActivity(intent);
                    // Cleared after starting so a later permission result cannot start the same
                    // screen twice; jumpParams is left as is and overwritten on the next deferred
                    // jump.
                    this.jumpClass = null;
                }
            }
        }
    }
}
