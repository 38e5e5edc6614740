/*
 * Shows a captured image in a crop view, lets the user drag its four corners and rotate it, and on
 * "next" checks VIP status or a daily free allowance before cropping. Cropping and saving a JPEG
 * run off the main thread. The saved file then goes to a recognition call chosen by type and
 * childType. Results come back as broadcasts that RefreshReceiver turns into succ (open a result
 * screen) or err (back to the camera). nextStep picks whether rotation and back act on the crop
 * view (1) or on the result image. Corner points are saved per image path, so reopening the image
 * restores them.
 */
package com.obmeren.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityCropBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.FreeUseDialog;

import com.bumptech.glide.Glide;
import app.api.ApiService;
import app.api.BaiduOcr;
import app.config.ConfigValues;
import app.prefs.AppKeys;
import app.prefs.AppSettings;
import app.prefs.FreeUsePrefs;
import app.prefs.ScanState;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.storage.ImagePaths;
import app.ui.task.RecognizeTask;
import app.util2.ThreadUtil;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.EdgePoint;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileHelper;
import app.util.FileOpenUtil;
import app.util.FileStorage;
import app.util.ScanUtils;
import app.util.ToastUtils;

import java.io.File;

public class CropActivity extends BaseActivity {
    /**
     * Entry-mode code read from the intent (default 1); it selects the event names, the
     * recognition call, the VIP page tag and the result screen.
     */
    public int type;
    /**
     * Read when type is 5, where the default 100001 matches none of the 500001–500006 branches, so
     * no recognition call is made; for type 1 it picks print (100001) or handwriting.
     */
    public int childType;
    public int currType;
    public String imgPath;
    /**
     * cropAndSave reads it from the crop view on each tap; types 1 and 7 overwrite it with a
     * non-null re-crop from the original file.
     */
    public Bitmap baiduApiBitmap;
    private ActivityCropBinding bindView;
    public RefreshReceiver refreshReceiver;
    public boolean jumpPdf;
    /**
     * 1 means the crop stage; any other value means the result image (ivImgResult) is the one
     * being edited.
     */
    public int nextStep = 1;

