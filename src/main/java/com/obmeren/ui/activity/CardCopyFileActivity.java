/*
 * Lists saved card copies in a searchable RecyclerView and lets the user open, share, rename or
 * delete each one. onResume and every edit of the search box call refreshFiles, which loads
 * matching items through ScanListing and hands them to the inner adapter. The adapter then updates
 * the empty-state tip and the count title. Each item's resultPath sits two directories below its
 * own document folder. Rename and delete act on that folder, then reload the whole list with an
 * empty search.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityCardCopyFilesBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.DeleteConfirmDialog;
import com.obmeren.ui.dialog.RenameDialog;

import app.api.ApiService;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.ScanListing;
import app.util.ScanListing.ScanItem;
import app.util.ScanUtils;
import app.util.ShareUtils;
import app.util.TimeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CardCopyFileActivity extends BaseActivity {

    /**
     * Created in initView; refreshFiles uses it, so the list cannot load before then.
     */
    public FileAdapter adapter;
    private ActivityCardCopyFilesBinding bindView;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initListener() {

        bindView.ivBack.setOnClickListener(this::onBackClick);

        // Every text change reloads the list from storage using the full current text; an empty
        // string lists everything.
        bindView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                refreshFiles(value);
            }
        });

    }

    @Override
    public void initView() {
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        adapter = new FileAdapter();
        bindView.recyclerView.setAdapter(adapter);
        // The title shows a count of 0 until the first refreshFiles in onResume sets the real
        // total.
        bindView.tvDocCount.setText("证件管理库（0）");
    }

    @Override
    public View layout() {
        bindView = ActivityCardCopyFilesBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFiles("");
    }

    public void refreshFiles(String search) {
        List<ScanItem> result = ScanListing.loadCardCopies(search);
        // The tip visibility is also set in setFiles, which runs right after with the same list.
        if (result.size() == 0) {
            bindView.llNoFileTip.setVisibility(View.VISIBLE);
        } else {
            bindView.llNoFileTip.setVisibility(View.GONE);
        }
        adapter.setFiles(result);
    }



    /**
     * Caches the row views of item_file_info so binding does not repeat findViewById.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public ImageView image;
        public TextView name, time, type;
        public RelativeLayout shareLayout, renameLayout, deleteLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.llRoot);
            image = (ImageView) itemView.findViewById(R.id.ivImg);
            name = (TextView) itemView.findViewById(R.id.tvName);
            time = (TextView) itemView.findViewById(R.id.tvTime);
            type = (TextView) itemView.findViewById(R.id.tvType);
            deleteLayout = itemView.findViewById(R.id.rlDelete);
            renameLayout = itemView.findViewById(R.id.rlRename);
            shareLayout = itemView.findViewById(R.id.rlShare);
        }
    }


    /**
     * Holds the current list and binds rows; setFiles replaces the whole list and redraws every
     * row, with no per-item change notifications.
     */
    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<ScanItem> files;

        @Override
        public int getItemCount() {
            // Before the first setFiles the list is null and the view shows no rows.
            if (files == null) {
                return 0;
            }
            return files.size();
        }

        public void setFiles(List<ScanItem> files) {
            if (files == null || files.size() == 0) {
                bindView.llNoFileTip.setVisibility(View.VISIBLE);
            } else {
                bindView.llNoFileTip.setVisibility(View.GONE);
            }
            this.files = files;
            bindView.tvDocCount.setText("证件管理库（" + this.files.size() + "）");
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder vHolder = (ItemViewHolder) holder;
            ScanItem file = files.get(position);
            // Rows without a preview path skip the image load call and clear any earlier image.
            if (!TextUtils.isEmpty(file.previewPath)) {
                Glide.with(CardCopyFileActivity.this).load(new File(file.previewPath)).into(vHolder.image);
            } else {
                Glide.with(CardCopyFileActivity.this).clear(vHolder.image);
                vHolder.image.setImageDrawable(null);
            }

            vHolder.name.setText(file.fileName);
            vHolder.time.setText(TimeFormatter.formatDate(file.modifiedTime));
            // The type label is hidden for every row in this list.
            vHolder.type.setVisibility(View.GONE);

            // Listeners are reattached on every bind so each one captures the item now at this
            // position in the recycled view.
            vHolder.rootLayout.setOnClickListener(v -> onItemClick(file, v));
            vHolder.shareLayout.setOnClickListener(v -> onShareClick(file, v));
            vHolder.renameLayout.setOnClickListener(v -> onRenameClick(file, v));
            vHolder.deleteLayout.setOnClickListener(v -> onDeleteClick(file, v));
        }

        /**
         * Opens resultPath through FileHelper, passing its bare file name alongside.
         */
        private void onItemClick(ScanItem file, View view) {
            String filePath = file.resultPath;
            String fileName = new File(filePath).getName();

            // 使用FileHelper打开文件
            FileHelper.openResult(CardCopyFileActivity.this, filePath, fileName);
        }

        private void onShareClick(ScanItem file, View view) {
            openFile(file);
        }

        /**
         * Deletes after confirmation: the folder two levels above resultPath is removed locally
         * and its name is sent to ApiService.removeRemoteFiles as the id. Any exception from
         * either step shows a short message, and the list reloads either way.
         */
        private void delete(ScanItem file) {
            new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    try {
                        File file1 = new File(file.resultPath).getParentFile().getParentFile();
                        ScanUtils.deleteRecursively(file1);
                        List<String> ids = new ArrayList<>();
                        ids.add(file1.getName());
                        ApiService.removeRemoteFiles(ids);
                    } catch (Throwable e) {
                        Toast.makeText(CardCopyFileActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    refreshFiles("");
                }

                @Override
                public void cancel() {

                }
            }).show(getSupportFragmentManager(), "");
        }

        private void onRenameClick(ScanItem file, View view) {
            showRenameDialog(file);
        }

        private void onDeleteClick(ScanItem file, View view) {
            delete(file);
        }

        /**
         * Renames the document folder two levels above the result file, keeping it in the same
         * parent, e.g. .../Old/a/b.jpg moves Old to .../NewName. The list reloads only if renameTo
         * succeeds; otherwise nothing is reported.
         */
        private void renameFile(File file, String newName) {

            File file1 = file.getParentFile().getParentFile();
            File newFile = new File(file1.getParentFile(), newName);
            if (file1.renameTo(newFile)) {
                refreshFiles("");
            }

        }

        /**
         * The dialog is prefilled with the folder name, which is the same folder renameFile
         * changes.
         */
        private void showRenameDialog(ScanItem file) {
            File file1 = new File(file.resultPath);
            String currentName = file1.getParentFile().getParentFile().getName();
            RenameDialog dialog;
            dialog = new RenameDialog(currentName, newName -> renameFile(file1, newName));

            dialog.show(getSupportFragmentManager(), "");
        }

        /**
         * A .docx result goes to the plain file share dialog. Anything else is shared from the
         * handleFilter folder under the item's fileName inside the all-files directory, with the
         * option list 200 and 400 passed through unchanged.
         */
        private void openFile(ScanItem file) {
            if (file.resultPath.endsWith(".docx")) {
                ShareUtils.showShareFileDialog(CardCopyFileActivity.this, file.resultPath);
            } else {
                File cardDir = new File(FileStorage.getAllFilesDir(), file.fileName);
                String pdfPath = new File(cardDir, "handleFilter").getAbsolutePath();
                List<Integer> arrayOf = new ArrayList<>();
                arrayOf.add(200);
                arrayOf.add(400);
                ShareUtils.showShareTypeDialog(CardCopyFileActivity.this, false, "", pdfPath, arrayOf, false, file.fileName);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the application context and without attaching to the parent, since
            // RecyclerView attaches rows itself.
            return new ItemViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_file_info,
                    parent, false));
        }
    }
}
