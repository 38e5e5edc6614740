/*
 * Lists the PDFs found by a document scan, sorted into three lists named app, wx and qq, and
 * encrypts whichever one the user picks with a password. The user can pick from those lists or
 * from the system file picker. initView installs the adapter and the first tab's underline, then
 * starts the scan; the scan callback fills the three fields and the tab counts. Tab clicks change
 * currIndex and hand the matching list to FileAdapter. Every pick ends in startEncryptFile, which
 * asks for a password and passes it to startEncryptTask; that runs encryptAndNotify on ThreadUtil
 * and returns the result to the UI thread.
 */
package com.obmeren.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityEncryptPdfBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.InputEncryptDialog;
import com.obmeren.ui.dialog.ProcessDialog;

import app.util2.ThreadUtil;
import app.util.DocumentScanner;
import app.util.EventLogger;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.PdfChecker;
import app.util.PdfUtils;
import app.util.TimeFormatter;
import app.util.ToastUtils;

import java.io.File;
import java.util.List;

public class EncryptPdfActivity extends BaseActivity {
    private ActivityEncryptPdfBinding bindView;

    /**
     * These three lists stay null until the scan callback runs, so a tab clicked before then
     * passes null to setFiles, which shows the no-file tip.
     */
    public List<DocumentScanner.ScanResultItem> app;
    public List<DocumentScanner.ScanResultItem> qq;
    public List<DocumentScanner.ScanResultItem> wx;
    /**
     * Tab index: 1 selects app, 2 selects wx and any other value selects qq, both for the
     * underline in click and for the list chosen in updateFileLists.
     */
    public int currIndex = 1;

    @Override
    public View layout() {
        EventLogger.logEvent("app_user_choose_file4");
        bindView = ActivityEncryptPdfBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.tvAllFile.setOnClickListener(this::onChooseClick);
        bindView.rlApp.setOnClickListener(this::onAppClick);
        bindView.rlWx.setOnClickListener(this::onWxClick);
        bindView.rlQQ.setOnClickListener(this::onQqClick);
    }

    @Override
    public void initView() {
        bindView.tvModel.setText(Build.MODEL);
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        // The adapter must exist before click and the scan start, because the tab handlers and
        // updateFileLists call adapter.setFiles.
        adapter = new FileAdapter();
        bindView.recyclerView.setAdapter(adapter);

        click(currIndex);
        // The callback hands over its lists in the order (app, wx, qq), which matches the
        // parameter order of updateFileLists; swapping them would put the counts on the wrong
        // tabs.
        new DocumentScanner().startScan("scan_type_pdf", (app, wx, qq) -> {
            updateFileLists(app, wx, qq);
        });
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onChooseClick(View view) {
        choose();
    }

    private void choose() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // onActivityResult checks only resultCode, so request code 1000 is not used to tell
            // picks apart; if no app can handle the chooser, a toast is shown instead.
            startActivityForResult(Intent.createChooser(intent, "Choose File"), 1000);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onAppClick(View view) {
        click(1);
        adapter.setFiles(app);
    }

    private void onWxClick(View view) {
        click(2);
        adapter.setFiles(wx);
    }

    private void onQqClick(View view) {
        click(3);
        adapter.setFiles(qq);
    }

    /**
     * Stores the lists, writes each size into its tab label and refreshes the adapter for the tab
     * now open, so a scan that finishes while tab 2 is open shows the wx list.
     */
    private void updateFileLists(List<DocumentScanner.ScanResultItem> app,
                                 List<DocumentScanner.ScanResultItem> wx,
                                 List<DocumentScanner.ScanResultItem> qq) {
        this.app = app;
        this.wx = wx;
        this.qq = qq;
        bindView.tvAppCount.setText("应用(" + app.size() + ")");
        bindView.tvWxCount.setText("微信(" + wx.size() + ")");
        bindView.tvQQCount.setText("QQ(" + qq.size() + ")");
        if (currIndex == 1) {
            adapter.setFiles(app);
        } else if (currIndex == 2) {
            adapter.setFiles(wx);
        } else {
            adapter.setFiles(qq);
        }
    }

    /**
     * Only a path that PdfChecker.isPdfFile accepts goes on to the password dialog; anything else
     * just gets a toast.
     */
    private void onFileSelected(String filePath) {
        if (PdfChecker.isPdfFile(filePath)) {
            startEncryptFile(filePath);
        } else {
            ToastUtils.show("请选择pdf文件");
        }
    }

    private void startEncryptTask(String filePath, String userPassword) {
        ProcessDialog.show(this);
        // The progress dialog opened here is closed only by encryptAndNotify, after the background
        // work ends.
        ThreadUtil.execute(() -> encryptAndNotify(filePath, userPassword));
    }

    private void encryptAndNotify(String filePath, String userPassword) {
        String filename = new File(filePath).getName();
        // The encrypted copy goes to the app files directory with a fixed prefix before the source
        // name, so /x/a.pdf becomes <filesDir>/加密_a.pdf, and a later file with the same name
        // targets the same path.
        String encryptedPath = new File(FileStorage.getAppFilesDir(), "加密_" + filename).getAbsolutePath();
        final String message;
        if (PdfUtils.encryptPdf(userPassword, filePath, encryptedPath)) {
            // Replace the original file with the encrypted copy
            FileHelper.copyFile(new File(encryptedPath), new File(filePath));
            message = "您已设置PDF密码保护，他人打开分享的PDF需要输入正确密码";
        } else {
            message = "加密失败";
        }
        // The toast and dialog close are posted to the UI thread because this method runs on the
        // ThreadUtil task.
        runOnUiThread(() -> {
            ToastUtils.show(message);
            ProcessDialog.close();
        });
    }

    /**
     * Also called from FileAdapter item clicks; the event is logged before the password dialog
     * opens, whether or not the user goes on.
     */
    public void startEncryptFile(String filePath) {
        EventLogger.logEvent("app_user_click_file4");
        new InputEncryptDialog(userPassword -> {
            startEncryptTask(filePath, userPassword);
        }).show(getSupportFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                // The resolved path comes back through the callback to onFileSelected; any
                // Throwable, including a null data intent, is caught and a toast is shown.
                FileStorage.getPathFromUri(data.getData(), this::onFileSelected);
            } catch (Throwable ignored) {
                ToastUtils.show("文件读取失败");
            }
        }
    }

