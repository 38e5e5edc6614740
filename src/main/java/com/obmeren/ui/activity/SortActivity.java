/*
 * Lets the user reorder scanned pages by long-press dragging thumbnails in a two-column grid, then
 * rewrites the page files on disk in the new order. On each resume the activity picks which page
 * set to show (watermarked, filtered or processed images), loads their absolute paths into allData
 * and hands that same list to PhotoGridAdapter. ItemDragCallback reorders allData live during a
 * drag. When the finger is released, it runs applySortToFiles on a background thread, which
 * renumbers every page directory to match allData and then asks the adapter to rebind on the UI
 * thread.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivitySortBinding;
import com.obmeren.ui.base.BaseActivity;

import app.prefs.ScanState;
import app.util2.ThreadUtil;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.ScanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortActivity extends BaseActivity {

    private ActivitySortBinding bindView;
    /**
     * Absolute image paths in display order. The adapter holds this same list object, so swaps
     * made in onMove are both what the grid shows and what applySortToFiles writes back.
     */
    public List<String> allData;
    public PhotoGridAdapter adapter;
    /**
     * Set on each resume by checkWater and checkHandlerFilter; together they choose which
     * directory refreshData lists.
     */
    public boolean isHaveWater, isHaveHandlerFilter;


    private void onCloseClick(View view) {
        finish();
    }

    private void checkHandlerFilter() {
        try {
            // True only when the filter listing is non-null and has at least one file; if the
            // lookup throws, the flag keeps its earlier value.
            isHaveHandlerFilter = FileStorage.listHandleFilterFiles() != null && FileStorage.listHandleFilterFiles().length > 0;
        } catch (Throwable t) {

        }

    }

    private void checkWater() {
        try {
            // True when a handle file named water is found; a thrown error leaves the previous
            // value in place.
            isHaveWater = FileStorage.findHandleFile("water") != null;
        } catch (Throwable t) {

        }

    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initView() {
        // Two columns; because this is a GridLayoutManager, getMovementFlags allows dragging in
        // all four directions.
        bindView.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // 创建适配器并设置
        adapter = new PhotoGridAdapter();
        bindView.recyclerView.setAdapter(adapter);

        // 使用ItemTouchHelper支持拖拽
        ItemTouchHelper.Callback callback = new ItemDragCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(bindView.recyclerView);
    }

    @Override
    public View layout() {
        bindView = ActivitySortBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both flags must be refreshed before refreshData, which reads them to pick the page set.
        checkWater();
        checkHandlerFilter();
        refreshData();
    }

    public void refreshData() {
        // 优先使用水印图片，其次是滤镜图片，否则使用处理后的图片
        File[] files;
        if (isHaveWater) {
            files = FileStorage.listWaterImages();
        } else if (isHaveHandlerFilter) {
            files = FileStorage.listHandleFilterImages();
        } else {
            files = FileStorage.listHandleImages();
        }
        // On a null or empty listing nothing is replaced, so allData and the grid keep what an
        // earlier resume loaded.
        if (files != null && files.length > 0) {
            allData = new ArrayList<>();
            for (File file : files) {
                allData.add(file.getAbsolutePath());
            }
            adapter.setData(allData);
        }
    }


    // 自定义的拖拽回调
    public class ItemDragCallback extends ItemTouchHelper.Callback {

        /**
         * Holder whose cover view was shown when the drag started; cleared again when the press is
         * released.
         */
        public PhotoViewHolder selectedHolder;

        /**
         * True while applySortToFiles is running; no new drag starts until it has finished.
         */
        private volatile boolean isSorting;

        @Override
        public boolean isLongPressDragEnabled() {
            return !isSorting;
        }

        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView,
                                   @NonNull RecyclerView.ViewHolder current,
                                   @NonNull RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder) {
            final int dragFlags;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // 网格布局，支持四个方向拖拽
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                // 列表布局，支持上下拖拽
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else {
                dragFlags = 0;
            }
            // Swipe flags are zero, so onSwiped is never reached and items can only be dragged.
            return makeMovementFlags(dragFlags, 0);
        }

        /**
         * Set by onMove once an item has actually changed place; onSelectedChanged uses it to tell
         * the end of a real drag from its start.
         */
        public boolean isDragging;

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);

            // ItemTouchHelper calls this with the picked holder when a long press starts and with
            // a null holder on release. Only a release that follows at least one onMove takes this
            // branch, so a press released without moving commits nothing.
            if (this.isDragging) {

                this.isDragging = false;

                if (this.selectedHolder != null) {
                    this.selectedHolder.coverView.setVisibility(View.GONE);
                    this.selectedHolder = null;
                }

                // Writes the new order to disk off the UI thread.
                commitSort();

            } else {
                // Start of a drag shows the cover overlay on the lifted item; a release without a
                // move hides it again.
                if (viewHolder instanceof PhotoViewHolder) {
                    this.selectedHolder = (PhotoViewHolder) viewHolder;
                    ((PhotoViewHolder) viewHolder).coverView.setVisibility(View.VISIBLE);
                } else if (viewHolder == null && this.selectedHolder != null) {
                    this.selectedHolder.coverView.setVisibility(View.GONE);
                    this.selectedHolder = null;
                }
            }
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder source,
                              @NonNull RecyclerView.ViewHolder target) {

            try {
                this.isDragging = true;
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // 交换数据
                if (fromPosition < toPosition) {
                    // Adjacent swaps carry the dragged item to its target while shifting the items
                    // in between by one, as notifyItemMoved expects. Example: [a,b,c,d] moving 1
                    // to 3 swaps (1,2) then (2,3), giving [a,c,d,b].
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(allData, i, i + 1);
                    }
                } else {
                    // Moving backwards works the same way downwards: [a,b,c,d] from 3 to 1 swaps
                    // (3,2) then (2,1), giving [a,d,b,c].
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(allData, i, i - 1);
                    }
                }

                // 通知Adapter更新
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            } catch (Throwable t) {
                // If a swap throws, the flag is cleared, so the release that follows will not
                // commit an order.
                this.isDragging = false;
            }

            return true;
        }

        private void commitSort() {
            // ThreadUtil runs the file copying away from the main thread; the grid refresh is
            // posted back by applySortToFiles itself.
            isSorting = true;
            ThreadUtil.execute(() -> {
                applySortToFiles();
            });
        }

        private void notifyDataChanged() {
            adapter.notifyDataSetChanged();
        }

        private void applySortToFiles() {
            try {
                // Stores the name of the directory two levels above the first page as the current
                // scan path, e.g. /a/b/c/0.jpeg gives b. An empty allData throws here and ends the
                // method.
                ScanState.currentPath = new File(allData.get(0)).getParentFile().getParentFile().getName();


                ///1、source的数据处理好
                FileStorage.getTempDir(true);
                // Each page's source image and its point file are copied into the emptied temp
                // directory under the page's new index, so the names become 0.jpeg, 0.point,
                // 1.jpeg and so on in allData order.
                for (int i = 0; i < allData.size(); i++) {
                    File imgF = new File(allData.get(i));
                    // Source files are matched by the displayed file's name, so every directory
                    // must name a page the same way for the lookups to pair them.
                    File srcF = FileStorage.findSrcImage(imgF.getName());
                    File destF = new File(FileStorage.getTempDir(), i + ".jpeg");
                    FileHelper.copyFile(srcF, destF);

                    // The point file name is the image name up to its first dot plus .point, e.g.
                    // 3.jpeg gives 3.point; a name without a dot makes indexOf return -1 and
                    // substring throw.
                    File srcPointF = FileStorage.findSrcPointFile(imgF.getName().substring(0, imgF.getName().indexOf(".")) + ".point");
                    File destPointF = new File(FileStorage.getTempDir(), i + ".point");
                    FileHelper.copyFile(srcPointF, destPointF);

                }
                // The old source directory is removed only after every copy is in temp, and then
                // the temp files are copied back. Their names carry the order, so the order of
                // listFiles does not matter.
                ScanUtils.deleteRecursively(FileStorage.getSrcDir());
                File[] files = FileStorage.getTempDir().listFiles();
                for (int i = 0; i < files.length; i++) {
                    File tF = files[i];
                    FileHelper.copyFile(tF, new File(FileStorage.getSrcDir(), tF.getName()));
                }


                ///2、handle的数据处理好
                FileStorage.getTempDir(true);
                // The same copy, delete and copy-back cycle renumbers the processed images, looked
                // up by the same file name in the handle directory.
                for (int i = 0; i < allData.size(); i++) {
                    File imgF = new File(allData.get(i));
                    File srcF = new File(FileStorage.getHandleDir(), imgF.getName());
                    File destF = new File(FileStorage.getTempDir(), i + ".jpeg");
                    FileHelper.copyFile(srcF, destF);
                }
                ScanUtils.deleteRecursively(FileStorage.getHandleDir());
                File[] files2 = FileStorage.getTempDir().listFiles();
                for (int i = 0; i < files2.length; i++) {
                    File tF = files2[i];
                    FileHelper.copyFile(tF, new File(FileStorage.getHandleDir(), tF.getName()));
                }


                ///3、handle_filter的数据处理好
                if (FileStorage.listHandleFilterFiles() != null && FileStorage.listHandleFilterFiles().length > 0) {
                    // Filtered images are renumbered only when that directory has files; otherwise
                    // this step is skipped.
                    FileStorage.getTempDir(true);
                    for (int i = 0; i < allData.size(); i++) {
                        File imgF = new File(allData.get(i));
                        File srcF = new File(FileStorage.getHandleFilterDir(), imgF.getName());
                        File destF = new File(FileStorage.getTempDir(), i + ".jpeg");
                        FileHelper.copyFile(srcF, destF);
                    }
                    ScanUtils.deleteRecursively(FileStorage.getHandleFilterDir());
                    File[] files3 = FileStorage.getTempDir().listFiles();
                    for (int i = 0; i < files3.length; i++) {
                        File tF = files3[i];
                        FileHelper.copyFile(tF, new File(FileStorage.getHandleFilterDir(), tF.getName()));
                    }
                }


                ///4、water的数据处理好
                if (FileStorage.listWaterImages() != null && FileStorage.listWaterImages().length > 0) {
                    // The same cycle runs last for the watermark directory, again only when it has
                    // files.
                    FileStorage.getTempDir(true);
                    for (int i = 0; i < allData.size(); i++) {
                        File imgF = new File(allData.get(i));
                        File srcF = new File(FileStorage.getWaterDir(), imgF.getName());
                        File destF = new File(FileStorage.getTempDir(), i + ".jpeg");
                        FileHelper.copyFile(srcF, destF);
                    }
                    ScanUtils.deleteRecursively(FileStorage.getWaterDir());
                    File[] files3 = FileStorage.getTempDir().listFiles();
                    for (int i = 0; i < files3.length; i++) {
                        File tF = files3[i];
                        FileHelper.copyFile(tF, new File(FileStorage.getWaterDir(), tF.getName()));
                    }
                }


                // Reloading the renumbered files has to run on the UI thread because this method
                // runs on the ThreadUtil thread.
                runOnUiThread(() -> {
                    refreshData();
                    isSorting = false;
                });


            } catch (Throwable throwable) {
                runOnUiThread(() -> {
                    refreshData();
                    isSorting = false;
                });
            }
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // 不需要处理滑动删除
        }
    }

    // RecyclerView的Adapter
    public class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Set by setData to the caller's list without copying, so it is the same object as
         * allData.
         */
        public List<String> items;

        public void setData(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Zero until refreshData finds files.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            String item = items.get(position);

            // The cache is skipped because a drag rewrites the files under the same names.
            Glide.with(SortActivity.this).load(new File(item)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(photoHolder.image);
            // Page numbers are 1-based and come from the bound position, so they follow the
            // current drag order.
            photoHolder.numberText.setText("" + (position + 1));

            // Each cell is half the screen wide and 1.414 times as tall: on a 1080-pixel screen w
            // is 540 and h is (int) 763.56, i.e. 763.
            int w = ScanUtils.getScreenWidth() / 2;
            int h = (int) (w * 1.414f);
            ViewGroup.LayoutParams params = photoHolder.rootLayout.getLayoutParams();
            params.width = w;
            params.height = h;
            photoHolder.rootLayout.setLayoutParams(params);

            // The selection tick is never shown on this screen.
            photoHolder.tickIcon.setVisibility(View.GONE);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the view itself; passing parent
            // still gives it layout params, which onBindViewHolder then resizes.
            View view = LayoutInflater.from(App.context)
                    .inflate(R.layout.item_pdf_grid, parent, false);
            return new PhotoViewHolder(view);
        }
    }

    // ViewHolder
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public RelativeLayout rootLayout;
        public TextView numberText;
        public ImageView tickIcon;
        /**
         * Overlay shown while this item is being dragged.
         */
        public View coverView;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rlRoot);
            image = itemView.findViewById(R.id.ivImg);
            tickIcon = itemView.findViewById(R.id.ivTick);
            numberText = itemView.findViewById(R.id.tvNum);
            coverView = itemView.findViewById(R.id.cover);
        }
    }

}
