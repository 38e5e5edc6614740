/*
 * Runs a one-shot camera screen that captures a photo or imports album images into the app's scan
 * storage. onCreate reads the launch mode from the intent: add, replace or card copy. onResume and
 * onPause register the activity with TextureViewPreview and start or stop the CameraView. The
 * CameraView callback hands the captured bytes to savePic on a background task, which writes the
 * source image, a cropped copy and a filtered copy. It then returns to the UI thread to show the
 * session count and fly-in animation in add mode, or to animate and close in replace mode. The
 * static picAniming flag makes the shutter ignore presses while an animation or album import is
 * running.
 */
package com.obmeren.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.obmeren.App;
import com.obmeren.camera.CameraView;
import com.obmeren.camera.TextureViewPreview;
import com.obmeren.camera.Utils;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityJustSinglePicCameraBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;

import app.prefs.UseType;
import app.prefs.AppKeys;
import app.prefs.ScanState;
import app.prefs.AppSettings;
import app.prefs.UserSettings;
import app.util.ScanUtils;
import app.util.EdgePoint;
import app.util.FileHelper;
import app.util.ImageFilter;
import app.util.FileStorage;
import app.util.EventLogger;
import app.util.ButtonDrawables;
import app.util.BitmapUtils;
import app.util.EventTracker;
import app.util2.ThreadUtil;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JustPicCameraActivity extends BaseActivity {

    /**
     * View binding assigned in layout(); every other method reaches its views through it.
     */
    public ActivityJustSinglePicCameraBinding bindView;

    /**
     * Raw X of the last single-finger ACTION_DOWN.
     */
    public float downX;
    /**
     * Finger spacing and zoom percent captured when the second finger lands; each pinch move is
     * measured against these starting values, not against the previous move event.
     */
    public float oldDoubleDistance;
    /**
     * Set to 1 or 2 by the down events; only 2 enables zooming in ACTION_MOVE.
     */
    public int handCount;
    public float cameraZoomPercent;

    /**
     * Incremented once per savePic call, including calls that return early.
     */
    public int saveCount = 0;

    /**
     * Static, so it is shared by every instance of this activity. It is set true when an album
     * import or capture animation starts and cleared when it ends, and takePic returns early while
     * it is true.
     */
    public static boolean picAniming = false;

    /**
     * Intent extra names read in onCreate; launching code must use these constants.
     */
    public static final String key_isAdd = "isAdd";
    public static final String key_isReplace = "isReplace";
    public static final String key_isCardCopy = "isCardCopy";
    public static final String key_cardCopyChild = "cardCopyChild";
    public static final String key_replacePath = "replacePath";

    // 是不是添加
    public boolean isAdd;
    // 是不是更换
    public boolean isReplace;
    // 要更换的图片路径
    public String replacePath;

    // 是不是证件复印
    public boolean isCardCopy;
    /**
     * Defaults to -1 when the extra is missing. savePic compares it with fixed codes to choose a
     * crop ratio and corner radius, and any other value falls back to a point-based crop.
     */
    public int cardCopyChild;

    /**
     * Count of FileStorage.listHandleImages() at launch, passed as the currPosition extra when
     * onMultiClicked opens a preview screen.
     */
    private int beforeHandleFilesCount;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras leave the flags false and replacePath null; with neither isAdd nor
        // isReplace set, savePic and importSelectedFiles write no files.
        isAdd = getIntent().getBooleanExtra(key_isAdd, false);
        isReplace = getIntent().getBooleanExtra(key_isReplace, false);
        replacePath = getIntent().getStringExtra(key_replacePath);
        isCardCopy = getIntent().getBooleanExtra(key_isCardCopy, false);
        cardCopyChild = getIntent().getIntExtra(key_cardCopyChild, -1);

        // In add mode the launch time becomes the cutoff that showMultiResult uses to list files
        // saved in this session; onDestroy resets it to 0.
        if (isAdd) {
            ScanState.lastTimestamp = System.currentTimeMillis();
        }

        beforeHandleFilesCount = FileStorage.listHandleImages().length;
    }

    @Override
    public View layout() {
        bindView = ActivityJustSinglePicCameraBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so every exit, including those from onMultiClicked and the
        // animation end listener, uses the camera transition.
        overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScanState.lastTimestamp = 0;
    }

    @Override
    public void onPause() {
        super.onPause();

        // TextureViewPreview holds this activity only while it is resumed; onResume sets it again
        // before the camera restarts.
        TextureViewPreview.setActivity(null);

        bindView.cameraView.stop();
    }

    @Override
    public void onResume() {
        super.onResume();

        TextureViewPreview.setActivity(this);

        bindView.cameraView.start();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        bindView.ivClose.setOnClickListener(v -> onCloseClicked(v));
        bindView.llFlash.setOnClickListener(v -> toggleFlash(v));

        bindView.cameraView.setOnTouchListener((v, event) -> onCameraTouch(v, event));

        // Saving runs through ThreadUtil.execute so decoding, cropping and file writes stay off
        // the main thread; savePic posts its view work back with runOnUiThread.
        bindView.cameraView.addCallback(new CameraView.Callback() {

            @Override
            public void onPictureTaken(CameraView cameraView, final byte[] data) {
                super.onPictureTaken(cameraView, data);

                ThreadUtil.execute(() -> savePicBytes(data));
            }

            private void savePicBytes(byte[] data) {
                savePic(data);
            }
        });

        bindView.ivTakePic.setOnClickListener(v -> onTakePicClicked(v));
        bindView.rlMulti.setOnClickListener(v -> onMultiClicked(v));
        bindView.llAlbum.setOnClickListener(v -> openAlbum(v));
    }

    @Override
    public void initView() {
        // Flash starts at mode 0, which toggleFlash treats as off.
        bindView.cameraView.setFlash(0);
        Utils.setCameraSize(bindView.cameraView);

        // Posted so the button is already laid out and getWidth/getHeight return real sizes when
        // its background is built.
        bindView.ivTakePic.post(() -> updateTakePicBackground());

        // The multi-count button stays hidden until showMultiResult finds a saved file.
        bindView.rlMulti.setVisibility(View.GONE);

        // The album button is shown only when isPicRepair is true, which is also the only case in
        // which onActivityResult imports a selection.
        if (isPicRepair()) {
            bindView.llAlbum.setVisibility(View.VISIBLE);
        } else {
            bindView.llAlbum.setVisibility(View.GONE);
        }
    }

    private void openAlbum(View v) {
        int maxCount;
        boolean isSingleType;
        // Replace mode overwrites the single file at replacePath, so the picker is limited to one
        // image; other modes pass single off with a max count of 0.
        if (isReplace) {
            maxCount = 1;
            isSingleType = true;
        } else {
            maxCount = 0;
            isSingleType = false;
        }

        // The selection returns to onActivityResult under request code 666.
        ImageSelector
                .builder()
                .useCamera(false)
                .setSingle(isSingleType)
                .setMaxSelectCount(maxCount)
                .canPreview(false)
                .start(this, 666);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick with no data, an empty list or a non-repair mode does nothing.
        // picAniming is raised before the import so the shutter is ignored until onImportDone
        // clears it.
        if (requestCode == 666 && data != null) {
            ArrayList<String> selectResult = data.getStringArrayListExtra("select_result");
            if (selectResult != null && selectResult.size() > 0 && isPicRepair()) {
                picAniming = true;
                ProcessDialog.show(this);
                ThreadUtil.execute(() -> importSelectedFiles(selectResult));
            }
        }
    }

    /**
     * Runs on the UI thread after the import loop and always closes the screen, whether or not
     * some images failed.
     */
    private void onImportDone() {
        picAniming = false;
        ProcessDialog.close();
        finish();
    }

    /**
     * Runs on a background task. Each selected path is decoded and written to a new file in the
     * pic directory in add mode, or over replacePath in replace mode. It is then copied under the
     * same name into the cache directory.
     */
    private void importSelectedFiles(ArrayList<String> selectResult) {

        for (String path : selectResult) {

            File albumFile = null;
            if (isAdd) {
                albumFile = new File(FileStorage.getSrcDir(), FileStorage.getNextSrcImageName());
            } else if (isReplace) {
                albumFile = new File(replacePath);
            }

            if (albumFile == null) {
                continue;
            }

            // On a failed save a toast names the path and the loop moves on; the decoded bitmap is
            // recycled only after a successful save.
            Bitmap temp = BitmapFactory.decodeFile(path);
            boolean ret = BitmapUtils.saveAsJpeg(temp, albumFile.getAbsolutePath());
            if (ret) {
                temp.recycle();

                File parent = FileStorage.getHandleDir();

                File cacheFile = new File(parent, albumFile.getName());
                FileHelper.copyFile(albumFile, cacheFile);

            } else {
                runOnUiThread(() -> {
                    ToastUtils.show("相册选择失败 path=" + path);
                });
            }

        }

        runOnUiThread(() -> {
            onImportDone();
        });
    }


    /**
     * Distance between the first two pointers, or -1 unless exactly two are down. For example,
     * pointers at (100,200) and (400,600) give dx 300 and dy 400, so the distance is 500.
     */
    private float spacing(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } else {
            return -1;
        }
    }

    private boolean onCameraTouch(View v, MotionEvent event) {

        // ACTION_MASK strips the pointer index bits, so ACTION_POINTER_DOWN matches whichever
        // finger is added.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_POINTER_DOWN: {
                handCount = 2;
                oldDoubleDistance = spacing(event);
                cameraZoomPercent = bindView.cameraView.getZoomPercent();
            }
            break;

            case MotionEvent.ACTION_DOWN: {
                handCount = 1;
                downX = event.getRawX();
            }
            break;

            // Zoom moves by the spacing change divided by screen height. Example: screen height
            // 2000, starting zoom 0.2, fingers spreading from 300 to 700 px gives a delta of 400,
            // p of 0.2 and a new zoom of 0.4. Pinching in lowers it, and a -1 spacing is skipped.
            case MotionEvent.ACTION_MOVE: {
                if (handCount == 2) {
                    float newDoubleDistance = spacing(event);
                    if (newDoubleDistance > 0) {
                        float v1 = newDoubleDistance - oldDoubleDistance;
                        float p = v1 / ScanUtils.getScreenHeight();
                        float finalP = (cameraZoomPercent + p);
                        bindView.cameraView.setZoomPercent(finalP);
                    }
                }
            }
            break;
            default:
                break;
        }

        // Returning true for every event makes the view consume the gesture, so it keeps receiving
        // the MOVE events that drive zoom.
        return true;
    }

    private void updateTakePicBackground() {
        bindView.ivTakePic.setBackground(ButtonDrawables.createBlueRoundPressDrawable(bindView.ivTakePic.getWidth(), bindView.ivTakePic.getHeight()));
    }

    private void toggleFlash(View v) {
        // Flash toggles only between modes 0 and 2; any nonzero mode counts as on and switches
        // back to 0.
        if (bindView.cameraView.getFlash() == 0) {
            bindView.cameraView.setFlash(2);
            bindView.ivFlash.setImageResource(R.drawable.flash_icon_camera_open);
            bindView.tvFlash.setText("打开");
        } else {
            bindView.cameraView.setFlash(0);
            bindView.ivFlash.setImageResource(R.drawable.flash_icon_camera_close);
            bindView.tvFlash.setText("关闭");
        }
    }

    private void onCloseClicked(View v) {
        finish();
    }


    public void takePic() {
        // Manual shots are ignored while an animation or import is in progress.
        if (picAniming) {
            return;
        }

        bindView.cameraView.takePicture();
    }


    /**
     * Starts from the UseType 30 check. If listResultFiles yields a first file, the result is
     * replaced by whether that file's name starts with "repair". Any exception, such as a null or
     * empty array, keeps the UseType result. Example: UseType 30 with a first source file "a.jpg"
     * returns false.
     */
    public boolean isPicRepair() {
        boolean repair = UseType.getType() == 30;

        try {
            File[] files = FileStorage.listResultFiles();
            repair = files[0].getName().startsWith("repair");
        } catch (Throwable e) {
        }

        return repair;
    }

    /**
     * Same pattern as isPicRepair, using UseType 31 and a ".docx" suffix on the first source file.
     */
    public boolean isImg2Word() {
        boolean repair = UseType.getType() == 31;

        try {
            File[] files = FileStorage.listResultFiles();
            repair = files[0].getName().endsWith(".docx");
        } catch (Throwable e) {
        }

        return repair;
    }


    private void onTakePicClicked(View v) {
        takePic();
    }

    private void onMultiClicked(View v) {
        // Non-VIP users only get entryType set to 2 and a "scan" event tracked; the screen stays
        // open.
        if (!UserSettings.isVip()) {

            AppKeys.counterY = 2;
            EventTracker.openVipPage(JustPicCameraActivity.this, "scan");

        } else {
            // For VIP users, card copy and replace just close the screen. Add opens the repair or
            // regular preview at beforeHandleFilesCount and then closes.
            if (isCardCopy || isReplace) {
                finish();
            } else if (isAdd) {
                if (isPicRepair()) {
                    Intent intent = new Intent(App.context, RepairPreviewActivity.class);
                    intent.putExtra("currPosition", beforeHandleFilesCount);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(App.context, PreviewActivity.class);
                    intent.putExtra("currPosition", beforeHandleFilesCount);
                    startActivity(intent);
                }
                finish();
            }
        }
    }

    private void showMultiResult() {
        // Lists files saved since the add-mode launch timestamp. The count goes on the button, and
        // the last array element is animated.
        File[] lastAimFiles = FileStorage.listSrcImagesModifiedAfter(ScanState.lastTimestamp);

        if (lastAimFiles != null) {
            bindView.rlMulti.setVisibility(View.VISIBLE);
            bindView.rlMulti.post(() -> updateMultiForeground());

            bindView.llAlbum.setVisibility(View.GONE);

            picAnim(lastAimFiles[lastAimFiles.length - 1].getAbsolutePath());

            int count = lastAimFiles.length;
            String text = "完成(" + count + ")";
            bindView.tvMultiCount.setText(text);
        }
    }

    private void updateMultiForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bindView.rlMulti.setForeground(ButtonDrawables.createWhiteRoundPressDrawable(bindView.rlMulti.getWidth(), bindView.rlMulti.getHeight()));
        }
    }


    /**
     * Needs both the saved edge points for fullPath and the current preview frame. If either is
     * missing it returns before picAniming is set, so no animation runs and the shutter stays
     * enabled.
     */
    private void picAnim(String fullPath) {
        EdgePoint[] points = ScanUtils.loadPoints(fullPath);
        Bitmap temp = bindView.cameraView.getBitmap();
        if (points == null || temp == null) {
            return;
        }

        // Keeps only the share of the frame that sits above the bottom bar, capped at 1. Example:
        // screen 2000, bar 400 and camera view 2000 give 0.8, so a 1500-row frame keeps its top
        // 1200 rows.
        float rate1 = (float) ((ScanUtils.getScreenHeight() - bindView.rlBottom.getHeight()) * 1.0f / bindView.cameraView.getHeight());
        temp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), (int) (temp.getHeight() * Math.min(1f, rate1)));
        bindView.rlAnimContain.setVisibility(View.VISIBLE);
        bindView.ivPicAnim.setVisibility(View.VISIBLE);

        bindView.ivPicAnimBg.setVisibility(View.VISIBLE);

        bindView.ivPicTemp.setVisibility(View.INVISIBLE);

        // The blurred full frame fills the background while the point-cropped region is shown on
        // top of it.
        bindView.ivPicAnimBg.setImageBitmap(BitmapUtils.blurBitmap(temp));

        temp = ScanUtils.cropDocument(temp, points, true);
        bindView.ivPicAnim.setImageBitmap(temp);

        picAniming = true;

        // After 200 ms picAnimEnd starts shrinking the crop toward the corner.
        ScanUtils.mainHandler.postDelayed(() -> onPicAnimDelayEnd(), 200);
    }

    private void startPicAnimForFile(File tempFile) {
        picAnim(tempFile.getAbsolutePath());
    }

    /**
     * Copies the cropped image into ivPicTemp at ivPicAnim's position and hides ivPicAnim. Four
     * 300 ms animators then resize and move ivPicTemp through its layout params.
     */
    private void picAnimEnd() {
        bindView.ivPicTemp.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.topMargin = bindView.ivPicAnim.getTop();
        params.leftMargin = bindView.ivPicAnim.getLeft();

        bindView.ivPicTemp.setLayoutParams(params);
        bindView.ivPicTemp.setImageBitmap(BitmapUtils.captureView(bindView.ivPicAnim));

        bindView.ivPicAnim.setVisibility(View.INVISIBLE);
        float whRate = bindView.ivPicAnim.getWidth() * 1.0f / bindView.ivPicAnim.getHeight();

        // The target height is 30dp divided by the width/height ratio, which keeps the aspect
        // ratio. Example: 30dp = 90 px and a 600x800 view give whRate 0.75, so the height ends at
        // 120 px.
        ValueAnimator heightAnim = ValueAnimator.ofInt(bindView.ivPicAnim.getHeight(), (int) (ScanUtils.dpToPxInt(30) / whRate)).setDuration(300);
        heightAnim.addUpdateListener((animator) -> animateHeight(animator));
        heightAnim.start();

        ValueAnimator widthAnim = ValueAnimator.ofInt(bindView.ivPicAnim.getWidth(), ScanUtils.dpToPxInt(30)).setDuration(300);
        widthAnim.addUpdateListener((animator) -> animateWidth(animator));
        widthAnim.start();

        // The thumbnail ends 70dp in from the right edge and 70dp above the bottom bar.
        ValueAnimator leftMargin = ValueAnimator.ofInt(bindView.ivPicAnim.getLeft(), (int) (ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(70))).setDuration(300);
        leftMargin.addUpdateListener((animator) -> animateLeftMargin(animator));
        leftMargin.start();

        ValueAnimator topMargin = ValueAnimator.ofInt(bindView.ivPicAnim.getTop(), (int) (ScanUtils.getScreenHeight() - bindView.rlBottom.getHeight() - ScanUtils.dpToPxInt(70))).setDuration(300);
        topMargin.addUpdateListener((animator) -> animateTopMargin(animator));
        // Only the top-margin animator has an end listener. All four share the 300 ms duration, so
        // its end stands for the whole move: it releases picAniming, hides the container and
        // closes the screen in replace mode.
        topMargin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                picAniming = false;
                bindView.rlAnimContain.setVisibility(View.INVISIBLE);

                if (isReplace) {
                    finish();
                }
            }
        });

        topMargin.start();
    }

    /**
     * Each update reads the current params, changes one field and sets them back, so the four
     * animators do not overwrite each other's fields.
     */
    private void animateHeight(ValueAnimator animator) {
        int currValue = (int) animator.getAnimatedValue();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bindView.ivPicTemp.getLayoutParams();
        layoutParams.height = currValue;
        bindView.ivPicTemp.setLayoutParams(layoutParams);
    }

    private void animateWidth(ValueAnimator animator) {
        int currValue = (int) animator.getAnimatedValue();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bindView.ivPicTemp.getLayoutParams();
        layoutParams.width = currValue;
        bindView.ivPicTemp.setLayoutParams(layoutParams);
    }

    private void animateLeftMargin(ValueAnimator animator) {
        int currValue = (int) animator.getAnimatedValue();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bindView.ivPicTemp.getLayoutParams();
        layoutParams.leftMargin = currValue;
        bindView.ivPicTemp.setLayoutParams(layoutParams);
    }

    private void animateTopMargin(ValueAnimator animator) {
        int currValue = (int) animator.getAnimatedValue();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bindView.ivPicTemp.getLayoutParams();
        layoutParams.topMargin = currValue;
        bindView.ivPicTemp.setLayoutParams(layoutParams);
    }

    private void onPicAnimDelayEnd() {
        picAnimEnd();
    }

    /**
     * Handles an intent carrying corner detection results. The tip is hidden first; when the
     * auto-camera setting is off the method returns there, leaving the shade as it was.
     */
    public void receiverPoints(Intent intent) {
        boolean isSearchSucc = intent.getBooleanExtra("isSearchSucc", false);
        boolean auto = intent.getBooleanExtra("auto", false);

        bindView.tvSearchTip.setVisibility(View.GONE);
        if (!AppSettings.isAutoCamera()) {
            return;
        }

        if (isSearchSucc) {
            float leftTopX = intent.getFloatExtra("leftTopX", 0);
            float leftTopY = intent.getFloatExtra("leftTopY", 0);
            float leftBottomX = intent.getFloatExtra("leftBottomX", 0);
            float leftBottomY = intent.getFloatExtra("leftBottomY", 0);
            float rightTopX = intent.getFloatExtra("rightTopX", 0);
            float rightTopY = intent.getFloatExtra("rightTopY", 0);
            float rightBottomX = intent.getFloatExtra("rightBottomX", 0);
            float rightBottomY = intent.getFloatExtra("rightBottomY", 0);


            // Corners are added in the order top-left, top-right, bottom-right, bottom-left, which
            // makes a closed outline for cameraShade; float coordinates are truncated to int.
            List<Point> points = new ArrayList<>();
            points.add(new Point((int) leftTopX, (int) leftTopY));
            points.add(new Point((int) rightTopX, (int) rightTopY));
            points.add(new Point((int) rightBottomX, (int) rightBottomY));
            points.add(new Point((int) leftBottomX, (int) leftBottomY));

            bindView.cameraShade.setVisibility(View.VISIBLE);
            bindView.cameraShade.setPoint(points);

            bindView.tvSearchTip.setVisibility(View.VISIBLE);
            if (UseType.getType() == 6) {
                bindView.tvSearchTip.setVisibility(View.GONE);
            } else {
                bindView.tvSearchTip.setText("捕捉中....保持稳定");
            }
        } else {
            bindView.cameraShade.setVisibility(View.GONE);
            bindView.cameraShade.setPoint(null);

            bindView.tvSearchTip.setVisibility(View.VISIBLE);
            bindView.tvSearchTip.setText("正在寻找目标");
        }

        // An auto result logs an event for UseType 7 or 1 and then calls takePicture directly,
        // bypassing takePic, so picAniming does not block it.
        if (auto) {
            if (UseType.getType() == 7) {
                EventLogger.logEvent("filescan_auto_cam_start");
            } else if (UseType.getType() == 1) {
                EventLogger.logEvent("fileocr_auto_ocr_cam_start");
            }

            bindView.cameraView.takePicture();
        }
    }

    /**
     * Runs on a background task. In add or replace mode the last detected points are saved for the
     * target path first, because loadPoints later reads them back by that path.
     */
    public void savePic(byte[] data) {
        saveCount += 1;

        File tempFile = null;
        if (isAdd) {
            tempFile = new File(FileStorage.getSrcDir(), FileStorage.getNextSrcImageName());
            ScanUtils.savePoints(tempFile.getAbsolutePath(), TextureViewPreview.getLastPoint);
        } else if (isReplace) {
            tempFile = new File(replacePath);
            ScanUtils.savePoints(tempFile.getAbsolutePath(), TextureViewPreview.getLastPoint);
        }

        // The shared points are cleared in every mode, even when nothing will be saved.
        TextureViewPreview.getLastPoint = null;
        TextureViewPreview.clearPoint();

        if (tempFile == null) {
            return;
        }

        // 要存入的 文件目标
        File targetFile = new File(FileStorage.getHandleDir(), tempFile.getName());

        // 手机拍照时得到的原图片
        Bitmap origin = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Bytes that do not decode end the save here; saveCount has already been incremented.
        if (origin == null) return;


        // At most one correction is applied: rotateBitmapRight when the bytes call for it, otherwise
        // rotateBitmapLeft when needed.
        if (ScanUtils.needsOrientationFix(data)) {
            origin = ScanUtils.rotateBitmapRight(origin);
        } else if (ScanUtils.isFeatureDisabled()) {
            origin = ScanUtils.rotateBitmapLeft(origin);
        }


        // Same crop ratio as picAnim, so the saved image matches the area the animation shows.
        float rate1 = (float) ((ScanUtils.getScreenHeight() - bindView.rlBottom.getHeight()) * 1.0f / bindView.cameraView.getHeight());

        Bitmap temp = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), (int) (origin.getHeight() * Math.min(rate1, 1f)));

        // Card copy crops with a fixed ratio and rounds the corners: codes 500001 and 500002 use
        // 1.5715 and 0.0589, 500005 and 500006 use 1.4666 and 0.0666, and others crop by points
        // only. The crop is saved to the cache file, then a filtered copy is written.
        if (isCardCopy) {
            EdgePoint[] points = ScanUtils.loadPoints(tempFile.getAbsolutePath());

            Bitmap targetCard;
            if (cardCopyChild == 500001) {
                targetCard = ScanUtils.cropDocumentByRatio(temp, points, 1.5715f);
                targetCard = BitmapUtils.roundCornersByRatio(targetCard, 0.0589f);
            } else if (cardCopyChild == 500002) {
                targetCard = ScanUtils.cropDocumentByRatio(temp, points, 1.5715f);
                targetCard = BitmapUtils.roundCornersByRatio(targetCard, 0.0589f);
            } else if (cardCopyChild == 500005) {
                targetCard = ScanUtils.cropDocumentByRatio(temp, points, 1.4666f);
                targetCard = BitmapUtils.roundCornersByRatio(targetCard, 0.0666f);
            } else if (cardCopyChild == 500006) {
                targetCard = ScanUtils.cropDocumentByRatio(temp, points, 1.4666f);
                targetCard = BitmapUtils.roundCornersByRatio(targetCard, 0.0666f);
            } else {
                targetCard = ScanUtils.cropDocument(temp, points, false);
            }

            BitmapUtils.saveAsJpeg(targetCard, targetFile.getAbsolutePath());

            Bitmap newBitmap = processFilterBitmap(tempFile.getName(), targetCard);

            String cardCopyFinalPath = "";
            // If the filtered directory already holds any file, the filtered image goes there
            // under the same name. Otherwise it overwrites the unfiltered crop just written to the
            // cache directory.
            if (FileStorage.listHandleFilterImages() != null && FileStorage.listHandleFilterImages().length > 0) {
                File fileFilter = new File(FileStorage.getHandleFilterDir(), tempFile.getName());
                cardCopyFinalPath = fileFilter.getAbsolutePath();
            } else {
                File cacheFile = new File(FileStorage.getHandleDir(), tempFile.getName());
                cardCopyFinalPath = cacheFile.getAbsolutePath();
            }

            BitmapUtils.saveAsJpeg(newBitmap, cardCopyFinalPath);
        }

        // The uncropped image is always written to tempFile and then recycled; the non-card branch
        // below crops by reading this saved file back, so this write must come first.
        BitmapUtils.saveAsJpeg(temp, tempFile.getAbsolutePath());

        temp.recycle();

        if (!isCardCopy) {
            EdgePoint[] points = ScanUtils.loadPoints(tempFile.getAbsolutePath());
            // With no corners found in the preview the whole picture is the page, as in
            // CameraActivity.handleFile.
            if (points == null) {
                points = new EdgePoint[]{new EdgePoint(0, 0), new EdgePoint(1, 0), new EdgePoint(1, 1), new EdgePoint(0, 1)};
                ScanUtils.savePoints(tempFile.getAbsolutePath(), points);
            }
            Bitmap targetCard = ScanUtils.cropDocumentFromFile(tempFile.getAbsolutePath(), points, true);

            BitmapUtils.saveAsJpeg(targetCard, targetFile.getAbsolutePath());

            Bitmap newBitmap = processFilterBitmap(tempFile.getName(), targetCard);

            String cardCopyFinalPath = "";
            if (FileStorage.listHandleFilterImages() != null && FileStorage.listHandleFilterImages().length > 0) {
                File fileFilter = new File(FileStorage.getHandleFilterDir(), tempFile.getName());
                cardCopyFinalPath = fileFilter.getAbsolutePath();
            } else {
                File cacheFile = new File(FileStorage.getHandleDir(), tempFile.getName());
                cardCopyFinalPath = cacheFile.getAbsolutePath();
            }

            BitmapUtils.saveAsJpeg(newBitmap, cardCopyFinalPath);
        }


        String name = targetFile.getName();
        File storeParent = FileStorage.getHandleDir();
        // When a "water" entry exists in the cache directory, the cropped result is also copied
        // into the water directory.
        if (new File(storeParent, "water").exists()) {
            FileHelper.copyFile(targetFile, new File(FileStorage.getWaterDir(), name));
        }

        // Add mode shows the updated count and animation; replace mode animates, and the animation
        // end closes the screen.
        if (isAdd) {
            handleMulti();
        } else if (isReplace) {
            File finalTempFile = tempFile;
            runOnUiThread(() -> {
                startPicAnimForFile(finalTempFile);
            });
        }
    }

    /**
     * Searches filter files for a name starting with "filter_<fileName>_" and takes the third
     * underscore-separated part as the filter code, defaulting to "0". Example: "filter_a.jpg_2"
     * splits into filter, a.jpg and 2, which selects the clean filter. Add mode without card copy
     * always forces code "3". Codes 1 and 5 both apply sepia, as on the other capture screens, and
     * unknown codes return the input bitmap unchanged.
     */
    public Bitmap processFilterBitmap(String fileName, Bitmap bitmap) {
        String filterKey = "filter_" + fileName + "_";
        File[] parent = FileStorage.listHandleFilterFiles();

        String filterAim = "0";

        if (parent != null && parent.length > 0) {
            for (File file : parent) {
                if (file.getName().startsWith(filterKey)) {
                    filterAim = file.getName().split("_")[2];
                    break;
                }
            }
        }

        if (isAdd && !isCardCopy) {
            filterAim = "3";
        }

        Bitmap newBitmap = bitmap;

        if (filterAim.equals("0")) {
        } else if (filterAim.equals("1")) {
            newBitmap = ImageFilter.toSepia(bitmap);
        } else if (filterAim.equals("2")) {
            newBitmap = ImageFilter.cleanImage(bitmap);
        } else if (filterAim.equals("3")) {
            newBitmap = ImageFilter.enhanceImage(bitmap);
        } else if (filterAim.equals("4")) {
            newBitmap = ImageFilter.invertColors(bitmap);
        } else if (filterAim.equals("5")) {
            newBitmap = ImageFilter.toSepia(bitmap);
        }
        return newBitmap;
    }

    /**
     * savePic runs off the main thread, so the view updates are posted to the UI thread.
     */
    private void handleMulti() {
        runOnUiThread(() -> {
            showMultiResult();
        });
    }

}
