/*
 * Bottom sheet offered on a long press of a result picture: save copies the picture at path into
 * the device gallery and tells the user whether that worked; cancel or a tap outside closes it.
 */
package com.obmeren.ui.dialog;

import android.view.View;

import com.obmeren.gr.master.R;
import com.obmeren.ui.base.BaseDialog;

import app.util.AlbumSaver;
import app.util.ToastUtils;
import kotlin.Unit;

public class Save2AlbumDialog extends BaseDialog {
    private final String path;
    private View root;

    public Save2AlbumDialog() {
        this(null);
    }

    public Save2AlbumDialog(String path) {
        this.path = path;
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public View layout() {
        // path is absent when the dialog was recreated by the framework, so there is nothing to save.
        if (path == null) dismiss();
        root = getLayoutInflater().inflate(R.layout.dialog_save_to_album, null);
        return root;
    }

    @Override
    public void initListener() {
        super.initListener();
        root.findViewById(R.id.tvCancel).setOnClickListener(view -> dismiss());
        root.findViewById(R.id.tvSave).setOnClickListener(this::onSaveClicked);
    }

    private void onSaveClicked(View view) {
        dismiss();
        AlbumSaver.INSTANCE.saveToAlbum(path, false, success -> {
            ToastUtils.show(success ? "已保存到相册" : "保存失败");
            return Unit.INSTANCE;
        });
    }
}
