/*
 * Lets the user adjust the four crop corners of each captured source image in a swipeable pager,
 * then crops, filters and saves every changed image on a background thread before opening a
 * preview screen. setPicData rebuilds the shared views list from the source image folder on every
 * resume, and CropPagerAdapter serves those pre-inflated pages. Corner points are fractions of
 * image width and height, scaled to pixels for display and compared with a 0.01 tolerance before
 * saving. Filter choice and rotation count live in the names of empty marker files in the filter
 * folder.
 */
package com.obmeren.ui.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityMultiCropBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;
import com.obmeren.ui.view.crop.CropView;

import app.prefs.ScanState;
import app.prefs.UseType;
import app.util.BitmapUtils;
import app.util.DocumentCornerDetector;
import app.util.EdgePoint;
import app.util.EventLogger;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.ImageFilter;
import app.util.ScanUtils;
import app.util2.ThreadUtil;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class MultiCropActivity extends BaseActivity {
    /**
     * Intent extra names read in layout(); the "api" extra is read by its literal name instead.
     */
    public static final String key_currPosition = "currPosition";
    public static final String key_isFromCardCopy = "isFromCardCopy";
    public static final String key_cardCopyChild = "cardCopyChild";
    public static final String key_isFromPreview = "isFromPreview";
    /**
     * Card copy sub-type code from the intent, -1 when absent, which makes cropAndSaveAll fall
     * back to a plain perspective crop.
     */
    public int cardCopyChild;
    public boolean isFromCardCopy;
    public boolean isFromPreview;
    /**
     * Index of the shown page in views; onPageSelected keeps it in step with swipes, and
     * setPicData resets it to 0 when it falls past the end.
     */
    public int currPosition = 0;
    public boolean jumpPdf;
    public RefreshReceiver refreshReciver;
    /**
     * Lower time bound passed to the source image listing, so only images modified after it become
     * pages.
     */
    public long lastPicTime;
    public CropPagerAdapter adapter;
    /**
     * One entry per source image, rebuilt from disk by setPicData; the pager adapter reads its
     * count and pages straight from this list.
     */
    public ArrayList<CropItem> views = new ArrayList<>();
    /**
     * Passed through unchanged to PreviewActivity.
     */
    public String api;
    private ActivityMultiCropBinding bindView;

    /**
     * Called only through ThreadUtil.execute: overwrites the current source JPEG with a copy
     * turned 90 degrees counterclockwise, then bumps the rotation count in that image's filter
     * marker file name.
     */
    private void rotateCurrentPicture() {
        if (currPosition < views.size()) {
            CropItem item = views.get(currPosition);
            String path = item.path;
            String imageName = new File(path).getName();

            // 读取原图
            Bitmap originalBitmap = BitmapFactory.decodeFile(path);
            if (originalBitmap != null) {
                // 执行旋转
                Matrix matrix = new Matrix();
                // A negative angle turns the image counterclockwise, matching the rotate-left
                // button.
                matrix.postRotate(-90);
                Bitmap rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);

                // 保存旋转后的图片
                BitmapUtils.saveAsJpeg(rotatedBitmap, path);

                // Only the rotated copy is recycled here, after it has been written to disk.
                rotatedBitmap.recycle();

                // 关键：删除滤镜文件，设置新的旋转标签
                File[] filterFiles = FileStorage.listHandleFilterFiles();
                if (filterFiles != null && filterFiles.length > 0) {
                    for (int i = 0; i < filterFiles.length; i++) {
                        File filterFile = filterFiles[i];
                        if (filterFile.getName().startsWith("filter_" + imageName)) {
                            // 获取当前的旋转角度标签
                            String[] parts = filterFile.getName().split("_");
                            // Marker names split on underscores as filter, image name, filter
                            // code, rotation count; e.g. "filter_a.jpg_2_1" gives parts [filter,
                            // a.jpg, 2, 1] and is rebuilt as "filter_a.jpg_2_2".
                            int currentRotation = Integer.parseInt(parts[3]);

                            // 旋转后角度标签加一
                            int newRotation = currentRotation + 1;
                            String newFileName = parts[0] + "_" + parts[1] + "_" + parts[2] + "_" + newRotation;

                            // 删除旧文件并创建新文件
                            filterFile.delete();
                            // The marker is recreated empty because only its name carries the
                            // state; the loop stops at the first match, so one marker is updated
                            // per rotation.
                            FileHelper.createEmptyFile(new File(FileStorage.getHandleFilterDir(), newFileName));

                            break;
                        }
                    }
                }

                // 刷新界面
                runOnUiThread(() -> {
                    // Page views must be rebuilt on the UI thread; setPicData re-inflates every
                    // page so the rotated file is decoded again.
                    reloadAndSelectAll();
                });
            }
        }
    }

    /**
     * Decoding, rotating and saving run off the UI thread; rotateCurrentPicture posts the reload
     * back itself.
     */
    private void clickRotateLeft() {
        ThreadUtil.execute(() -> {
            rotateCurrentPicture();
        });
    }

    /**
     * Resets the current page's crop frame to cover the whole image, then rebuilds all pages from
     * disk; the rebuilt page of that image starts from the whole image instead of its saved points.
     */
    private void reloadAndSelectAll() {
        // 全选并重新加载图片
        String path = views.get(currPosition).path;
        selectAll();
        setPicData();
        for (CropItem item : views) {
            if (item.path.equals(path)) {
                item.ignoreSavedPoints = true;
            }
        }
    }


    private void onRotateLeftClicked(View view) {
        clickRotateLeft();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onLeftClicked(View view) {
        // Already on the first page, so the pager is never asked for index -1.
        if (currPosition == 0) {
            return;
        }
        bindView.viewPager.setCurrentItem((currPosition - 1));
    }

    private void onRightClicked(View view) {
        // Same guard at the last page.
        if (currPosition == adapter.getCount() - 1) {
            return;
        }
        bindView.viewPager.setCurrentItem((currPosition + 1));
    }

    /**
     * Deletes the current source image from disk and rebuilds the pages from what remains;
     * deleting the only image, or any exception, sends the user back to MainActivity instead.
     */
    private void onDeleteClicked(View view) {
        if (UseType.getType() == 1) {
            EventLogger.logEvent(protoConstants.app_user_delete_photo);
        }else if (UseType.getType() == 7) {
            EventLogger.logEvent("app_user_delete_photo7");
        }
        try {
            File file = new File(views.get(currPosition).path);
            file.delete();

            // views still holds the old list here, so a size of 1 means the image just deleted was
            // the last one.
            if (views.size() == 1) {
                MainActivity.show();
                return;
            } else {
                // setPicData re-lists the folder, so the deleted file drops out and currPosition
                // is reset to 0 if it now points past the end.
                setPicData();
            }
        } catch (Throwable ignored) {
            MainActivity.show();
        }
    }

    /**
     * No new points means nothing to do, no saved points means the image was never processed,
     * otherwise any corner moved by more than 0.01 of the image size counts as a change. E.g.
     * saved x 0.100 against new 0.105 differs by 0.005 and is ignored.
     */
    private boolean needHandle(EdgePoint[] oldPoints, EdgePoint[] newPoints) {
        if (newPoints == null) {
            return false;
        }
        if (oldPoints == null) {
            return true;
        }
        boolean flag = false;
        // Walks the saved array's length and pairs each corner with the new one at the same index.
        for (int i = 0; i < oldPoints.length; i++) {
            EdgePoint p0 = oldPoints[i];
            EdgePoint p1 = newPoints[i];
            if (Math.abs(p0.x - p1.x) > 0.01 || Math.abs(p0.y - p1.y) > 0.01) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * The progress dialog is shown on the UI thread before work starts and closed by
     * openPreviewAfterCrop once every image is handled.
     */
    private void next() {
        ProcessDialog.show(this);
        ThreadUtil.execute(() -> {
            cropAndSaveAll();
        });
    }

    private void onRetakeClicked(View view) {
        if (UseType.getType() == 1) {
            EventLogger.logEvent(protoConstants.app_user_retake_photo);
        }else if (UseType.getType() == 7) {
            EventLogger.logEvent("app_user_retake_photo7");
        }
        // Opens the camera in replace mode with the current image's path; when this screen
        // resumes, setPicData reloads the pages so the new shot appears.
        Intent intent = new Intent(App.context, JustPicCameraActivity.class);
        intent.putExtra("isReplace", true);
        intent.putExtra("replacePath", views.get(currPosition).path);
        startActivity(intent);
        overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
    }

    /**
     * Runs corner detection on the current image on the UI thread and moves the crop frame to the
     * found corners, or back to the whole image when the result looks invalid.
     */
    private void onAutoClicked(View view) {
        View item = views.get(currPosition).view;
        String path = views.get(currPosition).path;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        // 加速检测
        Bitmap bitmap_small = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4, true);
        EdgePoint[] points = DocumentCornerDetector.detectCorners(bitmap_small);
        // Stays true only when no corner has a negative coordinate and the fourth corner has
        // neither coordinate exactly 0.
        boolean isfalse = true;
        for (EdgePoint point : points) {
            if (point.x < 0 || point.y < 0 || points[3].x == 0 || points[3].y == 0) {
                isfalse = false;
                break;
            }
        }
        CropView cropView = item.findViewById(R.id.cropImageView);

        if (isfalse) {
            // 获取 CropView 的尺寸
            int viewWidth = cropView.getWidth();
            int viewHeight = cropView.getHeight();
            // 计算像素坐标（从比例转换到视图坐标）
            Point topLeft = new Point((int) (points[0].x * viewWidth), (int) (points[0].y * viewHeight));
            Point topRight = new Point((int) (points[1].x * viewWidth), (int) (points[1].y * viewHeight));
            Point bottomRight = new Point((int) (points[2].x * viewWidth), (int) (points[2].y * viewHeight));
            Point bottomLeft = new Point((int) (points[3].x * viewWidth), (int) (points[3].y * viewHeight));

            cropView.setCropPoints(topLeft, topRight, bottomRight, bottomLeft);
        } else {
            // A rejected detection resets the frame to the whole image.
            cropView.resetCover();
        }


    }

    private void onSelectAllClicked(View view) {
        selectAll();
    }

    /**
     * Resets only the page currently shown; other pages keep their frames.
     */
    private void selectAll() {
        CropView cropView = views.get(currPosition).view.findViewById(R.id.cropImageView);
        cropView.resetCover();
    }

    private void onNextClicked(View view) {
        if (UseType.getType() == 1) {
            EventLogger.logEvent(protoConstants.app_user_start_recognise);
        }else if (UseType.getType() == 7) {
            EventLogger.logEvent("app_user_start_recognise7");
        }
        next();
    }

    /**
     * For each page whose corners changed, saves the points, writes the crop to the handle folder,
     * a filtered copy to the filter folder and a copy of the crop to the water folder. Unchanged
     * pages are skipped, so their earlier outputs stay. Each page is wrapped on its own, so a
     * failure on one image is ignored and the rest still run.
     */
    private void cropAndSaveAll() {
        for (int i = 0; i < views.size(); i++) {
            CropItem item = views.get(i);
            String path = item.path;

            try {
                View cell = item.view;
                CropView cropView = cell.findViewById(R.id.cropImageView);
                EdgePoint[] points = cropView.getEdgePoint();

                if (needHandle(ScanUtils.loadPoints(path), points)) {

                    // All three outputs share the source file name, so each folder holds one file
                    // per source image.
                    String _name = new File(path).getName();
                    String destSrcPath = new File(FileStorage.getHandleDir(), _name).getAbsolutePath();
                    String destFilterPath = new File(FileStorage.getHandleFilterDir(), _name).getAbsolutePath();
                    String destWaterPath = new File(FileStorage.getWaterDir(), _name).getAbsolutePath();

                    // 区分是否是卡证复印
                    if (isFromCardCopy) {

                        Bitmap originBitmap = BitmapFactory.decodeFile(path);
                        // 卡证复印 按宽高比裁剪并做圆角
                        Bitmap handleBitmap;
                        // Sub-types 500001 and 500002 share one aspect ratio and corner rounding,
                        // 500005 and 500006 share another; any other code, including the -1
                        // default, gets a plain perspective crop without rounding.
                        if (cardCopyChild == 500001) {
                            Bitmap bitmap = ScanUtils.cropDocumentByRatio(originBitmap, points, 1.5715F);
                            handleBitmap = BitmapUtils.roundCornersByRatio(bitmap, 0.0589F);
                        } else if (cardCopyChild == 500002) {
                            Bitmap bitmap = ScanUtils.cropDocumentByRatio(originBitmap, points, 1.5715F);
                            handleBitmap = BitmapUtils.roundCornersByRatio(bitmap, 0.0589F);
                        } else if (cardCopyChild == 500005) {
                            Bitmap bitmap = ScanUtils.cropDocumentByRatio(originBitmap, points, 1.4666F);
                            handleBitmap = BitmapUtils.roundCornersByRatio(bitmap, 0.0666F);
                        } else if (cardCopyChild == 500006) {
                            Bitmap bitmap = ScanUtils.cropDocumentByRatio(originBitmap, points, 1.4666F);
                            handleBitmap = BitmapUtils.roundCornersByRatio(bitmap, 0.0666F);
                        } else {
                            handleBitmap = ScanUtils.cropDocument(originBitmap, points, false);
                        }
                        BitmapUtils.saveAsJpeg(handleBitmap, destSrcPath);

                        // The filter works on the already cropped bitmap; in card copy mode
                        // processFilterBitmap applies only the colour filter, not the rotation
                        // count.
                        Bitmap filterBitmap = processFilterBitmap(_name, handleBitmap);
                        BitmapUtils.saveAsJpeg(filterBitmap, destFilterPath);
                        filterBitmap.recycle();

                    } else {
                        // Outside card copy mode the crop is read straight from the file path
                        // rather than from a decoded bitmap.
                        Bitmap outBitmap = ScanUtils.cropDocumentFromFile(path, points, true);
                        BitmapUtils.saveAsJpeg(outBitmap, destSrcPath);

                        Bitmap outFilterBitmap = processFilterBitmap(_name, outBitmap);
                        // With no filtered images yet, the filtered result is written over the
                        // plain crop in the handle folder instead of into the filter folder.
                        if (FileStorage.listHandleFilterImages() == null ||
                                FileStorage.listHandleFilterImages().length == 0) {
                            destFilterPath = destSrcPath;
                        }
                        BitmapUtils.saveAsJpeg(outFilterBitmap, destFilterPath);
                        outFilterBitmap.recycle();
                    }


                    // 复制裁剪图到水印文件夹
                    FileHelper.copyFile(new File(destSrcPath), new File(destWaterPath));

                    // Points are saved only after every output is written, so a later pass
                    // compares against these and skips the image unless the frame moves again.
                    ScanUtils.savePoints(path, points);
                }
            } catch (Throwable ignored) {
            }
        }
        // Navigation must run on the UI thread and happens only after every page has been tried.
        runOnUiThread(() -> {
            openPreviewAfterCrop();
        });
    }

    /**
     * 处理裁剪后 返回给预览界面的处理
     * 根据使用类型
     */
    private void openPreviewAfterCrop() {
        ProcessDialog.close();

        // Card copy mode only finishes, returning to the caller; otherwise isRepair picks the
        // preview screen, which gets the page index, plus api for the normal preview.
        if (!isFromCardCopy) {
            if (isRepair()) {
                Intent intent = new Intent(App.context, RepairPreviewActivity.class);
                intent.putExtra("currPosition", currPosition);
                startActivity(intent);
            } else {
                Intent intent = new Intent(App.context, PreviewActivity.class);
                intent.putExtra("currPosition", currPosition);
                intent.putExtra("api",api);
                startActivity(intent);
            }
        }


        finish();
    }


    /**
     * Called from the receiver on any action other than action_succ: closes this screen, reopens
     * the camera and shows a failure toast.
     */
    public void err() {
        finish();

        Intent intent = new Intent(App.context, CameraActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.camera_in, R.anim.camera_out);

        ToastUtils.show("识别失败，请重试");
    }

    @Override
    public void initListener() {
        bindView.rlRotateLeft.setOnClickListener(this::onRotateLeftClicked);
        bindView.ivClose.setOnClickListener(this::onCloseClicked);
        bindView.ivLeft.setOnClickListener(this::onLeftClicked);
        bindView.ivRight.setOnClickListener(this::onRightClicked);
        // Greys the arrow that cannot move further; the counter is 1-based, e.g. index 2 of 5
        // shows "3/5".
        bindView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currPosition = position;
                if (currPosition == 0) {
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                } else if (currPosition == adapter.getCount() - 1) {
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
                } else {
                    bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_blue);
                    bindView.ivRight.setImageResource(R.drawable.next_icon_crop_blue);
                }
                bindView.tvNumber.setText((currPosition + 1) + "/" + adapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
        bindView.rlDelete.setOnClickListener(this::onDeleteClicked);
        bindView.rlRetry.setOnClickListener(this::onRetakeClicked);
        bindView.rlAuto.setOnClickListener(this::onAutoClicked);
        bindView.rlSelectAll.setOnClickListener(this::onSelectAllClicked);
        bindView.rlNext.setOnClickListener(this::onNextClicked);
    }

    @Override
    public void initView() {
        bindView.tvTitle.setText(ScanState.currentPath);

        // Keeps one page on each side of the shown one attached to the pager.
        bindView.viewPager.setOffscreenPageLimit(1);
        bindView.viewPager.setPageTransformer(false, new MyPageTransformer());
        adapter = new CropPagerAdapter();
        // Only card copy mode offers rotation, and it hides delete; processFilterBitmap skips the
        // rotation count in this mode because the rotate button already turns the pixels on disk.
        if (isFromCardCopy) {
            bindView.rlRotateLeft.setVisibility(View.VISIBLE);
            bindView.rlDelete.setVisibility(View.GONE);
        } else {
            bindView.rlRotateLeft.setVisibility(View.GONE);
            bindView.rlDelete.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 修复的需要跳 RepairPreviewActivity 处理 下面是两种判断
     * 有结果文件时以结果文件名为准
     */
    public boolean isRepair() {
        // Starts from the use type, then lets the first result file's name override it; when there
        // are no result files the lookup throws and the use-type answer stands.
        boolean isRepair = UseType.getType() == 30;
        try {
            String name = FileStorage.listResultFiles()[0].getName();
            isRepair = name.startsWith("repair");
        } catch (Throwable e) {
        }
        return isRepair;
    }

    @Override
    public View layout() {
        // Missing extras give page 0, no card copy, sub-type -1 and a null api.
        currPosition = getIntent().getIntExtra(key_currPosition, 0);
        isFromCardCopy = getIntent().getBooleanExtra(key_isFromCardCopy, false);
        cardCopyChild = getIntent().getIntExtra(key_cardCopyChild, -1);
        isFromPreview = getIntent().getBooleanExtra(key_isFromPreview, false);
        api = getIntent().getStringExtra("api");
        // Logs one page-shown event per listed use type; other types log nothing.
        if (UseType.getType() == 1) {
            EventLogger.logEvent("fileocr_cut_page_show");
        } else if (UseType.getType() == 7) {
            EventLogger.logEvent("filescan_cut_page_show");
        } else if (UseType.getType() == 6) {
            EventLogger.logEvent("cardscan_cut_page_show");
        } else if (UseType.getType() == 30) {
            EventLogger.logEvent("photorepair_cut_page_show");
        }else if (UseType.getType() == 31) {
            EventLogger.logEvent("pic2word_cut_page_show");
        } else if (UseType.getType() == 4) {
            EventLogger.logEvent("pictrans_cut_page_show");
        } else if (UseType.getType() == 2) {
            EventLogger.logEvent("excelocr_cut_page_show");
        } else if (UseType.getType() == 33) {
            EventLogger.logEvent("phototrans_cut_page_show");
        } else if (UseType.getType() == 34) {
            EventLogger.logEvent("paper_cut_page_show");
        } else if (UseType.getType() == 35) {
            EventLogger.logEvent("photolive_cut_page_show");
        } else if (UseType.getType() == 104) {
            EventLogger.logEvent("scancount_cut_page_show");
        }
        // Every other method reaches its views through this binding.
        bindView = ActivityMultiCropBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with register() in onResume, so success and error broadcasts are handled only
        // while this screen is in the foreground.
        unRegister();
    }

    @Override
    public void onResume() {
        super.onResume();
        register();
        // Rebuilding on every resume picks up images added or replaced by the camera screen.
        setPicData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishes once hidden only when jumpPdf is set.
        if (jumpPdf){
            finish();
        }
    }

    /**
     * 处理滤镜和旋转角度
     */
    public Bitmap processFilterBitmap(String name, Bitmap originBitmap) {
        // The trailing underscore keeps an image name from matching a longer name that merely
        // starts with it.
        String filterName = "filter_" + name + "_";
        File[] filters = FileStorage.listHandleFilterFiles();
        String filter = "0";
        int imageRotation = 0;
        if (filters != null && filters.length > 0) {
            for (File file : filters) {
                if (file.getName().startsWith(filterName)) {
                    // Only the first matching marker is used; its third part is the filter code
                    // and its fourth the rotation count, which stay "0" and 0 when no marker
                    // exists.
                    filter = file.getName().split("_")[2];
                    imageRotation = Integer.parseInt(file.getName().split("_")[3]);
                    break;
                }
            }
        }
        // Code 0 or any unknown code leaves the bitmap unfiltered; codes 1 and 5 both apply sepia.
        if (!filter.equals("0")) {
            if (filter.equals("1")) {
                originBitmap = ImageFilter.toSepia(originBitmap);
            } else if (filter.equals("2")) {
                originBitmap = ImageFilter.cleanImage(originBitmap);
            } else if (filter.equals("3")) {
                originBitmap = ImageFilter.enhanceImage(originBitmap);
            } else if (filter.equals("4")) {
                originBitmap = ImageFilter.invertColors(originBitmap);
            } else if (filter.equals("5")) {
                originBitmap = ImageFilter.toSepia(originBitmap);
            }
        }
        if (isFromCardCopy) {
            // 卡证复印 不处理旋转角度 直接返回有滤镜的
            return originBitmap;
        }
        // Turns the stored count into degrees, e.g. 5 gives 450 % 360 = 90, applied below as -90,
        // a counterclockwise turn; a count of 4 wraps to 0 and skips rotation.
        int _rotation = (imageRotation * 90) % 360;

        if (_rotation != 0) {
            Matrix mt = new Matrix();
            mt.postRotate(-_rotation);
            originBitmap = Bitmap.createBitmap(originBitmap, 0, 0,
                    originBitmap.getWidth(), originBitmap.getHeight(), mt, true);
        }
        return originBitmap;
    }


    /**
     * A new receiver is created on every registration and kept in refreshReciver, which unRegister
     * later removes.
     */
    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(protoConstants.action_succ);
        filter.addAction(protoConstants.action_err);
        refreshReciver = new RefreshReceiver();
        App.context.registerReceiver(refreshReciver, filter);
    }

    /**
     * Discards the old pages and inflates a new page view per source image, then re-attaches the
     * adapter so the pager rebuilds from the new list. A null or empty listing empties the pager
     * and closes the screen.
     */
    public void setPicData() {
        views.clear();
        File[] files = FileStorage.listSrcImagesModifiedAfter(lastPicTime);
        if (files == null || files.length == 0) {
            adapter.notifyDataSetChanged();
            finish();
            return;
        }
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                View cell = View.inflate(App.context, R.layout.item_idcard_crop, null);
                CropItem item = new CropItem(cell, files[i].getAbsolutePath());
                views.add(item);
            }
            if (views.size() == 0) {
                finish();
                return;
            }
            // Resets a stale index, e.g. currPosition 3 after the list shrank to 3 pages becomes
            // 0.
            if (currPosition >= adapter.getCount()) {
                currPosition = 0;
            }
            bindView.viewPager.setAdapter(adapter);
            bindView.viewPager.setCurrentItem(currPosition);
            bindView.tvNumber.setText((currPosition + 1) + "/" + adapter.getCount());
            // With a single page both arrows are greyed, since neither can move.
            if (adapter.getCount() == 1) {
                bindView.ivLeft.setImageResource(R.drawable.last_icon_crop_grey);
                bindView.ivRight.setImageResource(R.drawable.next_icon_crop_grey);
            }
        }
    }

    /**
     * Success path: closes this screen and opens the result screen with its feedback flag set.
     */
    public void succ() {
        finish();
        Intent intent = new Intent(App.context, ResultActivity.class);
        intent.putExtra("isShowFeedBack", true);
        startActivity(intent);
    }

    public void unRegister() {
        App.context.unregisterReceiver(refreshReciver);
    }


    /**
     * Pairs a pre-inflated page view with the absolute path of its source image.
     */
    public static class CropItem {
        public View view;

        public boolean pointsLoaded;

        public boolean ignoreSavedPoints;

        public String path;

        public CropItem(View view, String path) {
            this.view = view;

            this.path = path;
        }


    }


    /**
     * Shrinks pages vertically as they leave the centre: scale is 1 at position 0, falls linearly
     * to 0.8 at -1 and 1, and stays 0.8 beyond.
     */
    public static class MyPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE_Y = 0.80F;


        @Override
        public void transformPage(@NonNull View view, float position) {
            if (position >= 1 || position <= -1) {
                view.setScaleY(MIN_SCALE_Y);
            } else if (position < 0) {
                float scaleX = 1 + (1 - MIN_SCALE_Y) * position;
                // MIN_SCALE_Y minus itself cancels, leaving scaleX; e.g. position -0.5 gives 1 +
                // 0.2 * -0.5 = 0.9.
                view.setScaleY(MIN_SCALE_Y - MIN_SCALE_Y + scaleX);
            } else {
                // Mirror of the left side; position 0.5 also gives 0.9.
                float scaleX = 1 - (1 - MIN_SCALE_Y) * position;
                view.setScaleY(MIN_SCALE_Y - MIN_SCALE_Y + scaleX);
            }

        }

    }


    /**
     * Pages are the CropItem views themselves, so identity is enough to match a view to its
     * object.
     */
    public class CropPagerAdapter extends PagerAdapter {

        private CropPagerAdapter() {
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in views and is re-added if the page comes back.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CropItem item = views.get(position);
            View cell = item.view;
            CropView cropView = cell.findViewById(R.id.cropImageView);


            Glide.with(MultiCropActivity.this).load(new File(item.path))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(cropView.imageView);

            // The image view has no size until layout, so corner restoring waits for the first
            // pre-draw where both width and height are positive.
            cropView.imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    int imvWidth = cropView.imageView.getWidth();

                    int imvHeight = cropView.imageView.getHeight();
                    if (imvWidth > 0 && imvHeight > 0) {
                        // 必须移除，否则会多次加载
                        cropView.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (item.pointsLoaded) {
                            return true;
                        }
                        item.pointsLoaded = true;
                        // 读取已保存的裁剪点
                        EdgePoint[] points = item.ignoreSavedPoints ? null : ScanUtils.loadPoints(item.path);
                        // With no saved points the frame is reset by refreshCover; otherwise saved
                        // fractions become pixels, e.g. x 0.25 on an 800-pixel-wide image view
                        // gives 200.
                        if (points == null) {
                            cropView.refreshCover();
                        } else {
                            int x1 = (int) (points[0].x * imvWidth);
                            int y1 = (int) (points[0].y * imvHeight);

                            int x2 = (int) (points[1].x * imvWidth);
                            int y2 = (int) (points[1].y * imvHeight);

                            int x3 = (int) (points[2].x * imvWidth);
                            int y3 = (int) (points[2].y * imvHeight);


                            int x4 = (int) (points[3].x * imvWidth);
                            int y4 = (int) (points[3].y * imvHeight);

                            Point topLeft = new Point(x1, y1);
                            Point topRight = new Point(x2, y2);
                            Point bottomRight = new Point(x3, y3);
                            Point bottomLeft = new Point(x4, y4);

                            cropView.setCropPoints(topLeft, topRight, bottomRight, bottomLeft);
                        }
                    }
                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });

            // The page is added to the container and returned as its own key object.
            container.addView(cell);

            return cell;
        }
    }

    /**
     * Closes the progress dialog on any broadcast, then routes action_succ to succ() and every
     * other action to err().
     */
    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            ProcessDialog.close();
            if (TextUtils.equals(action, protoConstants.action_succ)) {
                succ();
            } else {
                err();
            }
        }
    }


}
