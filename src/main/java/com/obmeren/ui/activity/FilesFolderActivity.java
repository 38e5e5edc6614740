/*
 * Searchable list of waiting files from ScanListing.loadWaitingFiles, where each row offers open,
 * share, rename and delete. refreshFiles is the single reload path. It runs on every resume, on
 * every change to the search box and after a rename or delete, then hands the list to the adapter,
 * which also updates the count in the header. Row actions are handled inside the adapter and act
 * on the ScanItem bound to that row.
 */
package com.obmeren.ui.activity;

import android.text.Editable;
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
import com.obmeren.gr.master.databinding.ActivityFilesFolderBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.DeleteConfirmDialog;
import com.obmeren.ui.dialog.RenameDialog;

import app.util.FileHelper;
import app.util.ScanListing;
import app.util.ScanUtils;
import app.util.ShareUtils;
import app.util.FileStorage;
import app.util.TimeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilesFolderActivity extends BaseActivity {
    private ActivityFilesFolderBinding bindView;
    public FileInfoAdapter adapter;

    @Override
    public View layout() {
        bindView = ActivityFilesFolderBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        //init recyclerView
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        adapter = new FileInfoAdapter();
        bindView.recyclerView.setAdapter(adapter);

        // The header starts at zero until the first reload in onResume sets the real count.
        bindView.tvDocCount.setText("文件管理库（0）");
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFiles("");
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
            public void afterTextChanged(Editable s) {
                // Reloads with the typed text after each edit, so every keystroke runs a new
                // query.
                refreshFiles(s.toString());
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    public class FileInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<ScanListing.ScanItem> items;

        public void setData(List<ScanListing.ScanItem> data) {
            items = data;
            // The header count follows whatever list was set last, including filtered results.
            bindView.tvDocCount.setText("文件管理库（" + items.size() + "）");
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FileInfoViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_file_info, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FileInfoViewHolder fileViewHolder = (FileInfoViewHolder) holder;
            ScanListing.ScanItem scanItem = items.get(position);

            // The icon is chosen from the result path; a value of zero or less leaves it empty.
            int iconResId = ScanUtils.getFileIconResId(scanItem.resultPath);
            if (iconResId > 0) {
                fileViewHolder.imageView.setImageResource(iconResId);
            } else {
                fileViewHolder.imageView.setImageDrawable(null);
            }
            fileViewHolder.nameView.setText(scanItem.fileName);
            fileViewHolder.timeView.setText(TimeFormatter.formatDate(scanItem.modifiedTime));
            fileViewHolder.typeView.setVisibility(View.GONE);

            // Each listener captures its row's ScanItem, so every action works on the item shown,
            // not on a row index.
            fileViewHolder.rootLayout.setOnClickListener(view -> onItemClick(scanItem, view));
            fileViewHolder.shareLayout.setOnClickListener(view -> onShareClick(scanItem, view));
            fileViewHolder.renameLayout.setOnClickListener(view -> onRenameClick(scanItem, view));
            fileViewHolder.deleteLayout.setOnClickListener(view -> onDeleteClick(scanItem, view));
        }

        /**
         * Opens the result, passing the file name taken from the last part of resultPath.
         */
        private void onItemClick(ScanListing.ScanItem scanItem, View view) {
            String perPath = scanItem.resultPath;
            String fileName = new File(perPath).getName();
            FileHelper.openResult(FilesFolderActivity.this, perPath, fileName);
        }

        private void onShareClick(ScanListing.ScanItem scanItem, View view) {
            share(scanItem);
        }

        private void onRenameClick(ScanListing.ScanItem scanItem, View view) {
            showRenameDialog(scanItem);
        }

        private void onDeleteClick(final ScanListing.ScanItem scanItem, View view) {
            delete(scanItem);
        }

        /**
         * After confirmation, only the result file itself is deleted, with errors ignored. The
         * list then reloads with no keyword, whatever the search box holds.
         */
        private void delete(final ScanListing.ScanItem scanItem) {
            DeleteConfirmDialog confirmDialog = new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    try {
                        String perPath = scanItem.resultPath;
                        File resultFile = new File(perPath);
                        resultFile.delete();
                    } catch (Throwable ignore) {
                    }
                    refreshFiles("");
                }

                @Override
                public void cancel() {
                }
            });
            confirmDialog.show(getSupportFragmentManager(), "");
        }

        private void showRenameDialog(ScanListing.ScanItem scanItem) {
            File file = new File(scanItem.resultPath);
            // Offers the file's own name, extension included, and renames the file within the
            // app files directory, e.g. files/out.pdf with new.pdf gives files/new.pdf. The list
            // reloads only when renameTo succeeds.
            String fileName = file.getName();
            RenameDialog renameDialog = new RenameDialog(fileName, newName -> {
                renameFile(file, newName);
            });
            renameDialog.show(getSupportFragmentManager(), "");
        }

        private void renameFile(File file, String newName) {
            File fileFolder = file;
            File newNameFile = new File(file.getParentFile(), newName);
            boolean suc = fileFolder.renameTo(newNameFile);
            if (suc) {
                refreshFiles("");
            }
        }

        private void share(ScanListing.ScanItem scanItem) {
            // Files are shared as they are. A folder goes through the type dialog, which is
            // pointed at the handleFilter subfolder of the scan folder found by fileName under
            // FileStorage.getAllFilesDir(), with 200 and 400 as the preselected types.
            if (new File(scanItem.resultPath).isFile()) {
                //word直接可以分享
                ShareUtils.showShareFileDialog(FilesFolderActivity.this, scanItem.resultPath);
            } else {
                //找到目录
                File fileFolder = new File(FileStorage.getAllFilesDir(), scanItem.fileName);
                String handleFilterFolderPath = new File(fileFolder, "handleFilter").getAbsolutePath();

                List<Integer> defaultTypes = new ArrayList<>();
                defaultTypes.add(200);
                defaultTypes.add(400);

                ShareUtils.showShareTypeDialog(FilesFolderActivity.this, false, "", handleFilterFolderPath, defaultTypes, false, scanItem.fileName);
            }
        }
    }

    /**
     * Holds the row views, looked up once for each inflated row.
     */
    public class FileInfoViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public ImageView imageView;
        public TextView nameView;
        public TextView timeView;
        public TextView typeView;
        public RelativeLayout shareLayout;
        public RelativeLayout renameLayout;
        public RelativeLayout deleteLayout;

        public FileInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.llRoot);
            imageView = itemView.findViewById(R.id.ivImg);
            nameView = itemView.findViewById(R.id.tvName);
            timeView = itemView.findViewById(R.id.tvTime);
            typeView = itemView.findViewById(R.id.tvType);
            deleteLayout = itemView.findViewById(R.id.rlDelete);
            renameLayout = itemView.findViewById(R.id.rlRename);
            shareLayout = itemView.findViewById(R.id.rlShare);
        }
    }

    /**
     * Shows the empty tip when the query returns no rows, then passes the list on; setData sets
     * the header count.
     */
    public void refreshFiles(String keyword) {
        List<ScanListing.ScanItem> data = ScanListing.loadWaitingFiles(keyword);
        if (data.size() == 0) {
            bindView.llNoFileTip.setVisibility(View.VISIBLE);
        } else {
            bindView.llNoFileTip.setVisibility(View.GONE);
        }
        adapter.setData(data);
    }
}
