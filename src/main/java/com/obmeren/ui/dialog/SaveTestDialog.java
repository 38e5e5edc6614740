/*
 * Keeps the checked test paper in the test library: the user names it and picks its subject, and
 * confirm copies the current scan's pictures (handleFilter, handleFilterClean, and the marked
 * results as result) into FolderUtils.getTestFolder(grade, term)/subject/name, where the test
 * folder screens list it. Grade and term are the ones last chosen in the test library (first
 * grade, first term by default).
 */
package com.obmeren.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmeren.gr.master.databinding.DialogSaveTestBinding;
import com.obmeren.ui.base.BaseDialog;

import app.prefs.AppSettings;
import app.prefs.ScanState;
import app.util.FileStorage;
import app.util.FolderUtils;
import app.util.ToastUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class SaveTestDialog extends BaseDialog {
    private static final String[] SUBJECTS = {"语文", "数学", "英语", "科学", "物理", "化学", "生物", "地理", "历史", "政治", "其他"};

    private DialogSaveTestBinding binding;

    @Override
    public View layout() {
        binding = DialogSaveTestBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        binding.etInput.setText(ScanState.currentPath);
        binding.tvSelect.setText(SUBJECTS[SUBJECTS.length - 1]);
        binding.rlSelectContain.setVisibility(View.GONE);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (String subject : SUBJECTS) {
            TextView item = new TextView(getContext());
            item.setText(subject);
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(view -> {
                binding.tvSelect.setText(subject);
                binding.rlSelectContain.setVisibility(View.GONE);
            });
            list.addView(item);
        }
        binding.selectContain.addView(list);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.rlSelect.setOnClickListener(view -> binding.rlSelectContain.setVisibility(
                binding.rlSelectContain.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvConfirm.setOnClickListener(this::onConfirmClicked);
    }

    private void onConfirmClicked(View view) {
        String name = binding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入名称");
            return;
        }
        // Stored by the test library as "grade,term".
        String grade = "一年级";
        String term = "上学期";
        String preFolder = AppSettings.getTestPreFolder();
        if (!TextUtils.isEmpty(preFolder)) {
            String[] split = preFolder.split(",");
            grade = split[0];
            term = split[1];
        }
        File entry = new File(new File(FolderUtils.getTestFolder(grade, term), binding.tvSelect.getText().toString()), name);
        try {
            FileUtils.copyDirectory(FileStorage.getHandleFilterDir(), new File(entry, "handleFilter"));
            FileUtils.copyDirectory(FileStorage.getHandleFilterCleanDir(), new File(entry, "handleFilterClean"));
            FileUtils.copyDirectory(FileStorage.getHandleFilterCleanResultDir(), new File(entry, "result"));
            ToastUtils.show("保存成功");
            dismiss();
        } catch (IOException e) {
            ToastUtils.show("保存失败");
        }
    }
}
