/*
 * Shows the PDF files passed in the "paths" intent extra as a list that can be reordered by
 * long-press dragging, then merges them into one new PDF on confirm. layout() reads the paths and
 * builds the item list, initView() wires the list to the adapter and the drag helper, and the
 * confirm click runs the merge off the UI thread before returning to it to open the result. The
 * activity and its adapter share one list instance, so swaps made while dragging are what the list
 * shows.
 */
package com.obmeren.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityPdfMergeSortBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;

import app.util.TimeFormatter;
import app.util.DocumentScanner;
import app.util.DocumentScanner.ScanResultItem;
import app.util.EventLogger;
import app.util.FileOpenUtil;
import app.util.FileStorage;
import app.util.PdfUtils;
import app.util2.ThreadUtil;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PdfMergeSortActivity extends BaseActivity{

    private ActivityPdfMergeSortBinding bindView;
    /**
     * Built once in layout() and handed to the adapter by reference, so changes here change what
     * the adapter shows.
     */
    public List<DocumentScanner.ScanResultItem> datas;
    public boolean isMove;
    /**
     * The files as picked; datas holds them in the order the user sets, which is the merge order.
     */
    public ArrayList<String> paths;
    public PdfSortAdapter adapter;

    @Override
    public View layout() {
        EventLogger.logEvent("app_file_sort_page_show");
        paths = getIntent().getStringArrayListExtra("paths");
        datas = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // Each row takes its name, date and size from the file on disk; a missing file gives
            // lastModified and length of 0.
            ScanResultItem item = new ScanResultItem(file.lastModified(), file.getName(), path, file.length());
            datas.add(item);

        }
        bindView = ActivityPdfMergeSortBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        bindView.recyclerView.setLayoutManager(new LinearLayoutManager(App.context));
        adapter = new PdfSortAdapter(datas);
        bindView.recyclerView.setAdapter(adapter);
        // Attaching the callback below is what enables drag-to-reorder on the list.
        new ItemTouchHelper(callback).attachToRecyclerView(bindView.recyclerView);
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.tvConfirm.setOnClickListener(this::onConfirmClick);
    }
    private void onConfirmClick(View view) {
        ProcessDialog.show(this);
        // The merge does file I/O, so it runs through ThreadUtil while the progress dialog stays
        // up.
        ThreadUtil.execute(this::mergePdfFiles);
    }

    private void mergePdfFiles() {
        // The output name is a fixed prefix plus the current date-time, so merges made at
        // different times get different names.
        File file = new File(FileStorage.getAppFilesDir(), "合并"+TimeFormatter.formatNowDateTime()+".pdf");
        ArrayList<String> sortedPaths = new ArrayList<>();
        for (ScanResultItem item : datas) {
            sortedPaths.add(item.path);
        }
        boolean isOk = PdfUtils.mergePdfs(sortedPaths, file);
        // The dialog and the screen may only be touched on the UI thread, so the result is handed
        // back here.
        runOnUiThread(()->{
            onMergeFinished(isOk, file);
        });
    }

    /**
     * On success the merged file is opened and this screen closes; on failure a toast is shown and
     * the screen stays open so confirm can be pressed again.
     */
    private void onMergeFinished(boolean isOk, File file) {
        ProcessDialog.close();
        if (isOk) {
            EventLogger.logEvent("app_file_merge_page_show");
            FileOpenUtil.openFile(file.getAbsolutePath());
            finish();
        } else {
            ToastUtils.show("合并失败");
        }
    }
    private void onCloseClick(View view) {
        finish();
    }

    public ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Drag is allowed only vertically, and swipe flags are 0, so onSwiped is never called.
            int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlag = 0;
            return makeMovementFlags(dragFlag, swipeFlag);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            isMove = true;
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            adapter.notifyItemMoved(fromPosition, toPosition);
            Collections.swap(datas, fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }
        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (isMove) {
                isMove = false;
            }
        }
        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    };
    public class PdfSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        public List<ScanResultItem> items;
        public PdfSortAdapter(List<ScanResultItem> items) {
            this.items = items;
        }



        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new PdfFileViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_merge_pdf_sort, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // The cast holds because onCreateViewHolder only ever creates PdfFileViewHolder.
            PdfFileViewHolder holder = (PdfFileViewHolder) viewHolder;
            ScanResultItem item = items.get(i);
            // Every row shows the same PDF icon; only the name and the formatted last-modified
            // date vary.
            holder.thumbnailView.setImageResource(R.drawable.pdf_icon_document);
            holder.fileNameView.setText(item.name);
            holder.fileDateView.setText(TimeFormatter.formatDate(item.modifyTime));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
    public class PdfFileViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView thumbnailView;
        public TextView fileNameView;
        public TextView fileDateView;

        /**
         * Looks up the row's views once so binding does not search the layout again.
         */
        public PdfFileViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rlRoot);
            thumbnailView = itemView.findViewById(R.id.ivImg);
            fileNameView = itemView.findViewById(R.id.tvFileName);
            fileDateView = itemView.findViewById(R.id.tvFileDate);
        }
    }
}
