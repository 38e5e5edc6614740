/*
 * Shows the page images of the current scan as a grid or a list and offers actions on them: add
 * pages, print, sort, edit, share and delete. refreshData is the hub. It lists the watermarked
 * images when a "water" handle file exists and the filtered images otherwise, rebuilds allData and
 * the parallel select flags, sets the layout manager and hands the paths to the matching adapter.
 * It runs on every onResume, so images changed while another screen was in front show up again.
 * Delete mode is a shared flag that the click handlers, both adapters, close() and the back key
 * all read.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityPdfBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.DeleteConfirmDialog;
import com.obmeren.ui.dialog.ProcessDialog;
import com.obmeren.ui.dialog.RateDialog;
import com.obmeren.ui.dialog.Save2AlbumDialog;

import app.prefs.AppSettings;
import app.prefs.ScanState;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileStorage;
import app.util.PdfPrinter;
import app.util.PdfUtils;
import app.util.ScanUtils;
import app.util.ShareUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 生成的pdf结果
 */
public class PdfImgResultActivity extends BaseActivity {
    /**
     * Created in layout(); initView, initListener and every handler dereference it, so none of
     * them may run before layout().
     */
    private ActivityPdfBinding bindView;
    public PdfGridAdapter gridAdapter;
    public PdfListAdapter listAdapter;
    /**
     * Absolute paths of the displayed images in listing order. The same list object is handed to
     * the active adapter, so an index here equals an adapter position.
     */
    public List<String> allData;
    public boolean isDeleteMode;
    /**
     * One flag for each entry of allData at the same index. refreshData resets them all to false,
     * the adapters toggle and read them by position, and the delete confirmation removes the
     * entries whose flag is true.
     */
    public List<Boolean> select = new ArrayList<>();
    /**
     * Intent extra key that layout() reads into needAnim.
     */
    public static final String key_need_anim = "need_anim";
    public boolean needAnim;
    public boolean isDragSort;
    /**
     * True when FileStorage.findHandleFile("water") returns a file. It decides whether the
     * watermark images or the filtered images are listed, printed and shared. If the lookup
     * throws, the previous value is kept.
     */
    public boolean isHaveWater = false;

    /**
     * Flips the persisted grid setting and shows the icon of the other mode. refreshData then
     * builds the layout manager and adapter from the new setting.
     */
    private void toggleShowType(View view) {
        if (AppSettings.isShowGrid()) {
            AppSettings.setShowGrid(false);
            bindView.ivShowType.setImageResource(R.drawable.tiled_icon_press);
        } else {
            AppSettings.setShowGrid(true);
            bindView.ivShowType.setImageResource(R.drawable.list_icon_press);
        }
        refreshData();
    }

