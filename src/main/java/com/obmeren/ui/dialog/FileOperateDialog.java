/*
 * Offers share, rename and delete for either one scanned item or one plain file given by path. An
 * item's result file sits two directory levels below the item's folder. The constructor picks the
 * mode: noTop with a path works on that file only, an item works on the item's folder, and noTop
 * with isPicDynamic hides the header but still acts on the item. initView fills or hides the
 * header, and the click handlers branch on the same flags. Every completed rename or delete ends
 * in callback.refresh() and dismiss().
 */
package com.obmeren.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obmeren.gr.master.databinding.DialogFileOperatorBinding;
import com.obmeren.ui.base.BaseDialog;

import app.api.ApiService;
import app.util.FileStorage;
import app.util.ScanListing;
import app.util.ScanUtils;
import app.util.ShareUtils;
import app.util.TimeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件操作弹窗：分享、重命名、删除
 */
public class FileOperateDialog extends BaseDialog {
    private DialogFileOperatorBinding binding;
    public AppCompatActivity activity;
    public ScanListing.ScanItem item;
    public FileOperateCallback callback;

    /**
     * noTop hides the header with preview, name, date, pages and size. isPicDynamic makes a
     * header-less dialog act on item rather than filePath.
     */
    private boolean noTop = false;
    private String filePath;
    private boolean noShare = false;
    private boolean isPicDynamic = false;

    public FileOperateDialog() {
        super();
    }

    public FileOperateDialog(AppCompatActivity activity, boolean noTop, String path, FileOperateCallback callback) {
        this.noTop = noTop;
        this.filePath = path;
        this.activity = activity;
        this.callback = callback;
    }

    public FileOperateDialog(AppCompatActivity activity, ScanListing.ScanItem item, FileOperateCallback callback) {
        this.activity = activity;
        this.item = item;
        this.callback = callback;
    }

    public FileOperateDialog(AppCompatActivity activity, ScanListing.ScanItem item, boolean noTop, boolean picDynamic, FileOperateCallback callback) {
        this.noTop = noTop;
        this.isPicDynamic = picDynamic;
        this.activity = activity;
        this.item = item;
        this.callback = callback;
    }

