/*
 * Lists the scan entries in one subject folder, whose path arrives as the "path" extra, and lets
 * each entry be opened, deleted, renamed or shared. Each entry is a subdirectory with a "result"
 * folder of page images. The first image is the preview, and every action finds the entry folder
 * again by walking two parents up from it. path must be set by initParams before initView reads it
 * for the title and the list. After a delete or a successful rename, initData rescans the disk and
 * installs a new adapter.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.Formatter;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityTestFolderDetailBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.DeleteConfirmDialog;
import com.obmeren.ui.dialog.RenameDialog;
import com.obmeren.ui.dialog.TestShareDialog;

import app.util.ScanListing.ScanItem;
import app.util.TimeFormatter;
import org.apache.commons.io.FileUtils;
import app.util.ShareUtils;
import app.util.FileStorage;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TestFolderDetailActivity extends BaseActivity {

    private ActivityTestFolderDetailBinding binding;
    private String path;

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Adds one item for each child of path that has at least one image in its result subfolder.
     * Children without images, including plain files, are skipped. The page count is the number of
     * images, and the size is the sum of their byte lengths: three images of 100, 200 and 300
     * bytes give pageCount 3 and a total of 600 bytes, shown as a short readable size.
     */
    private void initData() {
        File file = new File(path);

        List<ScanItem> list = new ArrayList<>();
        File[] files = file.listFiles();
        for (File file1 : files) {
            ScanItem scanItem = new ScanItem();
            File f = new File(file1, "result");

            File[] images = FileStorage.listImagesIn(f);
            if (images == null || images.length == 0) {
                continue;
            }

            // previewPath has the form entry/result/image, so its grandparent is the entry folder
            // that open, delete and rename act on.
            scanItem.previewPath = images[0].getAbsolutePath();
            scanItem.fileName = file1.getName();
            // The time shown is the entry folder's own modification time, not that of its images.
            scanItem.modifiedTime = file1.lastModified();
            scanItem.pageCount = images.length;
            long size = 0;
            for (int i = 0; i < images.length; i++) {
                size += images[i].length();
            }

            scanItem.sizeText = Formatter.formatFileSize(App.context, size);
            list.add(scanItem);
        }

        // Every reload installs a new adapter, so the list is rebound entirely rather than updated
        // in place.
        FileInfoAdapter adapter = new FileInfoAdapter(list);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        super.initView();

        File file = new File(path);
        // The title is the last segment of the subject folder's path.
        binding.tvTitle.setText(file.getName());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        initData();
    }

    @Override
    public void initParams() {
        super.initParams();

        path = getIntent().getStringExtra("path");
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public View layout() {
        binding = ActivityTestFolderDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Caches the row's views. The three RelativeLayouts act as the delete, rename and share
     * buttons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public ImageView icon;
        public TextView nameView;
        public TextView timeView;
        public TextView typeView;
        public RelativeLayout deleteView;
        public RelativeLayout renameView;
        public RelativeLayout shareView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.llRoot);
            icon = itemView.findViewById(R.id.ivImg);
            nameView = itemView.findViewById(R.id.tvName);
            timeView = itemView.findViewById(R.id.tvTime);
            typeView = itemView.findViewById(R.id.tvType);
            deleteView = itemView.findViewById(R.id.rlDelete);
            renameView = itemView.findViewById(R.id.rlRename);
            shareView = itemView.findViewById(R.id.rlShare);
        }
    }

    public class FileInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<ScanItem> items;

        public FileInfoAdapter(List<ScanItem> items) {
            this.items = items;
        }

        private void onOpenItem(ScanItem item, View view) {
            // TestResultActivity receives the entry folder as resultPath and the flag isFromResult
            // set to true.
            Intent intent = new Intent(App.context, TestResultActivity.class);
            intent.putExtra("isFromResult", true);

            // The scan folder sits two levels above the preview image
            File f = new File(item.previewPath);
            intent.putExtra("resultPath", f.getParentFile().getParentFile().getAbsolutePath());
            startActivity(intent);
        }

        private void onDeleteItem(ScanItem item, View view) {
            delete(item);
        }

        /**
         * The entry folder is removed only after the user confirms. Any exception thrown by the
         * delete is ignored, and the list reloads either way. A partly deleted entry stays listed
         * only if images remain in its result folder.
         */
        private void delete(ScanItem item) {
            DeleteConfirmDialog dialog = new DeleteConfirmDialog(
                    new DeleteConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            try {
                                File f = new File(item.previewPath);

                                FileUtils.deleteDirectory(f.getParentFile().getParentFile());
                            } catch (Throwable throwable) {

                            }
                            initData();
                        }

                        @Override
                        public void cancel() {

                        }
                    }
            );
            dialog.show(getSupportFragmentManager(), "");
        }

        private void onRenameItem(ScanItem item, View view) {
            showRenameDialog(item);
        }

        private void onShareItem(ScanItem item, View view) {
            showShareDialog(item);
        }

        private void renameFolder(File file, String name) {
            // file is the preview image, and the entry folder two levels up is renamed inside its
            // own parent, the subject folder three levels up. For example, with
            // subject/scan1/result/p1.jpg and the name "x", subject/scan1 moves to subject/x. If
            // the target exists, a toast says the file already exists and nothing changes. If
            // renameTo returns false, the list stays as it was and no message is shown.
            File original = file.getParentFile().getParentFile();

            File file2 = new File(file.getParentFile()
                    .getParentFile().getParentFile(), name);
            if (file2.exists()) {
                ToastUtils.show("文件已存在");
                return;
            }
            if (original.renameTo(file2)) {
                initData();
            }
        }

        private void shareFile(String path) {
            ShareUtils.showShareFileDialog(TestFolderDetailActivity.this, path);
        }

        private void showRenameDialog(ScanItem item) {
            // The dialog opens prefilled with the entry folder's current name.
            File file = new File(item.previewPath);

            String name = file.getParentFile().getParentFile().getName();
            RenameDialog dialog = new RenameDialog(name,
                    name2 -> {
                        renameFolder(file, name2);
                    }
            );
            dialog.show(getSupportFragmentManager(), "");
        }

        private void showShareDialog(ScanItem item) {
            // Shares the images in the preview's own folder, the result folder, as absolute paths,
            // titled with the entry folder name. If no images are found there when tapped, a toast
            // appears instead of the dialog.
            String fileName = item.fileName;
            List<String> images = new ArrayList<>();
            File[] files = FileStorage.listImagesIn(new File(item.previewPath).getParentFile());
            if (files == null || files.length == 0) {
                ToastUtils.show("没有图片");
                return;
            }
            for (File f : files) {
                images.add(f.getAbsolutePath());
            }
            TestShareDialog dialog = new TestShareDialog(fileName, images,
                    this::shareFile);
            dialog.show(getSupportFragmentManager(), "");
        }

        @Override
        public int getItemCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ViewHolder holder = (ViewHolder) viewHolder;
            ScanItem scanItem = items.get(position);
            // Memory and disk caching are both off, so an image rewritten under the same path is
            // loaded fresh. An item with an empty previewPath clears the icon.
            if (!TextUtils.isEmpty(scanItem.previewPath)) {
                Glide.with(TestFolderDetailActivity.this)
                        .load(new File(scanItem.previewPath))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.icon);
            } else {
                Glide.with(TestFolderDetailActivity.this).clear(holder.icon);
            }

            holder.nameView.setText(scanItem.fileName);
            holder.timeView.setText(TimeFormatter.formatDate(scanItem.modifiedTime));
            // The type label is always hidden in this list.
            holder.typeView.setVisibility(View.GONE);

            // All four listeners are set again on every bind so that a recycled row acts on the
            // item it currently shows.
            holder.rootLayout.setOnClickListener(
                    view -> {
                        onOpenItem(scanItem, view);
                    }
            );
            holder.deleteView.setOnClickListener(
                    view -> {
                        onDeleteItem(scanItem, view);
                    }
            );
            holder.renameView.setOnClickListener(
                    view -> {
                        onRenameItem(scanItem, view);
                    }
            );
            holder.shareView.setOnClickListener(
                    view -> {
                        onShareItem(scanItem, view);
                    }
            );
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_file_info,
                    parent, false));
        }
    }
}
