/*
 * Lets the user pick PDF files to merge and passes their paths, in the order picked, to
 * PdfMergeSortActivity. On start, DocumentScanner fills a list in which each tap toggles the
 * file's path in paths, and the confirm label shows the count. A file from the system picker goes
 * through onActivityResult, getPathFromUri, a PDF check and AddPath(true). That call copies the
 * file into the app files directory on a background thread, then adds the path on the UI thread
 * and rescans. Confirm needs at least one path and then closes this screen.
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
import com.obmeren.gr.master.databinding.ActivityPdfMergeBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;

import app.util2.ThreadUtil;
import app.util.DocumentScanner;
import app.util.EventLogger;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.PdfChecker;
import app.util.TimeFormatter;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * pdf合并
 */
public class PdfMergeActivity extends BaseActivity {
    private ActivityPdfMergeBinding bindView;
    public MergeFileAdapter adapter;
    /**
     * Selected source paths in the order picked. The adapter reads it to draw check marks, and the
     * confirm label shows its size.
     */
    public ArrayList<String> paths=new ArrayList<>();

    private void onCloseClick(View view) {
        finish();
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onSelectFileClick(View view) {
        choose();
    }

    /**
     * An empty selection only shows a toast. Otherwise the paths go to PdfMergeSortActivity and
     * this activity finishes, so going back from there does not return here.
     */
    private void onConfirmClick(View view) {
        EventLogger.logEvent("app_user_click_merge");
        if (paths.size() == 0) {
            ToastUtils.show("请选择要合并的文件");
        } else {
            Intent intent = new Intent(App.context, PdfMergeSortActivity.class);
            intent.putStringArrayListExtra("paths", paths);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Adapter over the scan results. It keeps no selection state of its own and draws each check
     * mark from paths.contains.
     */
    public class MergeFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        public List<DocumentScanner.ScanResultItem> fileList;

        public void setFileList(List<DocumentScanner.ScanResultItem> fileList) {
            this.fileList = fileList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return fileList == null ? 0 : fileList.size();
        }

        /**
         * Toggles the path through AddPath(false) and rebinds every row so the check mark follows.
         */
        private void onItemClick(@NonNull DocumentScanner.ScanResultItem resultItem, View view) {
            AddPath(false, resultItem.path);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MergeFileViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_merge_pdf, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MergeFileViewHolder viewHolder = (MergeFileViewHolder) holder;
            DocumentScanner.ScanResultItem resultItem = fileList.get(position);
            viewHolder.imageView.setImageResource(R.drawable.pdf_icon_document);
            viewHolder.nameText.setText(resultItem.name);
            viewHolder.dateText.setText(TimeFormatter.formatDate(resultItem.modifyTime));
            if (paths.contains(resultItem.path)) {
                viewHolder.checkView.setImageResource(R.drawable.choose_btn_pdf_press);
            } else {
                viewHolder.checkView.setImageResource(R.drawable.choose_btn_pdf_default);
            }
            viewHolder.rootLayout.setOnClickListener((view) -> onItemClick(resultItem, view));
        }
    }
    public class MergeFileViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView imageView;
        public TextView nameText;
        public TextView dateText;
        public ImageView checkView;

        public MergeFileViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rlRoot);
            imageView = itemView.findViewById(R.id.ivImg);
            nameText = itemView.findViewById(R.id.tvFileName);
            dateText = itemView.findViewById(R.id.tvFileDate);
            checkView = itemView.findViewById(R.id.ivChoose);
        }
    }
    /**
     * Runs on an ThreadUtil thread and copies the file under its own name into the app files
     * directory. It hands back to the UI thread through runOnUiThread because onFileCopied updates
     * views.
     */
    private void copyFileToCache(String filePath){
        File file = new File(filePath);
        FileHelper.copyFile(file, new File(FileStorage.getAppFilesDir(),file.getName()));
        runOnUiThread(() -> onFileCopied(filePath));
    }
    /**
     * Adds the original path, not the copy's. It closes the progress dialog opened in AddPath and
     * rescans so the list is rebuilt.
     */
    private void onFileCopied(String filePath){
        paths.add(filePath);
        bindView.tvConfirm.setText("合并(" + paths.size() + ")");
        ProcessDialog.close();
        scanPdf();
    }
    /**
     * An internal tap toggles the path: one already present is removed, otherwise it is appended,
     * and the label updates at once. An external pick is always appended after the copy, so
     * picking the same file twice lists it twice.
     */
    public void AddPath(boolean isExternal, String path){
        EventLogger.logEvent("app_user_click_file6");
        if (isExternal){
            ProcessDialog.show(this);
            ThreadUtil.execute(()->copyFileToCache(path));
        }else{
            if (paths.contains(path)) {
                paths.remove(path);
            } else {
                paths.add(path);
            }
            bindView.tvConfirm.setText("合并(" + paths.size() + ")");
        }
    }
    /**
     * Asks for openable application/pdf content through a chooser. A toast is shown when no app
     * can handle the request.
     */
    private void choose() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "Choose File"), 1000);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Creates a new scanner on each call. Results arrive in showScanResults, which replaces the
     * adapter's whole list.
     */
    public void scanPdf(){
        DocumentScanner documentScanner=new DocumentScanner();
        documentScanner.startScan("scan_type_pdf",this::showScanResults);
    }
    /**
     * Joins the three lists in txt, docx, pdf order. Every row is drawn with the PDF icon,
     * whichever list it came from.
     */
    private void showScanResults(@NonNull List<DocumentScanner.ScanResultItem> txtFilesList, @NonNull List<DocumentScanner.ScanResultItem> docxFilesList, @NonNull List<DocumentScanner.ScanResultItem> pdfFilesList) {
        List<DocumentScanner.ScanResultItem> list = new ArrayList<>();
        list.addAll(txtFilesList);
        list.addAll(docxFilesList);
        list.addAll(pdfFilesList);
        adapter.setFileList(list);
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener((View)->onCloseClick(View));
        bindView.tvCancel.setOnClickListener((View)->onCancelClick(View));
        bindView.rlSelectFile.setOnClickListener((View)->onSelectFileClick(View));
        bindView.tvConfirm.setOnClickListener((View)->onConfirmClick(View));
    }

    /**
     * A pick that PdfChecker does not accept only shows a toast and is not added.
     */
    private void onPdfPicked(String path) {
        if (PdfChecker.isPdfFile(path)) {
            AddPath(true, path);
        } else {
            ToastUtils.show("请选择pdf文件");
        }
    }
    @Override
    public void initView() {
        bindView.tvModel.setText(Build.MODEL);
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        adapter = new MergeFileAdapter();
        bindView.recyclerView.setAdapter(adapter);
        scanPdf();
    }

    @Override
    public View layout() {
        EventLogger.logEvent("app_user_choose_file6");
        bindView=ActivityPdfMergeBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    /**
     * The request code is not checked, so any RESULT_OK result goes to getPathFromUri. A null
     * intent, or a failure while resolving the path, is caught and a toast is shown.
     */
    @Override
    public void onActivityResult(int requestCode_, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode_, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                FileStorage.getPathFromUri(data.getData(), this::onPdfPicked);
            }catch (Throwable e){
                ToastUtils.show("文件读取失败");
            }
        }
    }
}
