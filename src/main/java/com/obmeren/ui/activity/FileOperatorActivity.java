/*
 * Lets the user tick saved scans in a checklist and then rename, mark private, share or delete
 * them. The scans come from ScanListing.loadAllScans and are held in data. select is a parallel
 * list of tick states with one entry per row. refreshFiles rebuilds both lists together, and the
 * adapter reads select by row index, so the two must always be the same length. Each scan is
 * handled through the folder two levels above its resultPath. The list reloads on every resume and
 * after each action that changes files on disk.
 */
package com.obmeren.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityFileOperatorBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.DeleteConfirmDialog;
import com.obmeren.ui.dialog.PrivateFolderDialog;
import com.obmeren.ui.dialog.RenameDialog;

import com.bumptech.glide.Glide;
import app.api.ApiService;
import app.prefs.SpaceSettings;
import app.util.ScanListing;
import app.util.ScanUtils;
import app.util.ShareUtils;
import app.util.TimeFormatter;
import app.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class FileOperatorActivity extends BaseActivity {
    private ActivityFileOperatorBinding bindView;
    /**
     * Scans shown in the list, replaced as a whole by refreshFiles; its indexes match select and
     * the adapter rows.
     */
    public List<ScanListing.ScanItem> data;
    /**
     * Tick state per row, true meaning selected. It is cleared and refilled rather than resized,
     * so it never keeps entries from an earlier list.
     */
    public List<Boolean> select = new ArrayList<>();

    public static final String key_position = "position";
    /**
     * Row to preselect on each reload, read from the launching intent with 0 as the default. The
     * select-all and unselect-all buttons set it to -1, so later reloads preselect nothing.
     */
    public int position;
    public FileAdapter adapter;

    public static final String key_isJumpFromPrivate = "isJumpFromPrivate";
    /**
     * True when opened from the private list. It hides the private button and skips the remote
     * removal after a delete.
     */
    public boolean isJumpFromPrivate = false;

    @Override
    public View layout() {
        position = getIntent().getIntExtra(key_position, 0);
        isJumpFromPrivate = getIntent().getBooleanExtra(key_isJumpFromPrivate, false);
        bindView = ActivityFileOperatorBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        //init recyclerView
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        adapter = new FileAdapter();
        bindView.recyclerView.setAdapter(adapter);

        bindView.tvSelectAll.setVisibility(View.VISIBLE);
        bindView.tvNotSelectAll.setVisibility(View.GONE);

        // The move-to-private button shows only when private space is enabled and the screen was
        // not opened from the private list itself.
        if (SpaceSettings.isPrivateSpace()) {
            if (isJumpFromPrivate) {
                bindView.rlPrivate.setVisibility(View.GONE);
            } else {
                bindView.rlPrivate.setVisibility(View.VISIBLE);
            }
        } else {
            bindView.rlPrivate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which also reapplies the position preselection, so returning
        // from another screen resets the ticks.
        resumeData();
    }

    @Override
    public void initListener() {
        bindView.tvCancel.setOnClickListener(this::onBackClick);
        bindView.tvSelectAll.setOnClickListener(this::onSelectAllClick);
        bindView.tvNotSelectAll.setOnClickListener(this::onUnselectAllClick);
        bindView.rlRename.setOnClickListener(this::onRenameClick);
        bindView.rlPrivate.setOnClickListener(this::onPrivateClick);
        bindView.rlShare.setOnClickListener(this::onShareClick);
        bindView.rlDelete.setOnClickListener(this::onDeleteClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSelectAllClick(View view) {
        // Clearing position keeps a later reload from reselecting a single row. For 3 rows, select
        // becomes [true, true, true] and the counter shows 3.
        position = -1;
        select.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            select.add(true);
        }
        adapter.notifyDataSetChanged();
        refreshSelectNum();
        bindView.tvSelectAll.setVisibility(View.GONE);
        bindView.tvNotSelectAll.setVisibility(View.VISIBLE);
    }

    private void onUnselectAllClick(View view) {
        select.clear();
        position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            select.add(false);
        }
        adapter.notifyDataSetChanged();
        refreshSelectNum();
        bindView.tvSelectAll.setVisibility(View.VISIBLE);
        bindView.tvNotSelectAll.setVisibility(View.GONE);
    }

    private void onRenameClick(View view) {
        int count = 0;
        int index = -1;
        // Counts the selected rows and remembers the last one. With exactly one selected, index is
        // that row; otherwise the action is refused with a toast.
        for (int i = 0; i < select.size(); i++) {
            if (select.get(i)) {
                count += 1;
                index = i;
            }
        }
        if (count == 1) {
            File file = new File(data.get(index).resultPath);
            // The name offered for editing is the scan folder two levels above the result file,
            // e.g. a/Doc1/x/out.pdf gives Doc1.
            String fileName = file.getParentFile().getParentFile().getName();
            RenameDialog renameDialog = new RenameDialog(fileName, newName -> {
                renameFile(file, newName);
            });
            renameDialog.show(getSupportFragmentManager(), "");
        } else {
            ToastUtils.show("只能选择一个文件");
        }
    }

    /**
     * Renames the scan folder within its own parent, so a/Doc1/x/out.pdf with newName Doc2 moves
     * a/Doc1 to a/Doc2. The list reloads only if File.renameTo reports success; a failed rename
     * leaves the screen unchanged and shows no message.
     */
    private void renameFile(File file, String newName) {
        File fileFolder = file.getParentFile().getParentFile();
        File newNameFile = new File(file.getParentFile().getParentFile().getParentFile(), newName);
        boolean suc = fileFolder.renameTo(newNameFile);
        if (suc) {
            refreshFiles("");
            refreshSelectNum();
        }
    }

    private void onPrivateClick(View view) {
        PrivateFolderDialog dialog = new PrivateFolderDialog(new PrivateFolderDialog.PrivateFolderCallback() {
            @Override
            public void call() {
                for (int i = 0; i < select.size(); i++) {
                    if (select.get(i)) {
                        String resultPath = data.get(i).resultPath;
                        File resultFile = new File(resultPath);
                        File file = resultFile.getParentFile().getParentFile();
                        File privateFile = new File(file, "result/private.txt");
                        try {
                            FileUtils.write(privateFile, "private");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reloads once, after all markers are written.
                refreshFiles("");
                refreshSelectNum();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    private void onShareClick(View view) {
        int count = 0;
        int index = -1;
        for (int i = 0; i < select.size(); i++) {
            if (select.get(i)) {
                count += 1;
                index = i;
            }
        }
        // Sharing also needs exactly one selection; the result file's absolute path is handed to
        // the share dialog.
        if (count == 1) {
            String resultPath = data.get(index).resultPath;
            File file = new File(resultPath);
            ShareUtils.showShareFileDialog(this, file.getAbsolutePath());
        } else {
            ToastUtils.show("只能选择一个文件");
        }
    }

    private void onDeleteClick(View view) {
        DeleteConfirmDialog confirmDialog = new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback() {
            @Override
            public void confirm() {
                // Deletes each selected scan's whole folder. The folder name is added to names
                // before the deletion, and any Throwable is swallowed per row, so one failure does
                // not stop the others and that name is still sent on.
                List<String> names = new ArrayList<>();
                for (int i = 0; i < select.size(); i++) {
                    if (select.get(i)) {
                        try {
                            String perPath = data.get(i).resultPath;
                            File resultFile = new File(perPath);
                            File folder = resultFile.getParentFile().getParentFile();
                            names.add(folder.getName());
                            ScanUtils.deleteRecursively(folder);
                        } catch (Throwable ignore) {
                        }
                    }
                }
                // The collected names go to ApiService.removeRemoteFiles only when the screen was
                // not opened from the private list.
                if (!isJumpFromPrivate) {
                    ApiService.removeRemoteFiles(names);
                }
                ToastUtils.show("删除成功");
                // resumeData reloads and recounts, so the deleted rows disappear and the selection
                // goes back to the position preselection.
                resumeData();
            }

            @Override
            public void cancel() {
            }
        });
        confirmDialog.show(getSupportFragmentManager(), "");
    }

    // Collects the absolute paths of all files below the given file
    private void scanFile(File file, List<String> list) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    File child = children[i];
                    if (child.isDirectory()) {
                        scanFile(child, list);
                    } else {
                        list.add(child.getAbsolutePath());
                    }
                }
            }
        } else {
            list.add(file.getAbsolutePath());
        }
    }

    /**
     * Binds data rows to item_file_operator views; each row's tick icon comes from select at the
     * same index.
     */
    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<ScanListing.ScanItem> items;

        /**
         * Called only from refreshFiles, after select has been refilled for the new list.
         */
        public void setData(List<ScanListing.ScanItem> data) {
            items = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Zero rows before the first load, while items is still null.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FileViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_file_operator, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            ScanListing.ScanItem scanItem = items.get(position);

            if (!TextUtils.isEmpty(scanItem.previewPath)) {
                Glide.with(FileOperatorActivity.this)
                        .load(new File(scanItem.previewPath))
                        .into(fileViewHolder.imageView);
            } else {
                Glide.with(FileOperatorActivity.this).clear(fileViewHolder.imageView);
            }
            fileViewHolder.nameView.setText(scanItem.fileName);
            fileViewHolder.timeView.setText(TimeFormatter.formatDate(scanItem.modifiedTime));
            fileViewHolder.pageCountView.setText(scanItem.pageCount + "页");
            fileViewHolder.sizeView.setText(scanItem.sizeText);

            // Depends on select having an entry for this row, which refreshFiles ensures before
            // setData.
            if (select.get(position)) {
                fileViewHolder.checkView.setImageResource(R.drawable.tick_icon_home_press);
            } else {
                fileViewHolder.checkView.setImageResource(R.drawable.tick_icon_home_default);
            }

            // The last row hides its divider.
            if (position == getItemCount() - 1) {
                fileViewHolder.dividerView.setVisibility(View.GONE);
            } else {
                fileViewHolder.dividerView.setVisibility(View.VISIBLE);
            }
            fileViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this row's state, updates the counter, then rebinds all rows so the
                    // tick icon changes.
                    select.set(position, !select.get(position));
                    refreshSelectNum();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Loads scans matching keyword and rebuilds select with only the row equal to position ticked.
     * For example, position 2 over 5 scans gives [false, false, true, false, false], while -1 or
     * an index past the end ticks nothing. select is filled before setData, so binding finds an
     * entry for every row.
     */
    public void refreshFiles(String keyword) {
        data = isJumpFromPrivate ? ScanListing.loadPrivateScans(keyword) : ScanListing.loadAllScans(keyword);
        select.clear();
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                select.add(true);
            } else {
                select.add(false);
            }
        }
        adapter.setData(data);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView imageView;
        public TextView nameView;
        public TextView pageCountView;
        public TextView sizeView;
        public TextView timeView;

        public ImageView checkView;
        public View dividerView;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rlRoot);
            imageView = itemView.findViewById(R.id.ivImg);
            nameView = itemView.findViewById(R.id.tvName);
            pageCountView = itemView.findViewById(R.id.tvCount);
            sizeView = itemView.findViewById(R.id.tvSize);
            timeView = itemView.findViewById(R.id.tvTime);
            checkView = itemView.findViewById(R.id.ivChoose);
            dividerView = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Counts the true entries in select and shows the total in the header. It is called after
     * every change to select.
     */
    public void refreshSelectNum() {
        int count = 0;
        for (Boolean b : select) {
            if (b) {
                count += 1;
            }
        }
        bindView.tvSelectNum.setText("已选择" + count + "个");
    }

    /**
     * The order matters: the count is taken from the select list that refreshFiles has just
     * rebuilt.
     */
    public void resumeData() {
        refreshFiles("");
        refreshSelectNum();
    }
}
