/*
 * Shows the subfolders of the saved grade-and-term test folder as a list, each row with a subject
 * icon and the number of entries inside it. The grade and term come from one comma-joined
 * preference. Picking new ones in the selection dialog saves them and rebuilds the list at once,
 * and onResume rebuilds it each time the screen returns to the foreground. initData passes its
 * list straight to the adapter, so initView must create the adapter before the first initData
 * call. Tapping a non-empty row opens TestFolderDetailActivity with that folder's absolute path.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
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
import com.obmeren.gr.master.databinding.ActivityTestFolderBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.TestFolderSelectDialog;

import app.prefs.AppSettings;
import app.util.FolderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TestFolderActivity extends BaseActivity {

    private ActivityTestFolderBinding binding;
    private FolderAdapter adapter;

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * The saved value is read back by getFolder and initData, which take only split[0] and
     * split[1], so neither part may itself contain a comma.
     */
    private void onFolderSelected(String s, String s1) {
        // Stored as "grade,term"
        AppSettings.setTestPreFolder(s + "," +s1);

        initData();
    }

    private void showFolderDialog(View view) {
        new TestFolderSelectDialog(this::onFolderSelected)
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Resolves the same folder that initData lists, using the built-in default grade and term when
     * nothing is saved. The path is rebuilt from the preference at call time.
     */
    private File getFolder() {
        String value = AppSettings.getTestPreFolder();

        String s = "一年级";
        String s1 = "上学期";
        if (!TextUtils.isEmpty(value)) {
            // This assumes the stored value holds at least one comma. Any parts after the second
            // are ignored.
            String[] split = value.split(",");
            s = split[0];
            s1 = split[1];
        }

        File folder = FolderUtils.getTestFolder(s, s1);

        return folder;
    }

    /**
     * Picks the icon by exact match on the folder name. Any name not listed, including an empty
     * one, falls back to the math icon.
     */
    private int getRes(String name) {
        if (name.equals("数学")) return R.drawable.math_icon_test;

        if (name.equals("语文")) return R.drawable.chinese_icon_test;

        if (name.equals("英语")) return R.drawable.english_icon_test;

        if (name.equals("科学")) return R.drawable.tech_icon_test;

        if (name.equals("物理")) return R.drawable.physic_icon_test;

        if (name.equals("化学")) return R.drawable.chemistry_icon_test;

        if (name.equals("生物")) return R.drawable.biology_icon_test;

        if (name.equals("地理")) return R.drawable.geography_icon_test;

        if (name.equals("历史")) return R.drawable.history_icon_test;

        if (name.equals("政治")) return R.drawable.politics_icon_test;

        if (name.equals("其他")) return R.drawable.other_icon_test;

        return R.drawable.math_icon_test;

    }

    /**
     * Rebuilds the rows from disk: each direct child of the grade/term folder becomes one row,
     * counting every entry inside it, both files and folders. A child that is a plain file gets
     * null from listFiles() and so a count of 0. A missing or empty parent folder gives an empty
     * list.
     */
    private void initData() {
        String value = AppSettings.getTestPreFolder();

        String s = "一年级";
        String s1 = "上学期";
        if (!TextUtils.isEmpty(value)) {
            String[] split = value.split(",");
            s = split[0];
            s1 = split[1];
        }

        // The header joins grade and term with a space, so a stored "A,B" shows as "A B".
        binding.tvFolderName.setText(s + " " + s1);

        List<FolderInfo> list = new ArrayList<>();

        File folder = FolderUtils.getTestFolder(s, s1);
        File[] files = folder.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                File[] children = file.listFiles();
                int count = 0;
                if (children != null) {
                    count = children.length;
                }
                FolderInfo info = new FolderInfo(file.getName(), count);
                list.add(info);
            }
        }

        // Each reload replaces the whole list, and the adapter then redraws every row.
        adapter.setFolders(list);
    }

    /**
     * The adapter is created once here; later reloads only swap its data through setFolders.
     */
    private void initAdapter() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new FolderAdapter();

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        super.initView();

        initAdapter();
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onCloseClicked);

        binding.llFolder.setOnClickListener(this::showFolderDialog);
    }

    @Override
    public View layout() {
        binding = ActivityTestFolderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        initData();
    }

    /**
     * folders stays null until the first setFolders call, and getItemCount treats null as an empty
     * list.
     */
    public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<FolderInfo> folders;

        private FolderAdapter() {
        }

        /**
         * Rows with a count of 0 do nothing when tapped. The path is not stored in the row but
         * rebuilt from the preference read at the moment of the tap.
         */
        private void onItemClick(FolderInfo folder, View view) {
            if (FolderInfo.getCount(folder) > 0) {
                Intent intent = new Intent(App.context, TestFolderDetailActivity.class);
                File f = new File(getFolder(), FolderInfo.getName(folder));
                intent.putExtra("path", f.getAbsolutePath());
                startActivity(intent);
            }
        }

        public void setFolders(List<FolderInfo> list) {
            folders = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (folders == null) {
                return 0;
            }
            return folders.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ViewHolder holder = (ViewHolder) viewHolder;
            FolderInfo folderInfo = folders.get(position);

            ViewHolder.getIcon(holder).setImageResource(getRes(FolderInfo.getName(folderInfo)));
            ViewHolder.getNameView(holder).setText(FolderInfo.getName(folderInfo));
            // A zero count hides the badge with GONE, so it takes no space, instead of showing
            // "0".
            if (FolderInfo.getCount(folderInfo) > 0) {
                ViewHolder.getCountView(holder).setText(FolderInfo.getCount(folderInfo) + "");
                ViewHolder.getCountView(holder).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getCountView(holder).setVisibility(View.GONE);
            }

            // The listener is reset on every bind so that a recycled row opens the folder it
            // currently shows.
            ViewHolder.getRoot3(holder).setOnClickListener(view -> {
                onItemClick(folderInfo, view);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(App.context)
                    .inflate(R.layout.item_test_folder, parent, false));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout root;
        private ImageView icon;
        private TextView nameView, countView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.rlRoot);
            icon = itemView.findViewById(R.id.ivImg);
            nameView = itemView.findViewById(R.id.tvName);
            countView = itemView.findViewById(R.id.tvCount);
        }

        public static ImageView getIcon(ViewHolder holder) {
            return holder.icon;
        }

        public static TextView getNameView(ViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getCountView(ViewHolder holder) {
            return holder.countView;
        }

        public static RelativeLayout getRoot3(ViewHolder holder) {
            return holder.root;
        }
    }

    /**
     * Snapshot of a folder name and its entry count taken at load time. Later changes on disk show
     * up only after the next initData.
     */
    public static class FolderInfo {
        private String name;
        private int count;

        public FolderInfo(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public static String getName(FolderInfo folderInfo) {
            return folderInfo.name;
        }

        public static int getCount(FolderInfo folderInfo) {
            return folderInfo.count;
        }
    }
}