    @Override
    public View layout() {
        currType = UseType.getType();
        bindView = ActivityCropBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void initListener() {
        bindView.rlGuide.setOnClickListener(this::onGuideClick);
        bindView.tvGuideConfirm.setOnClickListener(this::onGuideConfirmClick);
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.rlRetake.setOnClickListener(this::onRetakeClick);
        bindView.rlAll.setOnClickListener(this::onCropAreaClick);
        bindView.rlRotateLeft.setOnClickListener(this::onRotateLeftClick);
        bindView.rlRotateRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the crop stage the crop view rotates itself; otherwise the bitmap shown in
                // the result view is redrawn through a +90° matrix, so an 800x600 image becomes
                // 600x800 and replaces the old one.
                if (nextStep == 1) {
                    bindView.cropImageView.rotateRight();
                } else {
                    Bitmap bitmap = BitmapUtils.getBitmapFromImageView(bindView.ivImgResult);
                    // If the result view has no bitmap yet there is nothing to rotate.
                    if (bitmap == null) return;
                    // 创建旋转矩阵
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90); // 顺时针旋转 90 度

                    // 应用旋转
                    Bitmap rotatedBitmap = Bitmap.createBitmap(
                            bitmap,
                            0, 0,
                            bitmap.getWidth(), bitmap.getHeight(),
                            matrix,
                            true
                    );
                    bindView.ivImgResult.setImageBitmap(rotatedBitmap);
                }
            }
        });
        bindView.rlNext.setOnClickListener(this::onNextClick);
    }

    /**
     * Logs a click event whose name depends on type (note 5 maps to next4 and 4 to next6; other
     * types log nothing), then lets checkVip decide whether cropping starts.
     */
    private void onNextClick(View view) {
        if (type == 1) {
            EventLogger.logEvent(protoConstants.app_user_click_next);
        } else if (type == 2) {
            EventLogger.logEvent(protoConstants.app_user_click_next2);
        } else if (type == 3) {
            EventLogger.logEvent(protoConstants.app_user_click_next3);
        } else if (type == 5) {
            EventLogger.logEvent(protoConstants.app_user_click_next4);
        } else if (type == 4) {
            EventLogger.logEvent(protoConstants.app_user_click_next6);
        } else if (type == 7) {
            EventLogger.logEvent("app_user_click_next7");
        }
        checkVip();
    }

    private void onCropAreaClick(View view) {
        bindView.cropImageView.setFullCrop();
    }

    private void onRetakeClick(View view) {
        // Opens a fresh camera screen and finishes this one, so back does not return to the old
        // crop.
        startActivity(new Intent(App.context, CameraActivity.class));
        finish();
    }

    private void onCloseClick(View view) {
        close();
    }

    private void onGuideConfirmClick(View view) {
        AppSettings.markClickCropGuide();
        bindView.rlGuide.setVisibility(View.GONE);
    }

    /**
     * Both the overlay itself and its confirm button record the click in AppSettings and hide the
     * overlay.
     */
    private void onGuideClick(View view) {
        AppSettings.markClickCropGuide();
        bindView.rlGuide.setVisibility(View.GONE);
    }


    private void onRotateLeftClick(View view) {
        if (nextStep == 1) {
            bindView.cropImageView.rotateLeft();
        } else {
            Bitmap bitmap = BitmapUtils.getBitmapFromImageView(bindView.ivImgResult);
            if (bitmap == null) return;
            // 创建旋转矩阵
            Matrix matrix = new Matrix();
            matrix.postRotate(-90); // 逆时针旋转 90 度

            // 应用旋转
            Bitmap rotatedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0, 0,
                    bitmap.getWidth(), bitmap.getHeight(),
                    matrix,
                    true
            );
            bindView.ivImgResult.setImageBitmap(rotatedBitmap);
        }
    }

    @Override
    public void initView() {
        bindView.tvTitle.setText(ScanState.currentPath);
        bindView.rlGuide.setVisibility(View.GONE);
        bindView.rlImgResult.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.crop_loading).into(bindView.ivLoading);
        bindView.rlLoading.setVisibility(View.GONE);
        // These extras drive everything later: initBitmap loads imgPath, and processCroppedFile
        // and succ branch on type and childType.
        type = getIntent().getIntExtra(protoConstants.type_key, 1);
        childType = getIntent().getIntExtra(protoConstants.type_child_key, 100001);
        imgPath = getIntent().getStringExtra("originPath");
        if (type == 1) {
            EventLogger.logEvent(protoConstants.app_photo_page_show);
        } else if (type == 2) {
            EventLogger.logEvent(protoConstants.app_photo2_page_show);
        } else if (type == 3) {
            EventLogger.logEvent(protoConstants.app_photo3_page_show);
        } else if (type == 5) {
            EventLogger.logEvent(protoConstants.app_photo4_page_show);
        } else if (type == 4) {
            EventLogger.logEvent(protoConstants.app_photo6_page_show);
        } else if (type == 7) {
            EventLogger.logEvent("app_photo7_page_show");
        }
    }

    private void hideLoading() {
        bindView.rlLoading.setVisibility(View.GONE);
    }

    /**
     * Runs on an ThreadUtil thread and works on the file FileStorage reports as the latest
     * handled image. Type 7 goes straight to succ with no recognition. Types 1, 2 and 4 run
     * RecognizeTask; other types start a BaiduOcr call. Either outcome comes back as a broadcast.
     */
    private void processCroppedFile() {
        File file = FileStorage.getLatestHandleImage();
        if (file == null) return;
        String path = file.getAbsolutePath();
        if (type == 9) {
            BaiduOcr.analyzeDocument(path);
        } else if (type == 8) {
            BaiduOcr.recognizeReceipt(path);
        } else if (type == 7) {
            succ();
        } else if (type == 1 || type == 2 || type == 4) {
            // RecognizeTask reads the crop from ImagePaths.resultPath and answers with its own
            // broadcasts (ConfigValues), which register also listens for.
            FileHelper.copyFile(file, new File(ImagePaths.resultPath));
            new RecognizeTask(this).run();
        } else if (type == 3) {
            BaiduOcr.recognizeGeneral(path);
        } else if (type == 5) {
            if (childType == 500001) {
                BaiduOcr.recognizeIdCard(true, path);
            } else if (childType == 500002) {
                BaiduOcr.recognizeBankCard(path);
            } else if (childType == 500003) {
                BaiduOcr.recognizeBusinessLicense(path);
            } else if (childType == 500004) {
                BaiduOcr.recognizePassport(path);
            } else if (childType == 500005) {
                BaiduOcr.recognizeDrivingLicense(path);
            } else if (childType == 500006) {
                BaiduOcr.recognizeVehicleLicense(path);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK; sending it through close lets back step out of the result
        // stage instead of always finishing.
        if (keyCode == 4) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void close() {
        // Leaving the result stage restores the default colour-button look, shows the crop area
        // again and reloads the image with its saved corners.
        if (nextStep != 1) {
            bindView.ivColor.setImageResource(R.drawable.color_icon_crop_default);
            bindView.tvColor.setTextColor(Color.parseColor("#717171"));
            nextStep--;
            bindView.rlImgResult.setVisibility(View.GONE);
            bindView.rlAll.setVisibility(View.VISIBLE);
            initBitmap(false);
        } else {
            finish();
        }
    }

    public void checkVip() {
        if (UserSettings.isVip()) {
            next();
        } else {
            // Only a successful query acts. A count of 0 or a type FreeUsePrefs still allows shows
            // the free-use dialog; otherwise the VIP page opens with a tag (type 2 excel, 4
            // pictrans, 3 object, else scan). A failed query does nothing, so the tap has no
            // effect.
            ApiService.queryTodayUsage(new ApiService.ResultCallback() {
                @Override
                public void onResultWithData(boolean result, Object data) {
                    if (result) {
                        // The server count must be numeric text; Long.parseLong throws on anything
                        // else.
                        long current = Long.parseLong(data.toString());
                        if (current == 0 || FreeUsePrefs.canUseType(type)) {
                            freeDialog();
                        } else {
                            AppKeys.counterY = 2;
                            EventTracker.openVipPage(CropActivity.this, type == 2 ? "excel" : type == 4 ? "pictrans" :
                                    type == 3 ? "object" : "scan");
                        }
                    }
                }
            });
        }
    }

    public void freeDialog() {
        // The default here is "unknown", while the VIP page tag for the same unlisted types is
        // "scan".
        String typeName = "unknown";
        if (type == 2) {
            typeName = "excel";
        } else if (type == 4) {
            typeName = "pictrans";
        } else if (type == 3) {
            typeName = "object";
        }
        new FreeUseDialog(typeName, new FreeUseDialog.FreeUseCallback() {

            @Override
            public void onBuyVip() {
                EventTracker.openVipPage(CropActivity.this, type == 2 ? "excel" : type == 4 ? "pictrans" :
                        type == 3 ? "object" : "scan");
            }

            @Override
            public void free() {
                // Cropping starts first; the usage report and the local per-type record follow,
                // and they later feed checkVip's decision.
                next();
                //每日使用上报
                ApiService.reportTodayUsage();
                FreeUsePrefs.recordTypeUse(type);
            }
        }).show(getSupportFragmentManager(), "");
    }

    public void closeLoading() {
        runOnUiThread(this::hideLoading);
    }

    public void initBitmap(boolean showGuideIfNeeded) {
        // The pre-draw listener below is needed because width and height are 0 until layout, and
        // the saved corners are stored as fractions of the view size.
        Glide.with(this).load(new File(imgPath)).into(bindView.cropImageView.imageView);
        bindView.cropImageView.imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int w = bindView.cropImageView.imageView.getWidth();
                int h = bindView.cropImageView.imageView.getHeight();
                // Waits for a measured size, then removes itself so the corners are placed only
                // once per load; returning true lets the frame draw.
                if (w > 0 && h > 0) {
                    bindView.cropImageView.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (!AppSettings.isClickCropGuide()) {
                        initGuide();
                    } else {
                        EdgePoint[] points = ScanUtils.loadPoints(imgPath);
                        if (points == null) {
                            bindView.cropImageView.refreshCover();
                        } else {
                            // Each saved point is a fraction of the view, so x 0.25 with width 800
                            // becomes 200 px, and y 0.5 with height 1200 becomes 600 px.
                            Point p1 = new Point((int) (points[0].x * w), (int) (points[0].y * h));
                            Point p2 = new Point((int) (points[1].x * w), (int) (points[1].y * h));
                            Point p3 = new Point((int) (points[2].x * w), (int) (points[2].y * h));
                            Point p4 = new Point((int) (points[3].x * w), (int) (points[3].y * h));
                            bindView.cropImageView.setCropPoints(p1, p2, p3, p4);
                        }
                    }
                }
                return true;
            }
        });
    }

    private void initGuide() {
        // Starts from the default corners and sizes four mask views around the crop view so the
        // overlay frames it.
        bindView.cropImageView.refreshCover();
        bindView.rlGuide.setVisibility(View.VISIBLE);

        // Top mask height is the crop view's top offset plus 80 dp and 10 dp; the bottom, left and
        // right masks are likewise screen size minus the crop view's extent with fixed dp margins.
        int top = bindView.cropImageView.getTop() + ScanUtils.dpToPxInt(80) + ScanUtils.dpToPxInt(10);
        int bottom = ScanUtils.getScreenHeight() - bindView.cropImageView.getHeight() - ScanUtils.dpToPxInt(120);
        int left = bindView.cropImageView.getLeft() + ScanUtils.dpToPxInt(10);
        int right = ScanUtils.getScreenWidth() - bindView.cropImageView.getRight() + ScanUtils.dpToPxInt(10);

        // 修改 top 的高度
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) bindView.top.getLayoutParams();
        topParams.height = top;
        bindView.top.setLayoutParams(topParams);

        // 修改 bottom 的高度
        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bindView.bottom.getLayoutParams();
        bottomParams.height = bottom;
        bindView.bottom.setLayoutParams(bottomParams);

        // 修改 left 的宽度
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) bindView.left.getLayoutParams();
        leftParams.width = left;
        bindView.left.setLayoutParams(leftParams);

        // 修改 right 的宽度
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) bindView.right.getLayoutParams();
        rightParams.width = right;
        bindView.right.setLayoutParams(rightParams);
    }

    public void handleCropFile() {
        // Queues recognition as a second background task after the save succeeds.
        ThreadUtil.execute(this::processCroppedFile);
    }

    private void notifyCropFailed() {
        err();
    }

    /**
     * Runs on an ThreadUtil thread via next; showLoading posts to the UI thread because views
     * can't be touched here.
     */
    private void cropAndSave() {
        showLoading();
        // Taken afresh on every tap, so corners moved after returning from the result are used.
        baiduApiBitmap = bindView.cropImageView.getCropBitmap();
        EdgePoint[] points = bindView.cropImageView.getEdgePoint();
        // Saving the corners under imgPath is what lets initBitmap restore them when the same
        // image is shown again.
        ScanUtils.savePoints(imgPath, points);

        if (type == 1 || type == 7) {
            Bitmap cropBitmap = ScanUtils.cropDocumentFromFile(imgPath, points, false);
            if (cropBitmap != null) baiduApiBitmap = cropBitmap;
        }
        // Output goes into the handled directory under the original file name, so cropping the
        // same image again overwrites the earlier result.
        String outputPath = new File(FileStorage.getHandleDir(), new File(imgPath).getName()).getAbsolutePath();
        boolean isSucc = BitmapUtils.saveAsJpeg(baiduApiBitmap, outputPath);


                // A failed save goes to err on the UI thread, which closes this screen and returns
                // to the camera.
                if (isSucc) {
                    handleCropFile();
                } else {
                    runOnUiThread(this::notifyCropFailed);
                }

    }

    public void next() {
        ThreadUtil.execute(this::cropAndSave);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume; result broadcasts that arrive while paused are not
        // received.
        unRegister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, reloading the image and re-placing its corners.
        initBitmap(true);
        register();
        if (UserSettings.isVip()) {
            bindView.ivVipTip.setVisibility(View.GONE);
        } else {
            bindView.ivVipTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When jumpPdf is set, leaving the screen is treated as success and opens the result
        // screen.
        if (jumpPdf) {
            succ();
        }
    }

    private void succ() {
        closeLoading();
        // Types 1, 8 and 9 share ResultActivity with the feedback flag; type 2 opens the
        // spreadsheet RecognizeTask saved; type 7 matches no branch, so only the loading overlay
        // is hidden.
        if (type == 1 || type == 8 || type == 9) {
            Intent intent = new Intent(App.context, ResultActivity.class);
            intent.putExtra("isShowFeedBack", true);
            startActivity(intent);
        } else if (type == 3) {
            startActivity(new Intent(App.context, AnyThingActivity.class));
        } else if (type == 5) {
            startActivity(new Intent(App.context, CardResultActivity.class));
        } else if (type == 4) {
            startActivity(new Intent(App.context, TranslateActivity.class));
        } else if (type == 2) {
            FileOpenUtil.openFile(CommonUtils.recognizedText);
        }
    }

    private void err() {
        closeLoading();
        finish();
        // Returns to the camera with its enter animation and shows a "recognition failed, please
        // retry" toast.
        startActivity(new Intent(App.context, CameraActivity.class));
        overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
        ToastUtils.show("识别失败，请重试");
    }

    public void showLoading() {
        runOnUiThread(this::showLoadingView);
    }

    private void showLoadingView() {
        bindView.rlLoading.setVisibility(View.VISIBLE);
    }

    public void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(protoConstants.action_succ);
        intentFilter.addAction(protoConstants.action_err);
        intentFilter.addAction(ConfigValues.actionRecognizeSuccess);
        intentFilter.addAction(ConfigValues.actionRecognizeFailed);
        // A new receiver is created on each resume and registered on the application context;
        // unRegister must get this same instance.
        refreshReceiver = new RefreshReceiver();
        App.context.registerReceiver(refreshReceiver, intentFilter);
    }

    public void unRegister() {
        App.context.unregisterReceiver(refreshReceiver);
    }

    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only action_succ and RecognizeTask's success lead to succ (the latter with its text
            // put where the result screens read it); any other action leads to err.
            if (TextUtils.equals(intent.getAction(), protoConstants.action_succ)) {
                succ();
            } else if (TextUtils.equals(intent.getAction(), ConfigValues.actionRecognizeSuccess)) {
                UseType.setName(CommonUtils.recognizedText);
                succ();
            } else {
                err();
            }
        }
    }
}
