/*
 * Shows the result images of a card-copy scan in a two-column grid and lets the user reopen
 * editing, share, delete the scan, or go back to the main screen. refreshData rebuilds the list on
 * every onResume. Each result file name, with ".jpeg" removed and split on "@", holds a type at
 * index 1 and, from index 2 on, the names of processed images in the handle-filter directory;
 * those images are listed right after their result file. enterEdit reads that type to open the
 * preview, and sharing runs prepareShareImages off the UI thread before handing a folder to
 * ShareUtils.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityCardCopyResultBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.DeleteConfirmDialog;
import com.obmeren.ui.dialog.ProcessDialog;
import com.obmeren.ui.dialog.Save2AlbumDialog;

import app.prefs.ScanState;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util2.ThreadUtil;
import app.util.BitmapUtils;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.ScanUtils;
import app.util.ShareUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CardCopyResultActivity extends BaseActivity {

    private ActivityCardCopyResultBinding bindView;

    public GridAdapter gridAdapter;

    public GridLayoutManager gridLayoutManager;

    /**
     * Intent extra key; when true, close() passes the flag on to MainActivity.show.
     */
    public static final String key_card_copy_anim = "key_card_copy_anim";

    /**
     * Absolute paths in display order: each result file is followed by its processed images, so
     * the grid number of an image is its index here plus one.
     */
    public List<String> allData;

    public boolean cardCopyAnim;

    @Override
    public View layout() {
        // The event is logged only when UseType.getType() returns 6; the same check guards the
        // edit and share events below.
        if (UseType.getType() == 6) {
            EventLogger.logEvent("cardscan_scan_file_result_show");
        }
        // Read here, before the layout is built, because close() depends on it.
        cardCopyAnim = getIntent().getBooleanExtra(key_card_copy_anim, false);
        bindView = ActivityCardCopyResultBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initView() {
        // The title is taken from the shared ScanState.currentPath, so it is whatever path was
        // last set there.
        bindView.tvTitle.setText(ScanState.currentPath);
        gridAdapter = new GridAdapter();
        gridLayoutManager = new GridLayoutManager(App.context, 2);
        bindView.recyclerView.setLayoutManager(gridLayoutManager);
        bindView.recyclerView.setAdapter(gridAdapter);
    }

    /**
     * Grid adapter over the path list given to setData; it shows nothing until refreshData has
     * found at least one result file.
     */
    public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<String> items;

        public void setData(List<String> data) {
            this.items = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GridHolder gridHolder = (GridHolder) holder;
            String value = items.get(position);
            // Memory and disk caching are both off, so every bind decodes the file again and a
            // file rewritten under the same path never shows a stale image.
            Glide.with(CardCopyResultActivity.this)
                    .load(new File(value))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(gridHolder.image);

            gridHolder.numText.setText((position+1) + "");

            // Each tile is half the screen wide, with height in a 1.414 ratio; for a 1080 px
            // screen that gives 540 × 763 (540 × 1.414 = 763.56, truncated).
            int width = ScanUtils.getScreenWidth() / 2;
            int height = (int) (width * 1.414f);
            ViewGroup.LayoutParams layoutParams = gridHolder.rootLayout.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            gridHolder.rootLayout.setLayoutParams(layoutParams);

            // Tapping any tile opens editing, as the edit button does, whichever image was tapped;
            // a long press offers to save just that image's path to the album.
            gridHolder.rootLayout.setOnClickListener(view -> onItemClick(view));
            gridHolder.rootLayout.setOnLongClickListener(view -> onItemLongClick(value, view));

            // 不需要显示复选图片
            gridHolder.tick.setVisibility(View.GONE);
        }

        private void onItemClick(View view) {
            enterEdit();
        }

        private boolean onItemLongClick(String value, View view) {
            new Save2AlbumDialog(value).show(getSupportFragmentManager(), "");
            return true;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GridHolder(LayoutInflater.from(App.context).inflate(R.layout.item_pdf_grid, parent, false));
        }
    }

    public static class GridHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public ImageView image;
        public ImageView tick;
        public TextView numText;
        public View cover;

        public GridHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rlRoot);
            image = itemView.findViewById(R.id.ivImg);
            tick = itemView.findViewById(R.id.ivTick);
            numText = itemView.findViewById(R.id.tvNum);
            cover = itemView.findViewById(R.id.cover);
        }
    }

    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.rlEdit.setOnClickListener(this::onEditClick);
        bindView.rlShare.setOnClickListener(this::onShareClick);
        bindView.rlDelete.setOnClickListener(this::onDeleteClick);
    }

    private void onCloseClick(View view) {
        close();
    }

    private void onEditClick(View view) {
        if (UseType.getType() == 6) {
            EventLogger.logEvent("cardscan_user_choose_keep");
        }
        enterEdit();
    }

    private void onShareClick(View view) {
        if (UseType.getType() == 6) {
            EventLogger.logEvent("cardscan_user_click_share");
        }
        share();
    }

    /**
     * After confirmation, the parent directory of FileStorage.getSrcDir() is removed recursively
     * and the screen finishes; cancel does nothing.
     */
    private void onDeleteClick(View view) {
        new DeleteConfirmDialog(new DeleteConfirmDialog.ConfirmCallback() {
            @Override
            public void confirm() {
                ScanUtils.deleteRecursively(FileStorage.getSrcDir().getParentFile());
                finish();
            }

            @Override
            public void cancel() {
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * Navigates to MainActivity instead of calling finish(); the back key is sent here as well, so
     * both exits behave the same.
     */
    public void close() {
        if (cardCopyAnim) {
            MainActivity.show(cardCopyAnim, true);
        } else {
            MainActivity.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Returns early when there are no result files, which leaves the adapter showing its previous
     * list.
     */
    public void refreshData() {
        File[] files = FileStorage.listResultFiles();
        if (files == null || files.length == 0) {
            return;
        }
        allData = new ArrayList<>();
        for (File file : files) {
            allData.add(file.getAbsolutePath());
            String name = file.getName();
            name = name.replace(".jpeg", "");

            String[] items = name.split("@");
            for (int i = 2; i < items.length; i++) {
                String path = new File(FileStorage.getHandleFilterDir(), items[i] + ".jpeg").getAbsolutePath();
                allData.add(path);
            }
        }

        for (String s : allData) {
        }

        gridAdapter.setData(allData);
    }

    /**
     * Only the first file in the result directory is read, and its second "@" field is parsed as
     * the type passed to CardCopyPreviewActivity. If the directory is empty, the name has no
     * second field, or the field is not a number, the exception is swallowed and nothing opens.
     */
    public void enterEdit() {
        try {
            // 获取结果图, 判断类型
            File[] files = FileStorage.getResultDir().listFiles();
            int type = -1;
            try {
                File resultFile = files[0];
                String name = resultFile.getName();
                name = name.replace(".jpeg", "");

                String[] items = name.split("@");
                type = Integer.parseInt(items[1]);
                Intent intent = new Intent(App.context, CardCopyPreviewActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            } catch (Throwable ee) {
            }

        } catch (Throwable e) {
        }
    }

    /**
     * Non-VIP users only get a tip. For VIP users the progress dialog is shown before the
     * background work starts, and prepareShareImages always closes it at the end.
     */
    private void share() {
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "证件照");
            return;
        }
        ProcessDialog.show(this, "正在生成");
        ThreadUtil.execute(() -> {
            prepareShareImages();
        });


    }


    /**
     * Builds the share folder in two stages. First, the result files and padded copies of their
     * processed images go into the card-copy temp directory. Then every temp file is re-encoded
     * under a random name into the app's "shareCardCopyTemp" external directory. Any failure skips
     * sharing, but the dialog is still closed.
     */
    private void prepareShareImages() {

        String dirPath = "";
        try {

            // The only call with true; every later lookup of the temp directory passes false.
            FileStorage.getCardCopyTempDir(true);
            File[] files = FileStorage.listResultFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    // 原始
                    File destFile = new File(FileStorage.getCardCopyTempDir(false), file.getName());
                    FileHelper.copyFile(file, destFile);

                    String name = file.getName();
                    name = name.replace(".jpeg", "");
                    String[] items = name.split("@");

                    for (int i = 2; i < items.length; i++) {
                        String path = new File(FileStorage.getHandleFilterDir(), items[i] + ".jpeg").getAbsolutePath();
                        // The result image sets the canvas size for each processed image listed in
                        // its name.
                        File result = file;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        // The two bounds-only decodes read just the sizes, without allocating
                        // pixels, to work out the scale.
                        BitmapFactory.decodeFile(path, options);
                        options.inJustDecodeBounds = false;
                        int width1 = options.outWidth;
                        int height1 = options.outHeight;

                        options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(result.getAbsolutePath(), options);
                        options.inJustDecodeBounds = false;
                        int width2 = options.outWidth;
                        int height2 = options.outHeight;
                        float ratio1 = width1 * 1.0f / width2;
                        float ratio2 = height1 * 1.0f / height2;

                        // Using the larger ratio makes the scaled image fit inside the canvas.
                        // Example: a processed image of 1000 × 2000 on an 800 × 1000 result gives
                        // ratios 1.25 and 2. It is scaled by 1/2 to 500 × 1000 and drawn at (150,
                        // 0), with the white background left on both sides.
                        float ratio = Math.max(ratio1, ratio2);

                        // 以结果图尺寸为画布, 将处理图等比缩放后居中绘制
                        Bitmap dstBitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(dstBitmap);
                        canvas.drawColor(Color.WHITE);
                        Bitmap tempBitmap = BitmapFactory.decodeFile(path);
                        Bitmap scaleBitmap = Bitmap.createScaledBitmap(tempBitmap, (int) (tempBitmap.getWidth() / ratio), (int) (tempBitmap.getHeight() / ratio), true);
                        canvas.drawBitmap(scaleBitmap, (width2 - scaleBitmap.getWidth()) / 2, (height2 - scaleBitmap.getHeight()) / 2, new Paint());

                        // The padded image keeps the processed image's file name, so it sits
                        // beside the copied result file in the temp directory.
                        String resultPath = new File(FileStorage.getCardCopyTempDir(false), new File(path).getName()).getAbsolutePath();
                        BitmapUtils.saveAsJpeg(dstBitmap, resultPath);
                    }
                }
            }

            File dirFile = getExternalFilesDir("shareCardCopyTemp");

            // The share directory is emptied first, so only files from this run are shared.
            ScanUtils.deleteRecursively(dirFile);

            files = FileStorage.getCardCopyTempDir(false).listFiles();
            for (File file : files) {
                Bitmap tempBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                // A random UUID name per file means share file names never repeat between runs.
                String name = UUID.randomUUID().toString() + ".jpeg";
                String path = new File(dirFile, name).getAbsolutePath();

                BitmapUtils.saveAsJpeg(tempBitmap, path);
                tempBitmap.recycle();
            }

            dirPath = dirFile.getAbsolutePath();
            List<Integer> widths = new ArrayList<>();
            // These widths are passed unchanged to ShareUtils.shareFile.
            widths.add(200);
            widths.add(400);
            String finalDirPath = dirPath;
            runOnUiThread(() -> {
                shareImages(finalDirPath, widths);
            });
        } catch (Throwable e) {
            Log.e("CardCopyResultActivity", "prepareShareImages failed", e);
            runOnUiThread(() -> Toast.makeText(App.context, "分享失败", Toast.LENGTH_SHORT).show());
        }
        // This sits outside the try, so the dialog closes whether or not sharing was reached.
        runOnUiThread(() -> ProcessDialog.close());
    }

    private void shareImages(String dirPath, List widths) {
        ShareUtils.shareFile(this, "", dirPath, widths);
    }

}
