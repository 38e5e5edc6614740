/*
 * Lists private scans in a searchable RecyclerView, with open, share, rename and delete actions on
 * each row. Each resume, and each change to the search text, reloads the list through
 * ScanListing.loadPrivateScans(query) and hands it to the adapter, which also updates the empty
 * tip and the count header. Rename and delete act on the directory two levels above each item's
 * resultPath, treating it as that scan's folder. After either change the list reloads with an
 * empty query, ignoring the current search text.
 */
package com.obmeren.ui.activity;

import com.bumptech.glide.Glide;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityPrivateFilesBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.DeleteConfirmDialog;
import com.obmeren.ui.dialog.RenameDialog;

import app.api.ApiService;
import app.util.FileHelper;
import app.util.ScanListing;
import app.util.ScanUtils;
import app.util.ShareUtils;
import app.util.FileStorage;
import app.util.TimeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PrivateFileActivity extends BaseActivity {
    public FileAdapter adapter;
    private ActivityPrivateFilesBinding bindView;

    private void onBackClick(View view){
        finish();
    }

    @Override
    public void initListener() {
        bindView.ivBack.setOnClickListener(this::onBackClick);
        bindView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String query = editable.toString();
                refreshFiles(query);
            }
        });
    }

    @Override
    public void initView() {
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        adapter = new FileAdapter();
        bindView.recyclerView.setAdapter(adapter);
        // The header reads zero until the first refresh in onResume fills in the real count.
        bindView.tvDocCount.setText("私密文件夹（" + "0" + "）");
    }

    @Override
    public View layout() {
        bindView = ActivityPrivateFilesBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFiles("");
    }

    /**
     * setFiles repeats this same empty check and also updates the count header, so both paths
     * leave the tip and the header consistent.
     */
    public void refreshFiles(String query){
        List<ScanListing.ScanItem> list = ScanListing.loadPrivateScans(query);
        if (list.size() == 0) {
            bindView.llNoFileTip.setVisibility(View.VISIBLE);
        } else {
            bindView.llNoFileTip.setVisibility(View.GONE);
        }
        adapter.setFiles(list);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout root;
        public ImageView thumbnail;
        public TextView nameText;
        public TextView timeText;
        public TextView typeText;
        public RelativeLayout shareButton;
        public RelativeLayout renameButton;
        public RelativeLayout deleteButton;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            this.root = itemView.findViewById(R.id.llRoot);
            this.thumbnail = itemView.findViewById(R.id.ivImg);
            this.nameText = itemView.findViewById(R.id.tvName);
            this.timeText = itemView.findViewById(R.id.tvTime);
            this.typeText = itemView.findViewById(R.id.tvType);
            this.deleteButton = itemView.findViewById(R.id.rlDelete);
            this.renameButton = itemView.findViewById(R.id.rlRename);
            this.shareButton = itemView.findViewById(R.id.rlShare);
        }
    }

    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<ScanListing.ScanItem> files;

        @Override
        public int getItemCount() {
            // files is null until the first setFiles call, which this treats as an empty list.
            return files == null ? 0 : files.size();
        }

        /**
         * Replaces the whole list and redraws every row with notifyDataSetChanged. The header
         * count comes from the size of the new list.
         */
        public void setFiles(List<ScanListing.ScanItem> files) {
            if (files == null || files.size() == 0) {
                bindView.llNoFileTip.setVisibility(View.VISIBLE);
            } else {
                bindView.llNoFileTip.setVisibility(View.GONE);
            }

            this.files = files;
            bindView.tvDocCount.setText("私密文件夹（" + files.size() + "）");
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FileViewHolder viewHolder = (FileViewHolder) holder;
            ScanListing.ScanItem info = this.files.get(position);
            // The thumbnail is loaded only when previewPath is non-empty.
            if (!TextUtils.isEmpty(info.previewPath)) {
                Glide.with(PrivateFileActivity.this).load(new File(info.previewPath)).into(viewHolder.thumbnail);
            } else {
                Glide.with(PrivateFileActivity.this).clear(viewHolder.thumbnail);
                viewHolder.thumbnail.setImageDrawable(null);
            }
            viewHolder.nameText.setText(info.fileName);
            viewHolder.timeText.setText(TimeFormatter.formatDate(info.modifiedTime));
            // The type label is always hidden in this list.
            viewHolder.typeText.setVisibility(View.GONE);

            // Listeners are bound again on every bind, so a recycled row always acts on the item
            // it currently shows.
            viewHolder.root.setOnClickListener(view -> {
                onOpenClick(info, view);
            });

            viewHolder.shareButton.setOnClickListener(view -> onShareClick(info, view));
            viewHolder.renameButton.setOnClickListener(view -> onRenameClick(info, view));
            viewHolder.deleteButton.setOnClickListener(view -> onDeleteClick(info, view));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FileViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_file_info, parent, false));
        }

        private void onOpenClick(ScanListing.ScanItem item, View view){
            String path = item.resultPath;
            String title = new File(path).getName();
            FileHelper.openResult(PrivateFileActivity.this, path, title);
        }

        private void onShareClick(ScanListing.ScanItem fileInfo, View view){
            //分享
            shareFile(fileInfo);
        }

        private void onRenameClick(ScanListing.ScanItem fileInfo, View view){
            //重命名
            showRenameDialog(fileInfo);
        }

        private void onDeleteClick(ScanListing.ScanItem fileInfo, View view){
            //删除
            delete(fileInfo);
        }

        private void shareFile(ScanListing.ScanItem item) {
            // A .docx result is shared as a single file. Anything else opens the share-type dialog
            // over the handleFilter folder, inside the directory named fileName under the
            // all-files directory, offering type codes 200 and 400.
            if(item.resultPath.endsWith(".docx")){
                ShareUtils.showShareFileDialog(PrivateFileActivity.this, item.resultPath);
            }else {
                File file = new File(FileStorage.getAllFilesDir(), item.fileName);
                String rootPath = new File(file, "handleFilter").getAbsolutePath();
                List<Integer> types = new ArrayList<>();
                types.add(200);
                types.add(400);
                ShareUtils.showShareTypeDialog(PrivateFileActivity.this, false, "", rootPath, types, false, item.fileName);
            }
        }

        private void showRenameDialog(ScanListing.ScanItem item) {
            String filePath = item.resultPath;
            File file = new File(filePath);
            // The name offered for editing is the grandparent directory of the result file. For
            // example, a resultPath of .../X/sub/result.pdf offers X.
            String fileNameBase = file.getParentFile().getParentFile().getName();

            new RenameDialog(fileNameBase, newName -> {
                renameFile(file, newName);
            }).show(getSupportFragmentManager(),"");
        }

        private void renameFile(File file, String newName) {
            // Moves that grandparent directory to newName within the same parent. For example,
            // .../all/X/sub/result.pdf turns .../all/X into .../all/newName. If renameTo returns
            // false, nothing is refreshed and no message is shown.
            boolean renameSuccess = file.getParentFile().getParentFile().renameTo(new File(file.getParentFile().getParentFile().getParentFile(), newName));
            if (renameSuccess) {
                refreshFiles("");
            }
        }

        private void delete(ScanListing.ScanItem item){
            new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback(){
                @Override
                public void confirm() {
                    try {
                        // Deletes the scan's whole folder, then asks the server to remove the
                        // entry under that folder's name. Any failure is swallowed, and the list
                        // reloads either way.
                        File folder = new File(item.resultPath).getParentFile().getParentFile();
                        ScanUtils.deleteRecursively(folder);
                        List<String> items = new ArrayList<>();
                        items.add(folder.getName());
                        ApiService.removeRemoteFiles(items);
                    }catch (Throwable ignored){}
                    refreshFiles("");
                }

                @Override
                public void cancel() {

                }
            }).show(getSupportFragmentManager(),"");
        }
    }
}
