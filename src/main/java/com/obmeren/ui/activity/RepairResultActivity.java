/*
 * Shows a before/after comparison of the first handled image and its filtered result in a slide
 * view, with a divider line the user drags. initView picks the folder title, reads the original's
 * size, fits the slide view to its aspect ratio, loads both bitmaps at 50 percent and centers the
 * line once layout gives the container a width. initListener then maps each drag of the line to a
 * new reveal percentage. Save and share run only for VIP users; other users get the VIP page.
 * Close and the back key both return to MainActivity.
 */
package com.obmeren.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.obmeren.gr.master.databinding.ActivityRepairResultBinding;
import com.obmeren.ui.base.BaseActivity;

import app.api.ApiService;
import app.prefs.ScanState;
import app.prefs.UserSettings;
import app.util.AlbumSaver;
import app.util.BitmapUtils;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.ScanUtils;
import app.util.ShareUtils;
import app.util.EventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RepairResultActivity extends BaseActivity {

    private ActivityRepairResultBinding bindView;

    /**
     * For VIP users, this starts a sync, writes an empty "repair" file into the result directory
     * and shows MainActivity before saving the first filtered image to the album. The album
     * callback ignores its result. If the filtered listing is null or empty, the index throws and
     * the empty catch skips the album save.
     */
    private void save() {
        if (UserSettings.isVip()) {
            ApiService.autoSync("upload_img_repair");
            FileHelper.createEmptyFile(new File(FileStorage.getResultDir(), "repair"));
            MainActivity.show(1);
            try {
                File scanResultImageFile = FileStorage.listHandleFilterImages()[0];
                String path = scanResultImageFile.getAbsolutePath();
                AlbumSaver.INSTANCE.saveToAlbum(path, false, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean b) {
                        return null;
                    }
                });
            } catch (Throwable t) {
            }

        } else EventTracker.openVipPage(this, "photorepair");
    }

    /**
     * Passes the whole filter directory path rather than a single file, together with the share
     * type codes listed here and the shared ScanState.currentPath.
     */
    private void share() {
        if (UserSettings.isVip()) {
            String path = FileStorage.getHandleFilterDir().getAbsolutePath();
            List<Integer> shareList = new ArrayList<>();
            shareList.add(200);
            shareList.add(400);
            ShareUtils.showShareTypeDialog(this, false, "", path, shareList, false, ScanState.currentPath);
        } else EventTracker.openVipPage(this, "photorepair");
    }

    /**
     * Finger X and line X captured at touch-down. Each move is measured from them, so the line
     * follows the finger without jumping to the touch point.
     */
    private float downX;
    private float lineX;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.ivShare.setOnClickListener(this::onShareClick);
        bindView.rlSave.setOnClickListener(this::onSaveClick);
        bindView.rlSlide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = motionEvent.getX();
                    lineX = bindView.ivLine.getX();
                } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    float offX = motionEvent.getX() - downX;
                    float newX = lineX + offX;
                    // Clamps newX to the range from 0 to the container width minus the line width,
                    // so the whole line stays visible.
                    if (newX < 0) newX = 0;
                    if (newX > bindView.rlSlide.getWidth() - bindView.ivLine.getWidth()) {
                        newX = bindView.rlSlide.getWidth() - bindView.ivLine.getWidth();
                    }
                    bindView.ivLine.setX(newX);
                    // The percentage comes from the line's center. For example, a 1000 px
                    // container with a 20 px line at newX 490 gives (490 + 10) / 1000 * 100 = 50.
                    bindView.slideView.setPercent((int) (((newX + bindView.ivLine.getWidth() / 2) / bindView.rlSlide.getWidth()) * 100));
                }
                // Consumes every event so that later MOVE events keep reaching this listener.
                return true;
            }
        });
    }

    private void onCloseClick(View v) {
        close();
    }

    private void onShareClick(View v) {
        share();
    }

    private void onSaveClick(View v) {
        save();
    }

    @Override
    public void initView() {
        // The folderName extra overwrites the shared ScanState.currentPath, which is also what
        // share() hands to the share dialog.
        if (getIntent().hasExtra("folderName")) {
            ScanState.currentPath = getIntent().getStringExtra("folderName");
        }
        bindView.tvTitle.setText(ScanState.currentPath);
        try {
            // The first handled image is the original and the first filtered image is the result.
            // An empty or null list, or any decode failure, lands in the catch, which goes back to
            // MainActivity.
            File file1 = FileStorage.listHandleImages()[0];
            String path1 = file1.getAbsolutePath();

            File file2 = FileStorage.listHandleFilterImages()[0];
            String path2 = file2.getAbsolutePath();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // 设置inJustDecodeBounds为true表示只解码图片的边界
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path1, options);
            // 图片还原
            options.inJustDecodeBounds = false;

            // lSize caps the longer decoded side. Landscape images take the screen width minus
            // 44dp. Portrait images take the screen height minus 90, 44 and 60 dp.
            int lSize = 0;
            if (options.outWidth > options.outHeight) {
                lSize = ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(44);
            } else {
                lSize = ScanUtils.getScreenHeight() - ScanUtils.dpToPxInt(90) - ScanUtils.dpToPxInt(44) - ScanUtils.dpToPxInt(60);
            }

            Bitmap bitmap1 = BitmapUtils.decodeFileToMaxSide(path1, lSize);
            Bitmap bitmap2 = BitmapUtils.decodeFileToMaxSide(path2, lSize);
            bindView.slideView.setOriginBitmap(bitmap1);
            bindView.slideView.setAfterBitmap(bitmap2);
            bindView.slideView.setPercent(50);

            // The limiting side fills the parent and the other side follows the aspect ratio. For
            // example, a 4000x3000 image with lSize 1000 gets a height of 1000 / 1.333 = 750.
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) bindView.slideView.getLayoutParams();
            if (options.outWidth > options.outHeight) {
                rp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                rp.height = (int) (lSize / (options.outWidth * 1f / options.outHeight));
            } else {
                rp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                rp.width = (int) (lSize / (options.outHeight * 1f / options.outWidth));
            }
            bindView.slideView.setLayoutParams(rp);

            // Waits until rlSlide has a nonzero width, then removes itself so the line is centered
            // only once and later layouts don't undo a drag.
            bindView.rlSlide.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (bindView.rlSlide.getWidth() > 0) {
                        bindView.rlSlide.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // 将分割线放到中间
                        bindView.ivLine.setX((bindView.rlSlide.getWidth() / 2) - (bindView.ivLine.getWidth() / 2));
                    }
                }
            });
        } catch (Throwable t) {
            MainActivity.show();
        }
    }

    @Override
    public View layout() {
        bindView = ActivityRepairResultBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back takes the same path as the close button, straight to MainActivity, instead of the
        // default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void close() {
        MainActivity.show();
    }
}
