/*
 * Lets the user pick a doc, xls or ppt file, either from scanned lists or from the system file
 * picker, and hands it on for conversion to PDF. initView reads the conversion type from the
 * launching intent, selects a tab and starts a DocumentScanner. The scanner's callback fills the
 * three lists app, wx and qq, which FileAdapter shows one at a time. A tap on a listed file and a
 * file returned by the picker both end in startConvertFile. That method converts at once for VIP
 * users, or else asks ApiService for a free-use count and leaves the decision to
 * ConvertResultCallback.
 */
package com.obmeren.ui.activity;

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
import com.obmeren.gr.master.databinding.ActivityOther2PdfBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ApplyPermissionDialog;
import com.obmeren.ui.dialog.ConvertProgressDialog;

import app.api.ApiService;
import app.pdfconvert.ConvertState;
import app.prefs.AppSettings;
import app.prefs.UserSettings;
import app.util.DocumentScanner;
import app.util.EventLogger;
import app.util.FileStorage;
import app.util.TimeFormatter;
import app.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Other2PdfActivity extends BaseActivity {
    /**
     * Intent extra keys and the three accepted values of the "type" extra; every type-dependent
     * branch below compares convertType against type_doc, type_xls and type_ppt.
     */
    public static final String type = "type";
    public static final String typeName = "typeName";
    public static final String type_doc = "type_doc";
    public static final String type_xls = "type_xls";
    public static final String type_ppt = "type_ppt";

    public FileAdapter adapter;
    /**
     * Scan results per source tab, replaced as a set by updateLists; FileAdapter shows only one of
     * them at a time.
     */
    public List<DocumentScanner.ScanResultItem> app, wx, qq;
    /**
     * Selected tab: 1 is app, 2 is wx, and any other value is treated as qq; starting at 2 makes
     * the wx tab the initial selection.
     */
    public int currIndex = 2;
    /**
     * Read from the intent in initView; null or an unknown value makes the event maps empty and
     * gives the scanner an empty docType.
     */
    public String convertType;

    public void next(String filePath) {
        // The extension checks have no effect; every file is passed on to conversion.
        if (TextUtils.equals(convertType, type_doc)) {
            if (filePath.endsWith(".doc")) {

            } else if (filePath.endsWith("docx")) {

            }
        } else if (TextUtils.equals(convertType, type_xls)) {
            if (filePath.endsWith(".xls")) {

            } else if (filePath.endsWith("xlsx")) {

            }
        } else if (TextUtils.equals(convertType, type_ppt)) {
            if (filePath.endsWith(".ppt")) {

            } else if (filePath.endsWith("pptx")) {

            }
        }

        startConvertFile(filePath);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootView;
        public ImageView iconView;
        public TextView nameView, dateView;

        public FileViewHolder(@NonNull View view) {
            super(view);
            rootView = view.findViewById(R.id.rlRoot);
            iconView = view.findViewById(R.id.ivImg);
            nameView = view.findViewById(R.id.tvFileName);
            dateView = view.findViewById(R.id.tvFileDate);
        }
    }


    /**
     * Shows whichever list setData last received; the list is held by reference, not copied.
     */
    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<DocumentScanner.ScanResultItem> files;

        /**
         * The empty-list tip tracks the new data, so both null and an empty list show it.
         */
        public void setData(List<DocumentScanner.ScanResultItem> files) {
            this.files = files;
            notifyDataSetChanged();
            if (files == null || files.isEmpty()) {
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

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only ever builds FileViewHolder, so this cast always holds.
            FileViewHolder viewHolder = (FileViewHolder) holder;

            DocumentScanner.ScanResultItem item = files.get(position);
            viewHolder.iconView.setImageResource(getIconFromPath(item.path));
            viewHolder.nameView.setText(item.name);
            viewHolder.dateView.setText(TimeFormatter.formatDate(item.modifyTime));
            // The listener is set again on every bind, so a recycled row always converts the item
            // at its current position.
            viewHolder.rootView.setOnClickListener(v -> {
                Map<String, Object> params = new HashMap<>();

                // Event values are 1 for doc, 2 for xls and 3 for ppt; any other type logs an
                // empty map. The same mapping is used for both events here and in initView.
                if (TextUtils.equals(convertType, type_doc)) {
                    params.put("value", 1);
                } else if (TextUtils.equals(convertType, type_xls)) {
                    params.put("value", 2);
                } else if (TextUtils.equals(convertType, type_ppt)) {
                    params.put("value", 3);
                }
                EventLogger.logEventWithParams("app_user_click_file2", params);

                Map<String, Object> params1 = new HashMap<>();
                if (TextUtils.equals(convertType, type_doc)) {
                    params1.put("value", 1);
                } else if (TextUtils.equals(convertType, type_xls)) {
                    params1.put("value", 2);
                } else if (TextUtils.equals(convertType, type_ppt)) {
                    params1.put("value", 3);
                }
                EventLogger.logEventWithParams("app_user_start_change2", params1);

                startConvertFile(item.path);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(App.context);
            View view = inflater.inflate(R.layout.item_pdf_item, parent, false);
            FileViewHolder viewHolder = new FileViewHolder(view);
            return viewHolder;
        }

    }

    /**
     * Suffix matching is case-sensitive, so "A.DOCX" falls through to the launcher icon.
     */
    public int getIconFromPath(String path) {
        if (path.endsWith(".doc") || path.endsWith(".docx")) {
            return R.drawable.doc_icon_document;
        } else if (path.endsWith(".xls") || path.endsWith(".xlsx")) {
            return R.drawable.excel_icon_document;
        } else if (path.endsWith(".ppt") || path.endsWith(".pptx")) {
            return R.drawable.ppt_icon_document;
        } else if (path.endsWith(".zip")) {
            return R.drawable.zip_icon_document;
        } else {
            return R.mipmap.ic_launcher;
        }
    }

    @Override
    public View layout() {
        // bindView is assigned only here, and every other method dereferences it, so they all rely
        // on layout() having run first.
        bindView = ActivityOther2PdfBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    private void onAllFileClick(View view) {
        // With the storage permission already granted the picker opens directly; otherwise an
        // explanation dialog is shown first and its callback makes the request with code 100.
        boolean has = ContextCompat.checkSelfPermission(App.context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (has) {
            choose();
        } else {
            new ApplyPermissionDialog("存储权限用于访问文件", new ApplyPermissionDialog.PermissionCallback() {
                @Override
                public void call() {
                    ActivityCompat.requestPermissions(Other2PdfActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                }
            }).show(getSupportFragmentManager(), "");
        }
    }

    private void choose() {
        // Accepts any MIME type, so the picked file is not limited to the current conversion type.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // The chooser uses request code 1000; if no app can handle the intent, a toast is
            // shown instead.
            startActivityForResult(Intent.createChooser(intent, "Choose File"), 1000);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(Other2PdfActivity.this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onAppTabClick(View view) {
        click(1);
        adapter.setData(app);
    }

    private void onWxTabClick(View view) {
        click(2);
        adapter.setData(wx);
    }

    private void onQQTabClick(View view) {
        click(3);
        adapter.setData(qq);
    }

    /**
     * All three lists must be non-null because size() is called on each; the tab labels show the
     * counts, and the selected tab's adapter data is refreshed.
     */
    private void updateLists(List<DocumentScanner.ScanResultItem> app, List<DocumentScanner.ScanResultItem> wx, List<DocumentScanner.ScanResultItem> qq) {
        this.app = app;
        this.wx = wx;
        this.qq = qq;
        bindView.tvAppCount.setText("应用(" + app.size() + ")");
        bindView.tvWxCount.setText("微信(" + wx.size() + ")");
        bindView.tvQQCount.setText("QQ(" + qq.size() + ")");
        if (currIndex == 1) {
            adapter.setData(this.app);
        } else if (currIndex == 2) {
            adapter.setData(this.wx);
        } else {
            adapter.setData(this.qq);
        }
    }

    /**
     * Moves the underline indicator to tab i and records it in currIndex; it does not change the
     * adapter data, so callers set that themselves.
     */
    public void click(int i) {
        currIndex = i;
        if (i == 1) {
            bindView.lineApp.setVisibility(View.VISIBLE);
            bindView.lineWx.setVisibility(View.GONE);
            bindView.lineQQ.setVisibility(View.GONE);
        } else if (i == 2) {
            bindView.lineApp.setVisibility(View.GONE);
            bindView.lineWx.setVisibility(View.VISIBLE);
            bindView.lineQQ.setVisibility(View.GONE);
        } else {
            bindView.lineApp.setVisibility(View.GONE);
            bindView.lineWx.setVisibility(View.GONE);
            bindView.lineQQ.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initView() {
        // The guide overlay stays visible until one of the guide click handlers marks it as seen
        // in AppSettings.
        if (AppSettings.isClickConvertGuide()) {
            bindView.rlGuide.setVisibility(View.GONE);
        } else {
            bindView.rlGuide.setVisibility(View.VISIBLE);
        }
        convertType = getIntent().getStringExtra(type);
        bindView.tvTitle.setText(getIntent().getStringExtra(typeName));
        Map<String, Object> params1 = new HashMap<>();
        if (TextUtils.equals(convertType, type_doc)) {
            params1.put("value", 1);
        } else if (TextUtils.equals(convertType, type_xls)) {
            params1.put("value", 2);
        } else if (TextUtils.equals(convertType, type_ppt)) {
            params1.put("value", 3);
        }
        EventLogger.logEventWithParams("app_user_choose_file2", params1);

        bindView.tvModel.setText(Build.MODEL);

        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        adapter = new FileAdapter();
        bindView.recyclerView.setAdapter(adapter);

        // Maps the conversion type to the scanner's type key; an unknown type leaves it empty.
        String docType = "";
        if (TextUtils.equals(convertType, type_doc)) {
            docType = "scan_type_doc";
        } else if (TextUtils.equals(convertType, type_xls)) {
            docType = "scan_type_xls";
        } else if (TextUtils.equals(convertType, type_ppt)) {
            docType = "scan_type_ppt";
        }

        // Selects the starting tab before the scan, so updateLists later fills the adapter with
        // the list of the tab that is already shown.
        click(currIndex);
        DocumentScanner scanner = new DocumentScanner();
        // The scanner delivers three lists in the order app, wx, qq, matching the parameters of
        // updateLists.
        scanner.startScan(docType, (v1, v2, v3) -> updateLists(v1, v2, v3));
    }

    @Override
    public void initListener() {
        bindView.rlGuide.setOnClickListener(this::onGuideClick);
        bindView.tvGuideConfirm.setOnClickListener(this::onGuideConfirmClick);
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.tvAllFile.setOnClickListener(this::onAllFileClick);
        bindView.rlApp.setOnClickListener(this::onAppTabClick);
        bindView.rlWx.setOnClickListener(this::onWxTabClick);
        bindView.rlQQ.setOnClickListener(this::onQQTabClick);
    }

    private void onGuideClick(View view) {
        bindView.rlGuide.setVisibility(View.GONE);
        AppSettings.markClickConvertGuide();
    }

    private void onGuideConfirmClick(View view) {
        bindView.rlGuide.setVisibility(View.GONE);
        AppSettings.markClickConvertGuide();
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int REQUESTCODE, int RESULTCODE, @Nullable Intent data) {
        super.onActivityResult(REQUESTCODE, RESULTCODE, data);
        // The request code is not checked; any successful result is treated as a picked file, and
        // FileStorage resolves the Uri to a path asynchronously before handing it to next().
        if (RESULTCODE == RESULT_OK) {
            try {
                Uri uri = data.getData();
                FileStorage.getPathFromUri(uri, Other2PdfActivity.this::onFileSelected);
            } catch (Throwable e) {
                ToastUtils.show("导入文件失败");
            }
        }
    }

    private void onFileSelected(String path) {
        next(path);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant result is read back from the system instead of from grantResults, and a
        // granted permission reopens the picker.
        boolean has = ContextCompat.checkSelfPermission(App.context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (has) {
            choose();
        }
    }

    public void startConvertFile(String path) {
        // Non-VIP users go through an asynchronous free-use count check, and the callback keeps
        // this activity and the path.
        if (UserSettings.isVip()) {
            startConvertFileImpl(path);
        } else {
            ApiService.queryFreeUseCount(new ConvertResultCallback(this, path));
        }
    }

    public void startConvertFileImpl(String path) {
        // The static ConvertState fields are filled before the dialog is shown, so they already
        // hold this job's values when it opens.
        ConvertState.uploading = true;
        ConvertState.currentOutput = path;
        ConvertState.currentType = convertType;

        String fileName = new File(path).getName();
        // The output name drops the last extension and adds ".pdf", e.g. "report.final.docx"
        // becomes "report.final.pdf" in the app files directory.
        String prePath = fileName.substring(0, fileName.lastIndexOf(".") < 0 ? fileName.length() : fileName.lastIndexOf(".")) + ".pdf";
        File outputFile = new File(FileStorage.getAppFilesDir(), prePath);
        ConvertState.currentPath = outputFile.getAbsolutePath();

        new ConvertProgressDialog().show(getSupportFragmentManager(), "");
    }

    private ActivityOther2PdfBinding bindView;

}