    /**
     * Leaves exactly one underline visible; any idx other than 1 or 2 is treated as the third tab.
     */
    public void click(int idx) {
        currIndex = idx;
        if (idx == 1) {
            bindView.lineApp.setVisibility(View.VISIBLE);
            bindView.lineWx.setVisibility(View.GONE);
            bindView.lineQQ.setVisibility(View.GONE);
        } else if (idx == 2) {
            bindView.lineApp.setVisibility(View.GONE);
            bindView.lineWx.setVisibility(View.VISIBLE);
            bindView.lineQQ.setVisibility(View.GONE);
        } else {
            bindView.lineApp.setVisibility(View.GONE);
            bindView.lineWx.setVisibility(View.GONE);
            bindView.lineQQ.setVisibility(View.VISIBLE);
        }
    }

    public FileAdapter adapter;

    /**
     * Inner class so it can reach bindView for the empty tip and startEncryptFile for clicks.
     */
    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<DocumentScanner.ScanResultItem> files;

        /**
         * Refreshes the whole list and shows the no-file tip when the new list is null or empty.
         */
        public void setFiles(List<DocumentScanner.ScanResultItem> files) {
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
            return files == null ? 0 : files.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            DocumentScanner.ScanResultItem item = files.get(position);

            fileViewHolder.icon.setImageResource(R.drawable.pdf_icon_document);
            fileViewHolder.fileName.setText(item.name);
            fileViewHolder.fileDate.setText(TimeFormatter.formatDate(item.modifyTime));
            // The listener is set again on every bind, so a recycled row opens the item now bound
            // to it.
            fileViewHolder.root.setOnClickListener(v -> onItemClick(item, v));
        }

        private void onItemClick(DocumentScanner.ScanResultItem item, View v) {
            startEncryptFile(item.path);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached, since RecyclerView attaches the row
            // itself.
            return new FileViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_pdf_item, parent, false));
        }
    }

    /**
     * Looks up the four row views once per holder so binding does no findViewById.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root;
        public ImageView icon;
        public TextView fileName;
        public TextView fileDate;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.rlRoot);
            icon = itemView.findViewById(R.id.ivImg);
            fileName = itemView.findViewById(R.id.tvFileName);
            fileDate = itemView.findViewById(R.id.tvFileDate);
        }
    }
}
