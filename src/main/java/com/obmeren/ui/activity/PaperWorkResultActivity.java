/*
 * Builds an ID photo from a captured image: a loading step, a preview where the user picks a
 * background colour, and a final result they can rotate, save or share. initView starts a
 * timer-driven progress text and builds the colour swatches, then processImage runs on
 * ThreadUtil. It shrinks the file at path, asks ApiService for an alpha mask written to
 * alphaFile, and blends the photo onto the first colour. Blended bitmaps are cached in bitmapMap
 * by swatch index, and currKey marks the one in use. showResult scales that bitmap to the size for
 * UseType.getSubType(), and it must run before save, share or long-press, because it is the only
 * place photoPath is set.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityPaperWorkResultBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.Save2AlbumDialog;

import com.bumptech.glide.Glide;
import app.api.ApiService;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.ImageBlender;
import app.util.ScanUtils;
import app.util.ShareUtils;
import app.util.FileStorage;
import app.util.EventLogger;
import app.util.BitmapUtils;
import app.util.EventTracker;
import app.util2.ThreadUtil;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PaperWorkResultActivity extends BaseActivity {

    private ActivityPaperWorkResultBinding bindView;

    public  String            path;
    public  String            photoPath;
    /**
     * Plays a three-stage status text. Each message raises progress by one: messages 1 and 2 set a
     * text and schedule the next one 700 ms later, and message 3 sets the last text and schedules
     * nothing. A successful mask result and onDestroy cancel any message still pending.
     */
    public  Handler           handler  = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            progress++;
            if (progress == 1) {
                bindView.tvProgressTip.setText("正在检测人像");
                sendEmptyMessageDelayed(1, 700);
            } else if (progress == 2) {
                bindView.tvProgressTip.setText("正在处理背景");
                sendEmptyMessageDelayed(1, 700);
            } else {
                bindView.tvProgressTip.setText("正在生成图片");
            }
        }
    };
    /**
     * Gets a new random name for each activity instance, so two runs never share a mask file. The
     * mask callback writes it, and every later blend reads it.
     */
    public  File              alphaFile = new File(FileStorage.getTempDir(), UUID.randomUUID().toString() + ".jpeg");
    public  int               progress;
    /**
     * Caches blended results by swatch index, which is the same index used by colors and choose.
     * Each entry is made at most once and all of them are recycled in onDestroy.
     */
    public  Map<Integer, Bitmap> bitmapMap = new HashMap<>();
    /**
     * Index of the swatch being previewed. showResult uses it to pick which cached bitmap becomes
     * the final photo.
     */
    public  int               currKey  = 0;
    /**
     * colorBg, colors and choose are parallel lists: the same index i gives a swatch's drawable,
     * the colour string passed to ImageBlender and its tick view.
     */
    public  List<Integer>     colorBg  = new ArrayList<>();
    public  List<String>      colors   = new ArrayList<>();
    public  List<ImageView>   choose   = new ArrayList<>();

    private void onSaveClick(View v) {
        // Saves what the ImageView currently shows, so any rotations the user made are kept. It
        // does not use the unrotated bitmap in bitmapMap.
        Bitmap bitmap = BitmapUtils.getBitmapFromImageView(bindView.ivResultImg);
        if (BitmapUtils.saveAsJpeg(bitmap, photoPath)) {
            ApiService.autoSync("upload_paperwork");
            ToastUtils.show("保存成功");
            MainActivity.show();
        } else {
            ToastUtils.show("保存失败");
        }
    }

    private void onShareClick(View v) {
        EventLogger.logEvent("app_user_click_share10");
        // The image on screen is written to photoPath first, because the file name depends only
        // on getType() and a file already there may be an earlier save of the same type.
        Bitmap bitmap = BitmapUtils.getBitmapFromImageView(bindView.ivResultImg);
        if (BitmapUtils.saveAsJpeg(bitmap, photoPath)) {
            ShareUtils.shareImage(photoPath);
        } else {
            ToastUtils.show("分享失败");
        }
    }

    private void onBuyVipClick(View v) {
        EventLogger.logEvent("app_user_click_make_id_photo");
        // Members skip to the final result. Other users are sent to EventTracker.openVipPage with
        // "profile" and stay on this step.
        if (UserSettings.isVip()) {
            showResult();
        } else {
            EventTracker.openVipPage(this, "profile");
        }
    }

    private void onNextClick(View v) {
        EventLogger.logEvent("app_user_click_next10");
        // Non-members do not get the result here; the first bottom bar is swapped for the second
        // one instead.
        if (UserSettings.isVip()) {
            showResult();
        } else {
            EventLogger.logEvent("app_id_photo_check_page_show");
            bindView.rlBottom1.setVisibility(View.GONE);
            bindView.rlBottom2.setVisibility(View.VISIBLE);
        }
    }

    private void showResult() {
        try {
            // Example: the default subtype gives the name "paperWork_简历照.jpeg". Later results of
            // the same type overwrite this file.
            String name = "paperWork_" + getType() + ".jpeg";
            photoPath = new File(FileStorage.getResultDir(), name).getAbsolutePath();
            Bitmap source = bitmapMap.get(currKey);
            // Example for the default subtype: 259×1.5 = 388.5 and 377×1.5 = 565.5, truncated to
            // 388×565 px. This is a new bitmap, so the cached source stays as it was.
            Bitmap bitmap = Bitmap.createScaledBitmap(source, (int) (getWidth() * 1.5f), (int) (getHeight() * 1.5f), true);
            bindView.rlResult.setVisibility(View.VISIBLE);

            bindView.tvShare.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) bindView.ivResultImg.getLayoutParams();
            // Only the width is set, 1.5 times the dp width of the subtype, the same factor used
            // on the preview.
            lp2.width = ScanUtils.dpToPxInt(getWidthDp() * 1.5);
            bindView.ivResultImg.setLayoutParams(lp2);
            Glide.with(this).load(bitmap).into(bindView.ivResultImg);

            EventLogger.logEvent("app_id_photo_result_page_show");
        } catch (Throwable ignore) {
        }
    }

    /**
     * Runs off the main thread through handleImg. It overwrites the photo at path with a copy at
     * most 1500 px wide, so that smaller file is what the mask request and every later blend read.
     */
    private void processImage() {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        float  scale  = 1.0f;
        if (bitmap.getWidth() > 1500) {
            // Example: a 3000×4000 photo gives scale 2.0 and becomes 1500×2000. Photos 1500 px
            // wide or less keep scale 1.0 but are still re-encoded.
            scale = bitmap.getWidth() * 1.0f / 1500f;
        }
        Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale), (int) (bitmap.getHeight() / scale), true);
        BitmapUtils.saveAsJpeg(bitmap1, path);
        BitmapUtils.recycleQuietly(bitmap);
        BitmapUtils.recycleQuietly(bitmap1);

        // On success the callback must find a readable mask in alphaFile. The colour click
        // handlers read the same file later.
        ApiService.createAlphaMask(path, alphaFile.getAbsolutePath(), success -> {
            if (success) {
                Bitmap origin = BitmapFactory.decodeFile(path);
                Bitmap temp   = BitmapFactory.decodeFile(alphaFile.getAbsolutePath());
                // "#4bc0f3" is colors.get(0), so this first blend is stored under key 0 and
                // matches the swatch whose tick is shown by default.
                Bitmap result = ImageBlender.blendBitmaps("#4bc0f3", origin, temp);
                bitmapMap.put(0, result);
                currKey = 0;
                BitmapUtils.recycleQuietly(origin);
                BitmapUtils.recycleQuietly(temp);

                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) bindView.ivPreview.getLayoutParams();
                lp2.width = ScanUtils.dpToPxInt(getWidthDp() * 1.5);
                bindView.ivPreview.setLayoutParams(lp2);
                Glide.with(PaperWorkResultActivity.this).load(result).into(bindView.ivPreview);
                // Stops the progress text, because the loading step is being hidden.
                handler.removeCallbacksAndMessages(null);
                bindView.rlStep1.setVisibility(View.GONE);
                bindView.rlStep2.setVisibility(View.VISIBLE);

                EventLogger.logEvent("app_id_photo_preview_page_show");
            } else {
                ToastUtils.show("处理失败，请重新拍摄");
            }
        });
    }

    /**
     * Returns the output width in px for the current subtype; getHeight returns the height for the
     * same subtype. Subtypes 1000003 and 1000004 share 389×566, and any subtype not listed gets
     * 259×377.
     */
    public int getWidth() {
        int w = 0;
        int subType = UseType.getSubType();
        if (subType == 1000000) {
            w = 295;
        } else if (subType == 1000001) {
            w = 413;
        } else if (subType == 1000002) {
            w = 259;
        } else if (subType == 1000003) {
            w = 389;
        } else if (subType == 1000004) {
            w = 389;
        } else {
            w = 259;
        }
        return w;
    }

    public int getHeight() {
        int h = 0;
        int subType = UseType.getSubType();
        if (subType == 1000000) {
            h = 413;
        } else if (subType == 1000001) {
            h = 579;
        } else if (subType == 1000002) {
            h = 377;
        } else if (subType == 1000003) {
            h = 566;
        } else if (subType == 1000004) {
            h = 566;
        } else {
            h = 377;
        }
        return h;
    }

    /**
     * Returns 1 for every subtype, whichever branch runs.
     */
    public int getScale() {
        int s = 1;
        int subType = UseType.getSubType();
        if (subType == 1000000) {
            s = 1;
        } else if (subType == 1000001) {
            s = 1;
        } else if (subType == 1000002) {
            s = 1;
        } else if (subType == 1000003) {
            s = 1;
        } else {
            s = 1;
        }
        return s;
    }

    /**
     * Uses the same px widths as getWidth, converted by ScanUtils.pxToDp. The preview and result
     * views use it, multiplied by 1.5, for their layout width.
     */
    public int getWidthDp() {
        int w = 0;
        int subType = UseType.getSubType();
        if (subType == 1000000) {
            w = ScanUtils.pxToDp(295);
        } else if (subType == 1000001) {
            w = ScanUtils.pxToDp(413);
        } else if (subType == 1000002) {
            w = ScanUtils.pxToDp(259);
        } else if (subType == 1000003) {
            w = ScanUtils.pxToDp(389);
        } else if (subType == 1000004) {
            w = ScanUtils.pxToDp(389);
        } else {
            w = ScanUtils.pxToDp(259);
        }
        return w;
    }

    /**
     * Gives the label used in the result file name. Subtypes not listed fall back to the last
     * label.
     */
    public String getType() {
        String w = "";
        int subType = UseType.getSubType();
        if (subType == 1000000) {
            w = "一寸";
        } else if (subType == 1000001) {
            w = "二寸";
        } else if (subType == 1000002) {
            w = "小一寸";
        } else if (subType == 1000003) {
            w = "计算机等级考试";
        } else if (subType == 1000004) {
            w = "大一寸";
        } else {
            w = "简历照";
        }
        return w;
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void handleImg() {
        // processImage decodes and scales bitmaps and makes a network call, so it is handed to
        // ThreadUtil rather than run in initView.
        ThreadUtil.execute(this::processImage);
    }

    private void onRetakeClick(View v) {
        // Opens the camera screen again and closes this one, leaving its cached bitmaps to be
        // recycled in onDestroy.
        startActivity(new Intent(App.context, PaperWorkCameraActivity.class));
        overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
        finish();
    }

    /**
     * Adds one 40×40 dp swatch per entry in colorBg, with a 26 dp gap before every swatch but the
     * first. The lists are appended to and not cleared, so the code expects this to run once, from
     * initView.
     */
    private void addColor() {
        bindView.llColorContain.removeAllViews();
        colorBg.add(R.drawable.paperwork_color_1);
        colorBg.add(R.drawable.paperwork_color_2);
        colorBg.add(R.drawable.paperwork_color_3);
        colorBg.add(R.drawable.paperwork_color_4);

        colors.add("#4bc0f3");
        colors.add("#cc1f17");
        colors.add("#ffffff");
        colors.add("#4e4e4e@#929292");
        for (int i = 0; i < colorBg.size(); i++) {
            View element = View.inflate(App.context, R.layout.item_color, null);
            ImageView color = element.findViewById(R.id.ivColor);
            color.setImageResource(colorBg.get(i));
            ImageView ivChoose = element.findViewById(R.id.ivChoose);
            // Index 2 is paired with "#ffffff", so its tick uses the grey icon instead of the
            // white one.
            if (i == 2) {
                ivChoose.setImageResource(R.drawable.tick_icon_certificate_grey);
            } else {
                ivChoose.setImageResource(R.drawable.tick_icon_certificate_white);
            }
            choose.add(ivChoose);

            // Only the first tick starts visible, matching currKey = 0 and the default blend.
            if (i == 0) {
                ivChoose.setVisibility(View.VISIBLE);
            } else {
                ivChoose.setVisibility(View.GONE);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScanUtils.dpToPxInt(40), ScanUtils.dpToPxInt(40));
            if (i != 0) {
                layoutParams.leftMargin = ScanUtils.dpToPxInt(26);
            }
            bindView.llColorContain.addView(element, layoutParams);

            // Copies i into a local the anonymous listener can capture, since the loop variable
            // changes on every pass.
            int index = i;
            element.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks every tick so that exactly one stays visible, the tapped one, and all
                    // others are hidden.
                    for (int j = 0; j < choose.size(); j++) {
                        if (index == j) {
                            currKey = index;
                            choose.get(j).setVisibility(View.VISIBLE);
                            Bitmap result;
                            if (bitmapMap.containsKey(index)) {
                                result = bitmapMap.get(index);
                            } else {
                                Bitmap origin = BitmapFactory.decodeFile(path);
                                Bitmap temp   = BitmapFactory.decodeFile(alphaFile.getAbsolutePath());
                                result = ImageBlender.blendBitmaps(colors.get(j), origin, temp);
                                bitmapMap.put(index, result);
                                BitmapUtils.recycleQuietly(origin);
                                BitmapUtils.recycleQuietly(temp);
                            }
                            Glide.with(PaperWorkResultActivity.this).load(result).into(bindView.ivPreview);
                        } else {
                            choose.get(j).setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initListener() {
        bindView.ivResultImg.setOnLongClickListener(this::onResultLongClick);
        bindView.rlRetake.setOnClickListener(this::onRetakeClick);
        bindView.rlRotateLeft.setOnClickListener(this::onRotateLeftClick);
        bindView.rlRotateRight.setOnClickListener(this::onRotateRightClick);
        bindView.rlSave.setOnClickListener(this::onSaveClick);
        bindView.ivClose.setOnClickListener(this::onCloseClick);
        bindView.tvNext.setOnClickListener(this::onNextClick);
        bindView.rlBuyVip.setOnClickListener(this::onBuyVipClick);
        bindView.tvShare.setOnClickListener(this::onShareClick);
    }

    /**
     * Writes the displayed image to photoPath before opening the album dialog, and opens the
     * dialog only if that write succeeded. Returning true consumes the long press.
     */
    private boolean onResultLongClick(View v) {
        Bitmap bitmap = BitmapUtils.getBitmapFromImageView(bindView.ivResultImg);
        if (BitmapUtils.saveAsJpeg(bitmap, photoPath)) {
            new Save2AlbumDialog(photoPath).show(getSupportFragmentManager(), "");
        }
        return true;
    }

    private void onRotateLeftClick(View v) {
        // Rotates whatever is displayed by -90°. Repeated taps build on each other, and each
        // quarter turn swaps width and height.
        Bitmap bitmap = BitmapUtils.getBitmapFromImageView(bindView.ivResultImg);

        Matrix matrix = new Matrix();
        matrix.postRotate(-90);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bindView.ivResultImg.setImageBitmap(rotatedBitmap);
    }

    private void onRotateRightClick(View v) {
        Bitmap bitmap = BitmapUtils.getBitmapFromImageView(bindView.ivResultImg);
        Matrix matrix = new Matrix();
        matrix.postRotate(90);

        // Same as the left rotation but +90°, so one left and one right tap bring back the first
        // orientation.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bindView.ivResultImg.setImageBitmap(rotatedBitmap);
    }

    @Override
    public void initView() {
        Glide.with(this).asGif().load(R.drawable.paperwork_loading).into(bindView.ivLoading);

        // Starts on the loading step, with the preview, result and share button hidden until
        // processing and showResult reveal them.
        bindView.rlStep1.setVisibility(View.VISIBLE);
        bindView.rlStep2.setVisibility(View.GONE);
        bindView.rlResult.setVisibility(View.GONE);
        bindView.tvShare.setVisibility(View.GONE);

        // The first message comes after 700 ms and sets the first of the three progress texts.
        handler.sendEmptyMessageDelayed(1, 700);
        addColor();
        // addColor runs before the background work starts, so the swatches and their lists exist
        // before the mask callback shows the preview.
        handleImg();
    }

    @Override
    public View layout() {
        EventLogger.logEvent("app_id_photo_make_page_show");
        // path is read and bindView is inflated here, and initView depends on both, so this has to
        // run before initView.
        path = getIntent().getStringExtra("path");
        bindView = ActivityPaperWorkResultBinding.inflate(getLayoutInflater());
        return bindView.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles every blended bitmap the user created. Any bitmap still shown in an ImageView
        // is recycled too, since the activity is going away.
        for (Map.Entry<Integer, Bitmap> item : bitmapMap.entrySet()) {
            BitmapUtils.recycleQuietly(item.getValue());
        }
        handler.removeCallbacksAndMessages(null);
    }
}
