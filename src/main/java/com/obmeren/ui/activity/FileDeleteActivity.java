/*
 * Lists the saved history records so the user can tick any of them and delete their files.
 * onResume reloads the records and rebuilds pickList with one false entry per record. The adapter
 * draws each record, and a tap on a row flips that record's entry. updateCount then rewrites the
 * selected-count label. pickList, historyItemList and the adapter's files are read by the same
 * index, so all three must keep the same size and order. Delete walks pickList, removes each
 * picked record's file, shows one toast for the whole batch and closes the screen.
 */
package com.obmeren.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util2.DateUtil;
import app.util2.HistoryUtil;
import app.util2.HistoryUtil.HistoryItem;
import app.base.BaseActivity;
import app.util.ToastUtils;

import com.obmeren.App;
import com.obmeren.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileDeleteActivity extends BaseActivity {
    //返回
    public ImageView backImage;

    //已选中文件
    public TextView chooseText;
    //全选
    public TextView selectText;
    //取消
    public TextView cancelText;
    //删除
    public RelativeLayout deleteLayout;

    //标题
    public TextView titleText;

    //RecyclerView
    public RecyclerView mRecyclerView;
    //适配器
    public FileAdapter mAdapter;

    //所有文件
    public List<HistoryItem> historyItemList;

    //是否选择列表
    public List<Boolean> pickList = new ArrayList<>();

    /**
     * Reloads on every resume, so records changed elsewhere appear and every tick is reset to
     * unselected.
     */
    @Override
    public void onResume() {
        super.onResume();
        //查询所有文档，并刷新列表
        historyItemList = HistoryUtil.listRecords("");
        // pickList is rebuilt to exactly one entry per record, because onBindViewHolder reads
        // pickList.get(position) for every row.
        pickList.clear();
        for (int i = 0; i < historyItemList.size(); i++) {
            pickList.add(false);
        }
        // 刷新适配器内容
        mAdapter.files = historyItemList;
        titleText.setText("所有文档（" + mAdapter.files.size() + "）");
        mAdapter.notifyDataSetChanged();
        // All entries are false at this point, so the label shows a count of 0.
        updateCount();
    }

    @Override
    public void initData() {
        //返回
        backImage.setOnClickListener(v -> finish());
        //全选
        selectText.setOnClickListener(v -> {
            // pickList is rebuilt rather than edited, sized by getItemCount; with 5 records it
            // becomes five true entries and the label reads 5.
            pickList.clear();
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                pickList.add(true);
            }
            mAdapter.notifyDataSetChanged();
            updateCount();
            // Select-all and cancel swap visibility, so only one of the two is shown at a time.
            selectText.setVisibility(View.GONE);
            cancelText.setVisibility(View.VISIBLE);
        });
        //取消
        cancelText.setOnClickListener(v -> {
            // Same rebuild as select-all, but with false entries, which brings the label back to
            // 0.
            pickList.clear();
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                pickList.add(false);
            }
            mAdapter.notifyDataSetChanged();
            updateCount();
            selectText.setVisibility(View.VISIBLE);
            cancelText.setVisibility(View.GONE);
        });
        //删除
        deleteLayout.setOnClickListener(v -> {
            //删除选中的文件
            boolean allDeleted = true;
            // Index i of pickList picks entry i of historyItemList, which relies on both being
            // rebuilt together in onResume.
            for (int i = 0; i < pickList.size(); i++) {
                if (pickList.get(i)) {
                    //删除文档
                    File file = new File(historyItemList.get(i).filePath);
                    // A file counts as failed only when delete returns false and the file still
                    // exists, so a file that is already gone counts as deleted; one failure
                    // switches the toast to failure but the remaining picked files are still
                    // processed.
                    if (!file.delete() && file.exists()) {
                        allDeleted = false;
                    }
                }
            }
            ToastUtils.show(allDeleted ? "删除成功" : "删除失败");
            // The screen closes whatever the outcome, without updating the list shown here.
            finish();
        });
    }

    @Override
    public void initView() {
        backImage = (ImageView) findViewById(R.id.back_image);
        chooseText = (TextView) findViewById(R.id.choose_text);
        selectText = (TextView) findViewById(R.id.select_text);
        cancelText = (TextView) findViewById(R.id.cancel_text);
        titleText = (TextView) findViewById(R.id.title_text);
        deleteLayout = (RelativeLayout) findViewById(R.id.delete_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(App.appContext));
        mAdapter = new FileAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The screen starts in the select-all state; the click listeners swap the two buttons from
        // here.
        selectText.setVisibility(View.VISIBLE);
        cancelText.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_delete;
    }

    /**
     * 适配器
     */
    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        //所有文件
        public List<HistoryItem> files;

        @Override
        public int getItemCount() {
            // Returns 0 until onResume assigns files, so the list stays empty before the first
            // load.
            return files == null ? 0 : files.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileViewHolder(LayoutInflater.from(App.appContext).inflate(R.layout.adapter_file_delete_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            HistoryItem historyItem = files.get(position);
            //文档预览
            Glide.with(FileDeleteActivity.this)
                    .load(new File(historyItem.resultPath))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(fileViewHolder.imageView);
            //标题
            fileViewHolder.nameText.setText(historyItem.name);
            //修改时间
            fileViewHolder.timeText.setText(DateUtil.dashDateFormat.format(new Date(historyItem.modifiedTime)));
            //是否选中
            if (pickList.get(position)) {
                // The check icon is chosen on every bind, because a recycled row may still show
                // the previous record's state.
                fileViewHolder.checkboxImage.setImageResource(R.drawable.check_select);
            } else {
                fileViewHolder.checkboxImage.setImageResource(R.drawable.check_normal);
            }
            //点击选择文档
            fileViewHolder.contentLayout.setOnClickListener(v -> {
                // Flips the entry at the position captured when the row was bound, updates the
                // label, then refreshes the whole list so the icon redraws.
                pickList.set(position, !pickList.get(position));
                updateCount();
                notifyDataSetChanged();
            });
        }
    }

    /**
     * 文件显示Holder
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout contentLayout;
        public ImageView imageView;
        public TextView nameText;
        public TextView timeText;
        public ImageView checkboxImage;

        /**
         * Looks up the row's views once, so onBindViewHolder only fills in data.
         */
        public FileViewHolder(View itemView) {
            super(itemView);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.content_layout);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            nameText = (TextView) itemView.findViewById(R.id.name_text);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            checkboxImage = (ImageView) itemView.findViewById(R.id.checkbox_image);
        }

    }

    /**
     * 更新文件个数
     */
    public void updateCount() {
        // Counts the true entries: with pickList [true, false, true] the label shows 2. It is
        // called after every change to pickList.
        int checkCount = 0;
        for (Boolean check : pickList) {
            if (check) {
                checkCount++;
            }
        }
        chooseText.setText("已选择" + checkCount + "个");
    }
}
