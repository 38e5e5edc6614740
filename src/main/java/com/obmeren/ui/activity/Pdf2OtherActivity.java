/*
 * Lets the user pick a PDF and starts converting it to the format named by the type extra
 * (pdf2docx, pdf2xlsx, pdf2pptx, or anything else). DocumentScanner fills three lists of found
 * PDFs, which FileAdapter shows by tab, and a system picker covers other files once storage
 * permission is held. Both routes lead to startConvertFile, which asks for a password for
 * protected files, then to convert, which goes straight to convertImpl for VIP users and otherwise
 * through ConvertCallback's usage check. convertImpl records the job in ConvertState's static
 * fields and shows ConvertProgressDialog.
 */
package com.obmeren.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityPdf2OtherBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ApplyPermissionDialog;
import com.obmeren.ui.dialog.ConvertProgressDialog;
import com.obmeren.ui.dialog.InputPwdDialog;

import app.api.ApiService;
import app.prefs.AppSettings;
import app.prefs.UserSettings;
import app.pdfconvert.ConvertState;
import app.util.TimeFormatter;
import app.util.PdfUtils;
import app.util.PdfChecker;
import app.util.DocumentScanner;
import app.util.FileStorage;
import app.util.EventLogger;
import app.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Pdf2OtherActivity extends BaseActivity {
    /**
     * Intent extra keys: type holds the conversion kind, typeName the title shown.
     */
    public static final String type = "type";
    public static final String typeName = "typeName";
    private ActivityPdf2OtherBinding bindView;
    /**
     * Selected tab: 1 for the app list, 2 for wx, any other value for qq; starts on 2.
     */
    public int currIndex = 2;
    public String convertType;
    /**
     * Null until the scan callback runs; setFiles treats null like an empty list.
     */
    public List<DocumentScanner.ScanResultItem> app;
    public List<DocumentScanner.ScanResultItem> wx;
    public List<DocumentScanner.ScanResultItem> qq;

    @Override
    public View layout() {
        return (bindView = ActivityPdf2OtherBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public void initListener() {
        bindView.rlGuide.setOnClickListener(this::onGuideClick);
        bindView.tvGuideConfirm.setOnClickListener(this::onGuideConfirmClick);
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.tvAllFile.setOnClickListener(this::onAllFileClick);
        bindView.rlApp.setOnClickListener(this::onAppClick);
        bindView.rlWx.setOnClickListener(this::onWxClick);
        bindView.rlQQ.setOnClickListener(this::onQQClick);
    }

    private void onGuideClick(View view) {
        // Both the backdrop and the confirm button dismiss the guide and record it, so initView
        // keeps it hidden on later visits.
        this.bindView.rlGuide.setVisibility(View.GONE);
        AppSettings.markClickConvertGuide();
    }

    private void onGuideConfirmClick(View view) {
        this.bindView.rlGuide.setVisibility(View.GONE);
        AppSettings.markClickConvertGuide();
    }

    @Override
    public void initView() {
        if (AppSettings.isClickConvertGuide()) {
            bindView.rlGuide.setVisibility(View.GONE);
        } else {
            bindView.rlGuide.setVisibility(View.VISIBLE);
        }
        convertType = getIntent().getStringExtra(type);
        bindView.tvTitle.setText(getIntent().getStringExtra(typeName));
        // Analytics value per type: docx 1, pptx 2, xlsx 3, anything else 4; onItemClick repeats
        // the same mapping.
        Map<String, Object> param = new HashMap<>();
        if (TextUtils.equals(convertType, "pdf2docx")) {
            param.put("value", 1);
        } else if (TextUtils.equals(convertType, "pdf2xlsx")) {
            param.put("value", 3);
        } else if (TextUtils.equals(convertType, "pdf2pptx")) {
            param.put("value", 2);
        } else {
            param.put("value", 4);
        }
        EventLogger.logEventWithParams("app_user_choose_file1", param);
        bindView.tvModel.setText(Build.MODEL);
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        adapter = new FileAdapter();
        bindView.recyclerView.setAdapter(adapter);
        // Highlights the default tab before the scan finishes, while the lists are still null.
        click(currIndex);
        DocumentScanner scanner = new DocumentScanner();
        // The callback stores all three lists and updates the counts, but refills the adapter only
        // from the tab selected when it arrives.
        scanner.startScan("scan_type_pdf", (appFiles, wxFiles, qqFiles) -> {
            app = appFiles;
            wx = wxFiles;
            qq = qqFiles;
            bindView.tvAppCount.setText("应用(" + appFiles.size() + ")");
            bindView.tvWxCount.setText("微信(" + wxFiles.size() + ")");
            bindView.tvQQCount.setText("QQ(" + qqFiles.size() + ")");
            if (currIndex == 1) {
                adapter.setFiles(app);
            } else if (currIndex == 2) {
                adapter.setFiles(wx);
            } else {
                adapter.setFiles(qq);
            }
        });
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onAllFileClick(View v) {
        // With storage permission the picker opens at once; otherwise an explanation dialog runs
        // first and its callback requests the permission with code 100.
        boolean granted = ContextCompat.checkSelfPermission(App.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            choose();
        } else {
            new ApplyPermissionDialog("存储权限用于访问文件", new ApplyPermissionDialog.PermissionCallback() {
                @Override
                public void call() {
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(Pdf2OtherActivity.this, permissions, 100);
                }
            }).show(getSupportFragmentManager(), "");
        }
    }

    private void onAppClick(View v) {
        click(1);
        // Switching tabs only swaps the list reference; nothing is rescanned.
        adapter.setFiles(app);
    }

    private void onWxClick(View v) {
        click(2);
        adapter.setFiles(wx);
    }

    private void onQQClick(View v) {
        click(3);
        adapter.setFiles(qq);
    }

    public FileAdapter adapter;

    /**
     * Only moves the underline; callers set the adapter's list themselves. Any index other than 1
     * or 2 selects the qq tab.
     */
    public void click(int index) {
        currIndex = index;
        if (index == 1) {
            bindView.lineApp.setVisibility(View.VISIBLE);
            bindView.lineWx.setVisibility(View.GONE);
            bindView.lineQQ.setVisibility(View.GONE);
        } else if (index == 2) {
            bindView.lineApp.setVisibility(View.GONE);
            bindView.lineWx.setVisibility(View.VISIBLE);
            bindView.lineQQ.setVisibility(View.GONE);
        } else {
            bindView.lineApp.setVisibility(View.GONE);
            bindView.lineWx.setVisibility(View.GONE);
            bindView.lineQQ.setVisibility(View.VISIBLE);
        }
    }

    private void onFileSelected(String path) {
        // Picked files are checked with PdfChecker first; scanned items skip this and go straight
        // to startConvertFile.
        if (PdfChecker.isPdfFile(path)) {
            startConvertFile(path);
        } else {
            ToastUtils.show("请选择pdf文件");
        }
    }

    // 开始转换文件
    public void startConvertFile(String path) {
        // Protected files go through InputPwdDialog, whose callback passes a path on to convert;
        // others convert directly.
        boolean isPdfEncrypt = PdfUtils.isPasswordProtected(path);
        if (isPdfEncrypt) {
            InputPwdDialog dialog = new InputPwdDialog(path, inputPath -> onPasswordEntered(inputPath));
            dialog.show(getSupportFragmentManager(), "");
        } else {
            convert(path);
        }
    }

    private void onPasswordEntered(String path) {
        convert(path);
    }

    public void convert(String path) {
        // Non-VIP users go through ApiService.checkUsageLimit; ConvertCallback keeps this activity
        // and path so convertImpl can run once a free use is chosen.
        boolean isVip = UserSettings.isVip();
        if (isVip) {
            convertImpl(path);
        } else {
            ApiService.checkUsageLimit(new ConvertCallback(this, path));
        }
    }

    public void convertImpl(String path) {
        // ConvertState holds the job in static fields: cancelled is set true, currentType takes
        // the conversion type, currentOutput the source path and currentPath the destination path
        // set below, all before the dialog is shown.
        ConvertState.cancelled = true;
        ConvertState.currentType = convertType;
        ConvertState.currentOutput = path;
        // Output suffix follows the type; any type other than the three named ones gets .zip.
        String suffix = ".zip";
        if (TextUtils.equals(convertType, "pdf2docx")) {
            suffix = ".docx";
        } else if (TextUtils.equals(convertType, "pdf2xlsx")) {
            suffix = ".xlsx";
        } else if (TextUtils.equals(convertType, "pdf2pptx")) {
            suffix = ".pptx";
        }
        System.out.println("qglog convert src path = " + path);
        File srcFile = new File(path);
        String name = srcFile.getName();
        // Swaps the last extension for the suffix, e.g. report.v2.pdf with pdf2xlsx becomes
        // report.v2.xlsx; a name with no dot keeps the whole name.
        if (name.lastIndexOf(".") >= 0) {
            name = name.substring(0, name.lastIndexOf("."));
        }
        name = name + suffix;
        // The output goes to the app files directory under the source's base name.
        File dstFile = new File(FileStorage.getAppFilesDir(), name);
        ConvertState.currentPath = dstFile.getAbsolutePath();
        new ConvertProgressDialog().show(getSupportFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, and any throwable while resolving the URI shows an
        // error toast.
        if (resultCode == RESULT_OK) {
            try {
                Uri uri = data.getData();
                // FileStorage resolves the content URI to a path and hands it to onFileSelected
                // through a callback.
                FileStorage.getPathFromUri(uri, path -> onFileSelected(path));
            } catch (Throwable ignored) {
                ToastUtils.show("导入文件失败");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-reads the permission state instead of grantResults and reacts to any request code, so
        // a granted request always opens the picker.
        boolean granted = ContextCompat.checkSelfPermission(App.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            choose();
        }
    }

    private void choose() {
        // GET_CONTENT with the PDF MIME type and CATEGORY_OPENABLE limits the choice to PDFs that
        // can be opened as streams; the chooser lets the user pick the app.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(Intent.createChooser(intent, "Choose File"), 1000);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds the views of item_pdf_item: root row, icon, name and date.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public TextView dateView;
        public RelativeLayout rootView;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView.findViewById(R.id.rlRoot);
            this.iconView = itemView.findViewById(R.id.ivImg);
            this.nameView = itemView.findViewById(R.id.tvFileName);
            this.dateView = itemView.findViewById(R.id.tvFileDate);
        }
    }

    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<DocumentScanner.ScanResultItem> files;

        /**
         * Replaces the list and toggles the empty-state tip, which shows for null as well as for
         * an empty list.
         */
        public void setFiles(List<DocumentScanner.ScanResultItem> files) {
            this.files = files;
            notifyDataSetChanged();
            if (this.files == null || this.files.isEmpty()) {
                bindView.llNoFileTip.setVisibility(View.VISIBLE);
            } else {
                bindView.llNoFileTip.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            if (files == null) {
                return 0;
            }
            return files.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FileViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_pdf_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from onCreateViewHolder, so the cast to FileViewHolder holds.
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            DocumentScanner.ScanResultItem scanResultItem = files.get(position);
            fileViewHolder.iconView.setImageResource(R.drawable.pdf_icon_document);
            fileViewHolder.nameView.setText(scanResultItem.name);
            fileViewHolder.dateView.setText(TimeFormatter.formatDate(scanResultItem.modifyTime));
            // The listener is set on every bind so a recycled row opens the item it now shows.
            fileViewHolder.rootView.setOnClickListener(v -> onItemClick(scanResultItem, v));
        }

        private void onItemClick(DocumentScanner.ScanResultItem scanResultItem, View v) {
            // Two events carry the same value mapping as initView before the conversion starts.
            Map<String, Object> param = new HashMap<>();
            if (TextUtils.equals(convertType, "pdf2docx")) {
                param.put("value", 1);
            } else if (TextUtils.equals(convertType, "pdf2xlsx")) {
                param.put("value", 3);
            } else if (TextUtils.equals(convertType, "pdf2pptx")) {
                param.put("value", 2);
            } else {
                param.put("value", 4);
            }
            EventLogger.logEventWithParams("app_user_click_file1", param);
            Map<String, Object> cparam = new HashMap<>();
            if (TextUtils.equals(convertType, "pdf2docx")) {
                cparam.put("value", 1);
            } else if (TextUtils.equals(convertType, "pdf2xlsx")) {
                cparam.put("value", 3);
            } else if (TextUtils.equals(convertType, "pdf2pptx")) {
                cparam.put("value", 2);
            } else {
                cparam.put("value", 4);
            }
            EventLogger.logEventWithParams("app_user_start_change1", cparam);
            startConvertFile(scanResultItem.path);
        }
    }
}
