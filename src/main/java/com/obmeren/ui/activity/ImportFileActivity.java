/*
 * Imports a PDF into the app's files directory, either picked through the system content chooser
 * or chosen from lists that DocumentScanner finds and splits into app, WeChat and QQ groups.
 * initView starts the scan, and onFileListsLoaded stores the lists and fills the adapter for the
 * selected tab; tab clicks then swap the adapter's list. Both routes end in startImportFile, which
 * checks for a PDF, shows ProcessDialog and copies the file through TaskRunner. onImportFinished
 * then closes the dialog and finishes the screen on success.
 */
package com.obmeren.ui.activity;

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
import com.obmeren.gr.master.databinding.ActivityImportFileBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;

import app.util.DocumentScanner;
import app.util.EventLogger;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.PdfChecker;
import app.util2.ThreadUtil;
import app.util.TimeFormatter;
import app.util.ToastUtils;

import java.io.File;
import java.util.List;

public class ImportFileActivity extends BaseActivity {
    private ActivityImportFileBinding bindView;
    /**
     * Selected tab: 2 is WeChat and 3 is QQ, while 1 is handled by click() but set by no caller
     * here. It starts at 2, so WeChat is shown first.
     */
    public int currIndex = 2;
    public FileAdapter adapter;
    /**
     * These stay null until onFileListsLoaded runs; a tab clicked before then passes null to
     * setFiles, which shows the no-file tip.
     */
    public List<DocumentScanner.ScanResultItem> wx, qq, app;

    @Override
    public void initView() {
        bindView.tvModel.setText(Build.MODEL);
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        adapter = new FileAdapter();
        bindView.recyclerView.setAdapter(adapter);
        // Marks the default tab before any list exists, and the adapter stays empty until the scan
        // callback arrives.
        click(currIndex);
        //加载本地的pdf列表
        new DocumentScanner().startScan("scan_type_pdf", (appFiles, wxFiles, qqFiles) -> onFileListsLoaded(appFiles, wxFiles, qqFiles));
    }

    @Override
    public View layout() {
        EventLogger.logEvent("app_user_choose_file3");
        bindView = ActivityImportFileBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onChooseClicked(View view) {
        choose();
    }

    private void choose() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");//只选择pdf文件
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // onActivityResult reacts to any RESULT_OK result, not only to code 1000. If no app
            // can handle the chooser, a toast is shown instead.
            startActivityForResult(Intent.createChooser(intent, "Choose File"), 1000);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onWeChatClicked(View view) {
        click(2);
        adapter.setFiles(wx);
    }

    private void onQqClicked(View view) {
        click(3);
        adapter.setFiles(qq);
    }

    /**
     * Records the tab and shows only that tab's underline: 1 hides both, 2 shows WeChat's and any
     * other value shows QQ's. It leaves the adapter alone, so callers set the list themselves.
     */
    public void click(int index) {
        currIndex = index;
        if (index == 1) {
            bindView.lineWx.setVisibility(View.GONE);
            bindView.lineQQ.setVisibility(View.GONE);
        } else if (index == 2) {
            bindView.lineWx.setVisibility(View.VISIBLE);
            bindView.lineQQ.setVisibility(View.GONE);
        } else {
            bindView.lineWx.setVisibility(View.GONE);
            bindView.lineQQ.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(v -> onCloseClicked(v));
        bindView.tvAllFile.setOnClickListener(v -> onChooseClicked(v));
        bindView.rlWx.setOnClickListener(v -> onWeChatClicked(v));
        bindView.rlQQ.setOnClickListener(v -> onQqClicked(v));
    }

    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<DocumentScanner.ScanResultItem> files;

        public void setFiles(List<DocumentScanner.ScanResultItem> files) {
            // Keeps the given list reference and refreshes every row; a null or empty list shows
            // the no-file tip.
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
            if (files == null) return 0;
            return files.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            DocumentScanner.ScanResultItem info = files.get(position);
            fileViewHolder.iconView.setImageResource(R.drawable.pdf_icon_document);
            fileViewHolder.fileNameView.setText(info.name);
            fileViewHolder.fileDateView.setText(TimeFormatter.formatDate(info.modifyTime));
            // Each bind attaches a new listener that captures this row's item, so a recycled
            // holder always imports the item it currently shows.
            fileViewHolder.rootLayout.setOnClickListener(v -> onItemClicked(info, v));
        }

        private void onItemClicked(DocumentScanner.ScanResultItem info, View v) {
            startImportFile(info.path);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FileViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_pdf_item, parent, false));
        }
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView fileNameView, fileDateView;
        public ImageView iconView;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rlRoot);
            iconView = (ImageView) itemView.findViewById(R.id.ivImg);
            fileNameView = (TextView) itemView.findViewById(R.id.tvFileName);
            fileDateView = (TextView) itemView.findViewById(R.id.tvFileDate);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                // The URI is turned into a file path through a callback. Anything thrown while
                // resolving it is caught, and in that case no import starts.
                FileStorage.getPathFromUri(data.getData(), new FileStorage.PathCallback() {
                    @Override
                    public void onPathReady(String path) {
                        startImportFile(path);
                    }
                });
            } catch (Throwable e) {
                ToastUtils.show("导入文档失败");
            }
        }
    }

    public void startImportFile(String path) {
        EventLogger.logEvent("app_user_click_file3");
        // A path that is not a PDF only gets a toast. For a PDF, the dialog is shown before the
        // copy starts, and onImportFinished closes it.
        if (PdfChecker.isPdfFile(path)) {
            ProcessDialog.show(this);
            ThreadUtil.execute(() -> importPickedFile(path));
        } else {
            ToastUtils.show("请导入Pdf文件");
        }
    }

    //导入文件到本地
    private void importPickedFile(String path) {
        File srcFile = new File(path);
        // The copy keeps the source file name inside the app files directory, so two sources with
        // the same name target the same destination file.
        File destFile = new File(FileStorage.getAppFilesDir(), srcFile.getName());
        boolean copyResult = FileHelper.copyFile(srcFile, destFile);
        // The result is posted with runOnUiThread because onImportFinished touches the dialog,
        // shows toasts and calls finish().
        runOnUiThread(() -> onImportFinished(copyResult));
    }

    private void onImportFinished(boolean importResult) {
        ProcessDialog.close();
        if (importResult) {
            ToastUtils.show("导入文档成功");
            finish();
        } else {
            ToastUtils.show("导入文档失败");
        }
    }

    private void onFileListsLoaded(List<DocumentScanner.ScanResultItem> appFiles, List<DocumentScanner.ScanResultItem> wx, List<DocumentScanner.ScanResultItem> qq) {
        this.app = appFiles;
        this.wx = wx;
        this.qq = qq;
        // The labels are built from the list sizes; for example, five WeChat files give 微信(5).
        bindView.tvWxCount.setText("微信(" + wx.size() + ")");
        bindView.tvQQCount.setText("QQ(" + qq.size() + ")");

        // Fills the adapter for whichever tab is selected when the scan ends, and any index other
        // than 2 gets the QQ list.
        if (currIndex == 2) {
            adapter.setFiles(this.wx);
        } else {
            adapter.setFiles(this.qq);
        }
    }
}
