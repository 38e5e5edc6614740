/*
 * Shows the details of one scanned item and offers share, rename and delete. Everything hangs off
 * `item.previewPath`: its parent directory holds the page images that are shared, and its
 * grandparent directory is the item folder that rename and delete act on. After a successful
 * rename or a confirmed delete, `RefreshCallback` lets the caller reload its list, and then the
 * dialog closes.
 */
package com.obmeren.ui.dialog;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.text.TextUtils;
import android.view.View;

import com.obmeren.gr.master.databinding.DialogTestFileOperatorBinding;
import com.obmeren.ui.base.BaseDialog;

import com.bumptech.glide.Glide;
import app.util.ScanListing;
import app.util.ScanUtils;
import app.util.ShareUtils;
import app.util.FileStorage;
import app.util.TimeFormatter;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TestFileOperateDialog extends BaseDialog {
    private DialogTestFileOperatorBinding binding;
    public ScanListing.ScanItem item;
    public RefreshCallback callback;

    public TestFileOperateDialog() {
    }
    public TestFileOperateDialog(ScanListing.ScanItem item, RefreshCallback c) {
        this.item = item;
        this.callback = c;
    }

    @Override
    public void initView() {
        // Without an item, for example after recreation through the no-arg constructor, the dialog
        // closes at once and no view is filled.
        if (item == null) {
            dismiss();
            return;
        }
        // The preview loads only when a path exists; the text fields below are filled either way.
        if (!TextUtils.isEmpty(item.previewPath)) {
            Glide.with(this)
                    .load(new File(item.previewPath))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.ivImg);
        }
        binding.tvName.setText(item.fileName);
        binding.tvTime.setText(TimeFormatter.formatDate(item.modifiedTime));
        binding.tvCount.setText(item.pageCount + "页");
        binding.tvSize.setText(item.sizeText);
    }

    @Override
    public View layout() {
        binding = DialogTestFileOperatorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.rlRoot.setOnClickListener(this::onRootClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.rlShare.setOnClickListener(this::onShareClick);
        binding.rlRename.setOnClickListener(this::onRenameClick);
        binding.rlDelete.setOnClickListener(this::onDeleteClick);
    }

    private void onRootClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onShareClick(View view) {
        String parentName = item.fileName;
        List<String> paths = new ArrayList<>();
        File parent = new File(item.previewPath).getParentFile();
        // Lists images in the preview's own directory. A null or empty result shows a toast, and
        // the dialog stays open.
        File[] listImagesIn = FileStorage.listImagesIn(parent);
        if (listImagesIn == null || listImagesIn.length == 0){
            ToastUtils.show("没有图片");
            return;
        }
        for (int i = 0, size = listImagesIn.length; i < size; i++) {
            File file = listImagesIn[i];
            paths.add(file.getAbsolutePath());
        }
        // The chosen target comes back through `onShareTargetChosen`, which forwards it and closes
        // this dialog.
        new TestShareDialog(parentName, paths, this::onShareTargetChosen).show(getChildFragmentManager(), "");
    }

    private void onShareTargetChosen(String type) {
        ShareUtils.showShareFileDialog(getActivity(), type);
        dismiss();
    }

    private void onRenameClick(View view) {
        File file = new File(item.previewPath);
        // The grandparent of the preview file is the item folder, so its name is offered as the
        // default.
        String name = file.getParentFile().getParentFile().getName();
        new RenameDialog(name, newName -> renameFile(file, newName)).show(getChildFragmentManager(), "");
    }

    private void renameFile(File file, String newName) {
        File src = file.getParentFile().getParentFile();
        // The destination is a sibling in the same directory as `src`, so a rename never moves the
        // folder elsewhere. An existing destination aborts with a toast, and a failed `renameTo`
        // changes nothing.
        File dest = new File(file.getParentFile().getParentFile().getParentFile(), newName);
        if (dest.exists()) {
            ToastUtils.show("文件已存在");
            return;
        }
        boolean result = src.renameTo(dest);
        if (result) {
            // Refresh and dismissal run 500 ms later on the main handler, and only after a
            // successful rename.
            ScanUtils.mainHandler.postDelayed(this::notifyRefresh, 500);
        }
    }

    private void onDeleteClick(View view) {
        new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                // Any failure while deleting shows a toast; the caller is still refreshed and the
                // dialog closes whether or not the folder is gone.
                try {
                    ScanUtils.deleteRecursively(new File(item.previewPath).getParentFile().getParentFile());
                } catch (Throwable e) {
                    ToastUtils.show("删除失败");
                }
                if (callback != null) {
                    callback.refresh();
                }
                dismiss();
            }
        }).show(getChildFragmentManager(), "");
    }

    private void notifyRefresh() {
        if (callback != null) {
            callback.refresh();
        }
        dismiss();
    }

    public interface RefreshCallback {
        void refresh();
    }
}
