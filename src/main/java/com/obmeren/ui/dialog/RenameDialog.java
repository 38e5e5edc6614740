/*
 * Lets the user edit a name and passes the result to a RenameCallback. initView() fills the field
 * with the current name, puts the cursor at its end and opens the keyboard. Confirm passes the
 * trimmed, non-empty text to the callback and dismisses; an empty entry only shows a prompt.
 */
package com.obmeren.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.obmeren.gr.master.databinding.DialogRenameBinding;
import com.obmeren.ui.base.BaseDialog;

import app.util.KeyboardUtils;
import app.util.ToastUtils;

public class RenameDialog extends BaseDialog {


    private DialogRenameBinding binding;

    private String name;
    private RenameCallback callback;

    public RenameDialog() {

    }

    /**
     * Name and callback must be non-null: initView() calls name.length(), and confirm calls the
     * callback directly.
     */
    public RenameDialog(String name, RenameCallback renameCallback) {
        this.name = name;
        this.callback = renameCallback;

    }

    @Override
    public void initListener() {
        binding.ivDelete.setOnClickListener(this::onClearClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    private void onClearClick(View view) {
        binding.et.setText("");
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {

        // Trimming means "  Notes " is delivered as "Notes".
        String string = binding.et.getText().toString().trim();
        if (TextUtils.isEmpty(string)) {
            ToastUtils.show("请输入名称");
        } else {
            callback.onRename(string);
            dismiss();
        }
    }

    @Override
    public void initView() {
        binding.et.setText(name);
        binding.et.setSelection(name.length());

        KeyboardUtils.showKeyboard(binding.et);

    }

    @Override
    public View layout() {
        binding = DialogRenameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    public interface RenameCallback {
        void onRename(String name);
    }
}