    private void onRootClick(View v) {
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onShareClick(View v) {
        // Header-less dynamic mode shares the first entry listed in the item's handleFilter
        // folder, and header-less file mode shares filePath. Item mode shares a .docx result as it
        // is and otherwise opens the share-type dialog.
        if (noTop) {
            if (isPicDynamic) {
                File dir = new File(FileStorage.getAllFilesDir(), item.fileName);
                File ff = new File(dir, "handleFilter");
                File[] files = ff.listFiles();
                if (files == null || files.length == 0) {
                    return;
                }
                String path = files[0].getAbsolutePath();
                ShareUtils.showShareFileDialog(activity, path);
            } else {
                ShareUtils.showShareFileDialog(activity, filePath);
            }
        } else {
            if (item.resultPath.endsWith(".docx")) {
                ShareUtils.showShareFileDialog(activity, item.resultPath);
            } else {
                File subDir = new File(FileStorage.getAllFilesDir(), item.fileName);
                File handleDir = new File(subDir, "handleFilter");
                String path = handleDir.getAbsolutePath();

                // The share-type dialog gets the whole handleFilter folder rather than one file,
                // with the values 200 and 400 passed through unchanged.
                List<Integer> options = new ArrayList<>();
                options.add(200);
                options.add(400);
                ShareUtils.showShareTypeDialog((AppCompatActivity) getActivity(), false, "", path, options, false, item.fileName);
            }
        }
    }

    private void refreshAfterItemRename() {
        if (callback != null) {
            callback.refresh();
        }
        dismiss();
    }

    /**
     * Renames the item's folder, two levels above the result file, inside its own parent. For src
     * /d/A/x/out.pdf, /d/A becomes /d/newName. Refresh and dismissal are posted 500 ms later on
     * ScanUtils.mainHandler, and only on success; if renameTo returns false the dialog stays open.
     */
    private void renameItem(File src, String newName) {
        // 重命名的是结果文件所在的上两级目录
        boolean renamed = src
            .getParentFile()
            .getParentFile()
            .renameTo(new File(src
                .getParentFile()
                .getParentFile()
                .getParentFile(), newName));
        if (renamed) {
            ScanUtils.mainHandler.postDelayed(() -> {
                refreshAfterItemRename();
            }, 500);
        }
    }

    private void refreshAfterFileRename() {
        if (callback != null) {
            callback.refresh();
        }
        dismiss();
    }

    /**
     * Renames filePath within its directory, so /d/a.pdf with "b.pdf" becomes /d/b.pdf. On success
     * the refresh follows 500 ms later on the main handler.
     */
    private void renameFile(String newName) {
        File f = new File(filePath);
        File dest = new File(f.getParentFile(), newName);
        boolean renamed = f.renameTo(dest);
        if (renamed) {
            if (!dest.equals(f)) {
                f.delete();
            }
            ScanUtils.mainHandler.postDelayed(() -> {
                refreshAfterFileRename();
            }, 500);
        }
    }

    private void onRenameClick(View v) {
        // Item modes (header shown, or dynamic) seed RenameDialog with the item folder's name and
        // rename that folder. Plain-file mode seeds it with the file name and renames the file.
        if (isPicDynamic || !noTop) {
            File file = new File(item.resultPath);
            String type = file.getParentFile().getParentFile().getName();
            RenameDialog renameDialog = new RenameDialog(type, newStr -> {
                renameItem(file, newStr);
            });
            renameDialog.show(getChildFragmentManager(), "");
        } else {
            File file = new File(filePath);
            String fileName = file.getName();
            RenameDialog renameDialog = new RenameDialog(fileName, newStr -> {
                renameFile(newStr);
            });
            renameDialog.show(getChildFragmentManager(), "");
        }
    }

    private void onDeleteClick(View v) {
        DeleteConfirmDialog deleteDialog = new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback() {
            @Override
            public void confirm() {
                try {
                    if (noTop && !isPicDynamic) {
                        new File(filePath).delete();
                    } else {
                        // The whole item folder is deleted recursively, and only its name, not its
                        // path, goes to ApiService.removeRemoteFiles.
                        File parentParentDir = new File(item.resultPath).getParentFile().getParentFile();
                        ScanUtils.deleteRecursively(parentParentDir);
                        List<String> cpaths = new ArrayList<>();
                        cpaths.add(parentParentDir.getName());
                        ApiService.removeRemoteFiles(cpaths);
                    }
                } catch (Throwable e) {
                    // ignore
                }
                // Errors from the deletes or the remote call are swallowed, so refresh and dismiss
                // run after every confirm whether or not anything was removed.
                if (callback != null) {
                    callback.refresh();
                }
                dismiss();
            }

            @Override
            public void cancel() {

            }
        });
        deleteDialog.show(getChildFragmentManager(), "");
    }

    @Override
    public void initListener() {
        binding.rlRoot.setOnClickListener(v -> {
            onRootClick(v);
        });
        binding.ivClose.setOnClickListener(v -> {
            onCloseClick(v);
        });
        binding.rlShare.setOnClickListener(v -> {
            onShareClick(v);
        });
        binding.rlRename.setOnClickListener(v -> {
            onRenameClick(v);
        });
        binding.rlDelete.setOnClickListener(v -> {
            onDeleteClick(v);
        });
    }

    @Override
    public void initView() {
        // Header-less modes hide the info block. Item mode without an item closes at once, because
        // every header field below reads from item.
        if (noTop) {
            binding.rlTop.setVisibility(View.GONE);
        } else if (item == null) {
            dismiss();
        } else {
            if (!TextUtils.isEmpty(item.previewPath)) {
                // Both Glide caches are skipped, so a preview rewritten at the same path is read
                // fresh from disk.
                Glide.with(activity).load(new File(item.previewPath)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivImg);
            }
            binding.tvName.setText(item.fileName);
            binding.tvTime.setText(TimeFormatter.formatDate(item.modifiedTime));
            binding.tvCount.setText(item.pageCount + "页");
            binding.tvSize.setText(item.sizeText);
        }

        if (noShare) {
            binding.rlShare.setVisibility(View.GONE);
        }
    }

    @Override
    public View layout() {
        binding = DialogFileOperatorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public interface FileOperateCallback {
        void refresh();
    }
}