    /**
     * The label text holds the state. If it reads "全选", every flag is set and the label becomes
     * "取消全选"; otherwise every flag is cleared and the label goes back, so the two branches
     * alternate on each tap.
     */
    private void toggleSelectAll(View view) {
        if (bindView.tvSelectAll.getText().toString().trim().equalsIgnoreCase("全选")) {
            for (int i = 0; i < select.size(); i++) {
                select.set(i, true);
            }
            bindView.tvSelectAll.setText("取消全选");
        } else {
            for (int i = 0; i < select.size(); i++) {
                select.set(i, false);
            }
            bindView.tvSelectAll.setText("全选");
        }
        if (!(bindView.recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            listAdapter.notifyDataSetChanged();
        } else {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * While drag-sort is on, the first close only leaves it and restores the title to the current
     * path. Otherwise close() either leaves delete mode or returns to the main screen.
     */
    private void onCloseClick(View view) {
        if (isDragSort) {
            isDragSort = false;
            bindView.tvTitle.setText(ScanState.currentPath);
        } else {
            close();
        }
    }

    /**
     * Opens the camera with isAdd set. The adapters' onAddClick launches the same intent with the
     * same transition.
     */
    private void openCamera(View view) {
        Intent intent = new Intent(App.context, JustPicCameraActivity.class);
        intent.putExtra("isAdd", true);
        startActivity(intent);
        overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
    }

    private void gridShow() {
        GridLayoutManager grid = new GridLayoutManager(App.context, 2);
        bindView.recyclerView.setLayoutManager(grid);
        bindView.recyclerView.setAdapter(gridAdapter);
    }

    /**
     * Non-VIP users only get the VIP dialog. For VIP users the current images are written into a
     * new temporary PDF, which goes to PdfPrinter only when PdfUtils.imagesToPdf reports success.
     * The progress dialog is closed afterwards either way. An empty listing still calls
     * imagesToPdf, with an empty path list.
     */
    private void printPdf(View view) {
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "");
        } else {
            AppSettings.markPrinted();
            ProcessDialog.show(this, "正在处理");
            // A random UUID name gives each print its own file; the exists check deletes any file
            // that already has that name before writing.
            File tempPdfFile = new File(FileStorage.getTempDir(), UUID.randomUUID() + ".pdf");
            if (tempPdfFile.exists()) {
                tempPdfFile.delete();
            }
            // Same watermark probe as in refreshData, repeated so printing uses the image set that
            // is current when the button is tapped.
            try {
                File file = FileStorage.findHandleFile("water");
                isHaveWater = file != null;
            } catch (Throwable e) {

            }
            File[] images = null;
            if (isHaveWater) {
                images = FileStorage.listWaterImages();
            }else {
                images = FileStorage.listHandleFilterImages();
            }
            List<String> paths = new ArrayList<>();
            if (images != null && images.length > 0) {
                for (File image : images) {
                    paths.add(image.getAbsolutePath());
                }
            }
            if (PdfUtils.imagesToPdf(paths, tempPdfFile.getAbsolutePath(), false)) {
                PdfPrinter.printPdf(this, tempPdfFile.getAbsolutePath());
            }
            ProcessDialog.close();
        }
    }

    private void openSort(View view) {
        startActivity(new Intent(App.context, SortActivity.class));
    }

    /**
     * The event is logged only when the use type is 7. Sharing itself is gated by VIP status:
     * non-VIP users see the VIP dialog instead.
     */
    private void onShareClick(View view) {
        if (UseType.getType() == 7) {
            EventLogger.logEvent("filescan_user_click_share");
        }
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "");
        } else {
            share();
        }
    }

    private void listShow() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.context);
        bindView.recyclerView.setLayoutManager(linearLayoutManager);
        bindView.recyclerView.setAdapter(listAdapter);
    }

    /**
     * Opens PreviewActivity without a currPosition extra, while an item tap passes the tapped
     * index.
     */
    private void openPreview(View view) {
        if (UseType.getType() == 7) {
            EventLogger.logEvent("filescan_user_choose_keep");
        }
        startActivity(new Intent(App.context, PreviewActivity.class));
    }

    /**
     * The first tap enters delete mode: it hides the layout toggle, shows the select-all label and
     * rebinds the active adapter so tick marks appear. A second tap asks for confirmation. Both
     * confirm and cancel leave delete mode, refresh the data and bring back the toggle.
     */
    private void onDeleteClick(View view) {
        if (isDeleteMode) {
            new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback() {
                @Override
                public void cancel() {
                    isDeleteMode = false;
                    refreshData();
                    bindView.ivShowType.setVisibility(View.VISIBLE);
                    bindView.tvSelectAll.setVisibility(View.GONE);
                }

                @Override
                public void confirm() {
                    // Deletes artifacts by file name for each flagged index. The bound check skips
                    // flags that have no matching entry in allData. refreshData runs afterwards,
                    // so the list and flags are rebuilt from what remains.
                    for (int i = 0; i < select.size(); i++) {
                        if (select.get(i)) {
                            if (i < allData.size()) {
                                File delFile = new File(allData.get(i));
                                ScanUtils.deleteFileArtifacts(delFile.getName());
                            }
                        }
                    }
                    isDeleteMode = false;
                    refreshData();
                    bindView.ivShowType.setVisibility(View.VISIBLE);
                    bindView.tvSelectAll.setVisibility(View.GONE);
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            // select already holds one false flag per image from the last refreshData, so no flag
            // is reset when the mode starts.
            isDeleteMode = true;
            bindView.ivShowType.setVisibility(View.GONE);
            bindView.tvSelectAll.setVisibility(View.VISIBLE);
            if (bindView.recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                gridAdapter.notifyDataSetChanged();
            } else {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showRateDialog() {
        new RateDialog().show(getSupportFragmentManager(), "");
    }

    @Override
    public void initListener() {
        bindView.ivShowType.setOnClickListener((view) -> toggleShowType(view));
        bindView.tvSelectAll.setOnClickListener((view) -> toggleSelectAll(view));
        bindView.ivClose.setOnClickListener((view) -> onCloseClick(view));
        bindView.rlAdd.setOnClickListener((view) -> openCamera(view));
        bindView.rlPrint.setOnClickListener((view) -> printPdf(view));
        bindView.rlOrder.setOnClickListener((view) -> openSort(view));
        bindView.rlEdit.setOnClickListener((view) -> openPreview(view));
        bindView.rlShare.setOnClickListener((view) -> onShareClick(view));
        bindView.rlDelete.setOnClickListener((view) -> onDeleteClick(view));
    }

    @Override
    public void initView() {
        // Both adapters are created here but are attached only later, by gridShow or listShow in
        // refreshData.
        bindView.tvTitle.setText(ScanState.currentPath);
        gridAdapter = new PdfGridAdapter();
        listAdapter = new PdfListAdapter();
        // The print icon keeps its red-point image until AppSettings.isClickPrint() returns true.
        if (AppSettings.isClickPrint()) {
            bindView.ivPrint.setImageResource(R.drawable.print_icon_default);
        } else {
            bindView.ivPrint.setImageResource(R.drawable.print_icon_redpoint);
        }
        // The rate dialog is posted on the main handler one second later rather than shown during
        // initView.
        if (RateDialog.canShow()) {
            ScanUtils.mainHandler.postDelayed(() -> showRateDialog(), 1000);
        }
    }

    @Override
    public View layout() {
        if (UseType.getType() == 7) {
            EventLogger.logEvent("filescan_scan_file_result_show");
        }
        // needAnim is read from the launching intent before the binding is inflated. close() later
        // passes it to MainActivity.show.
        needAnim = getIntent().getBooleanExtra(key_need_anim, false);
        bindView = ActivityPdfBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDragSort) {
                isDragSort = false;
                bindView.tvTitle.setText(ScanState.currentPath);
            } else {
                close();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up images that changed while another screen was in
        // front.
        refreshData();
    }

    /**
     * Holder used by both adapters. The grid and list item layouts each need the rlRoot, ivImg,
     * ivTick, tvNum and cover ids, or findViewById leaves the field null.
     */
    public static class PdfItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView imageView;
        public ImageView tickView;
        public TextView numberText;
        public View coverView;

        public PdfItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rlRoot);
            imageView = itemView.findViewById(R.id.ivImg);
            tickView = itemView.findViewById(R.id.ivTick);
            numberText = itemView.findViewById(R.id.tvNum);
            coverView = itemView.findViewById(R.id.cover);
        }
    }

    /**
     * Holder for the add cell, whose root is bound to onAddClick.
     */
    public static class PdfAddViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;

        public PdfAddViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rlRoot);
        }
    }

    /**
     * Adapter for the two-column grid. Each cell's size is set from the screen width when it is
     * bound.
     */
    public class PdfGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<String> imagePaths;

        private void onItemClick(int position, View view) {
            // In delete mode a tap toggles the flag at this position and rebinds everything to
            // redraw the ticks. Otherwise it opens PreviewActivity at that index.
            if (isDeleteMode) {
                select.set(position, !select.get(position));
                notifyDataSetChanged();
            } else {
                Intent intent = new Intent(App.context, PreviewActivity.class);
                intent.putExtra("currPosition", position);
                startActivity(intent);
            }
        }

        /**
         * Returning true consumes the long press, so the click listener does not also fire.
         */
        private boolean onItemLongClick(String imagePath, View view) {
            new Save2AlbumDialog(imagePath).show(getSupportFragmentManager(), "");
            return true;
        }

        private void onAddClick(View view) {
            Intent intent = new Intent(App.context, JustPicCameraActivity.class);
            intent.putExtra("isAdd", true);
            startActivity(intent);
            overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 1 inflates a page cell and any other value inflates the add cell.
            // getItemViewType makes the choice.
            if (viewType == 1) {
                return new PdfItemViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_pdf_grid, parent, false));
            } else {
                return new PdfAddViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_pdf_add, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        /**
         * Keeps the reference without copying, so it shares the list object with allData. It then
         * triggers a full rebind.
         */
        public void setImagePaths(List<String> imagePaths) {
            this.imagePaths = imagePaths;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return imagePaths == null ? 0 : imagePaths.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PdfItemViewHolder) {
                PdfItemViewHolder pdfItemViewHolder = (PdfItemViewHolder) holder;
                String imagePath = imagePaths.get(position);
                // Both Glide caches are skipped, so each bind decodes the file again and shows its
                // current contents even when an image is rewritten at the same path.
                Glide.with(PdfImgResultActivity.this).load(new File(imagePath)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(pdfItemViewHolder.imageView);
                pdfItemViewHolder.numberText.setText(position + 1 + "");
                // Each cell is half the screen width. For a 1080-pixel screen the width is 540 and
                // the height is (int)(540 * 1.414) = 763.
                int width = ScanUtils.getScreenWidth() / 2;
                ViewGroup.LayoutParams layoutParams = pdfItemViewHolder.rootLayout.getLayoutParams();
                layoutParams.width = width;
                // height follows the A-series page aspect ratio
                layoutParams.height = (int) (width * 1.414f);
                pdfItemViewHolder.rootLayout.setLayoutParams(layoutParams);
                if (isDeleteMode) {
                    pdfItemViewHolder.tickView.setVisibility(View.VISIBLE);
                    if (select.get(position)) {
                        pdfItemViewHolder.tickView.setImageResource(R.drawable.tick_icon_home_press_new);
                    } else {
                        pdfItemViewHolder.tickView.setImageResource(R.drawable.tick_icon_home_default_new);
                    }
                } else {
                    pdfItemViewHolder.tickView.setVisibility(View.GONE);
                }
                // The position is captured at bind time. Every flag change calls
                // notifyDataSetChanged, so the listeners are rebound with current positions.
                pdfItemViewHolder.rootLayout.setOnClickListener((view) -> onItemClick(position, view));
                pdfItemViewHolder.rootLayout.setOnLongClickListener((view) -> onItemLongClick(imagePath, view));
            } else {
                PdfAddViewHolder pdfAddViewHolder = (PdfAddViewHolder) holder;
                pdfAddViewHolder.rootLayout.setOnClickListener((view) -> onAddClick(view));
            }
        }
    }

    /**
     * List version of the grid adapter, with the same click behaviour and delete-mode ticks. It
     * inflates item_pdf_list and leaves the row size to that layout.
     */
    public class PdfListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<String> imagePaths;

        private void onItemClick(int position, View view) {
            if (isDeleteMode) {
                select.set(position, !select.get(position));
                notifyDataSetChanged();
            } else {
                Intent intent = new Intent(App.context, PreviewActivity.class);
                intent.putExtra("currPosition", position);
                startActivity(intent);
            }
        }

        private boolean onItemLongClick(String imagePath, View view) {
            new Save2AlbumDialog(imagePath).show(getSupportFragmentManager(), "");
            return true;
        }

        private void onAddClick(View view) {
            Intent intent = new Intent(App.context, JustPicCameraActivity.class);
            intent.putExtra("isAdd", true);
            startActivity(intent);
            overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new PdfItemViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_pdf_list, parent, false));
            } else {
                return new PdfAddViewHolder(LayoutInflater.from(App.context).inflate(R.layout.item_pdf_add, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        public void setImagePaths(List<String> imagePaths) {
            this.imagePaths = imagePaths;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return imagePaths == null ? 0 : imagePaths.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PdfItemViewHolder) {
                PdfItemViewHolder pdfItemViewHolder = (PdfItemViewHolder) holder;
                String imagePath = imagePaths.get(position);
                Glide.with(PdfImgResultActivity.this).load(new File(imagePath)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(pdfItemViewHolder.imageView);
                pdfItemViewHolder.numberText.setText(position + 1 + "");
                // Ticks are shown only in delete mode, pressed or default according to the flag at
                // this position.
                if (isDeleteMode) {
                    pdfItemViewHolder.tickView.setVisibility(View.VISIBLE);
                    if (select.get(position)) {
                        pdfItemViewHolder.tickView.setImageResource(R.drawable.tick_icon_home_press_new);
                    } else {
                        pdfItemViewHolder.tickView.setImageResource(R.drawable.tick_icon_home_default_new);
                    }
                } else {
                    pdfItemViewHolder.tickView.setVisibility(View.GONE);
                }
                pdfItemViewHolder.rootLayout.setOnClickListener((view) -> onItemClick(position, view));
                pdfItemViewHolder.rootLayout.setOnLongClickListener((view) -> onItemLongClick(imagePath, view));
            } else {
                PdfAddViewHolder pdfAddViewHolder = (PdfAddViewHolder) holder;
                pdfAddViewHolder.rootLayout.setOnClickListener((view) -> onAddClick(view));
            }
        }
    }

    /**
     * Lists the current image directory. Only when that listing has at least one image does it
     * rebuild allData as a new list, reset select to one false flag per image, apply the grid or
     * list layout from settings and give the paths to the matching adapter. With no images the
     * existing list and flags are emptied and the active adapter is rebound.
     */
    public void refreshData() {
        File[] images = null;
        // Any throwable from the lookup is swallowed, which keeps the last known isHaveWater.
        try {
            File file = FileStorage.findHandleFile("water");
            isHaveWater = file != null;
        } catch (Throwable e) {

        }
        if (isHaveWater) {
            images = FileStorage.listWaterImages();
        } else {
            images = FileStorage.listHandleFilterImages();
        }
        if (images != null && images.length > 0) {
            allData = new ArrayList<>();
            // selection flags run parallel to allData
            select.clear();
            for (File image : images) {
                allData.add(image.getAbsolutePath());
                select.add(false);
            }
            if (AppSettings.isShowGrid()) {
                gridShow();
            } else {
                listShow();
            }
            // GridLayoutManager is the type tested because it extends LinearLayoutManager, so a
            // LinearLayoutManager test would match both layouts.
            if (bindView.recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                gridAdapter.setImagePaths(allData);
            } else {
                listAdapter.setImagePaths(allData);
            }
        } else if (allData != null) {
            allData.clear();
            select.clear();
            if (bindView.recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                gridAdapter.notifyDataSetChanged();
            } else {
                listAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * In delete mode it only leaves that mode, shows the edit, share and layout toggle buttons,
     * hides the select-all label and rebinds.
     * Outside delete mode it returns to MainActivity, using the variant that takes the flag and
     * the current path when needAnim was set.
     */
    public void close() {
        if (isDeleteMode) {
            isDeleteMode = false;
            bindView.rlEdit.setVisibility(View.VISIBLE);
            bindView.rlShare.setVisibility(View.VISIBLE);
            bindView.ivShowType.setVisibility(View.VISIBLE);
            bindView.tvSelectAll.setVisibility(View.GONE);
            if (!(bindView.recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                listAdapter.notifyDataSetChanged();
            } else {
                gridAdapter.notifyDataSetChanged();
            }
        } else {
            if (needAnim) {
                MainActivity.show(needAnim, ScanState.currentPath);
            } else {
                MainActivity.show();
            }
        }
    }

    public void share() {
        // Picks the image directory from isHaveWater, as last set by refreshData or printPdf.
        File imageDir = isHaveWater ? FileStorage.getWaterDir() : FileStorage.getHandleFilterDir();
        // Option codes for the share dialog: 200 and 400 always, plus 100 only when the first
        // listed result file ends in .docx. If the listing is null or empty, the exception is
        // caught and 100 is left out.
        List<Integer> list = new ArrayList<>();
        list.add(200);
        list.add(400);
        try {
            File[] resultFiles = FileStorage.listResultFiles();
            if (resultFiles[0].getName().endsWith(".docx")) {
                list.add(100);
            }
        } catch (Throwable e) {

        }
        ShareUtils.showShareTypeDialog(this, false, "", imageDir.getAbsolutePath(), list, true, ScanState.currentPath);
    }
}
