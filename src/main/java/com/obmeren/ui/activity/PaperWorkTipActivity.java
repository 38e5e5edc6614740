/*
 * Shows the guide screen for taking an ID-style photo: a banner of sample images, plus a title and
 * print size chosen from UseType's sub-type, and buttons to shoot or pick from the gallery.
 * initType sets the scale field (crop height divided by width), which both routes pass on: to
 * PaperWorkCameraActivity directly, or to PaperWorkEditActivity after processing. A gallery image
 * is decoded, center-cropped to that ratio, resized, saved as JPEG and sent to ApiKt.runTask with
 * "body_segment". The returned mask is then blended over a white background, and the photo, mask
 * and blended file paths go to the edit screen.
 */
package com.obmeren.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.ActivityPaperWorkTipBinding;
import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ProcessDialog;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.api.ApiKt;
import app.prefs.UseType;
import app.util.ImageBlender;
import app.util.ScanUtils;
import app.util.FileStorage;
import app.util.EventLogger;
import app.util.BitmapUtils;
import app.util.ToastUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PaperWorkTipActivity extends BaseActivity {

    /**
     * Assigned in layout(); every other method reaches its views through it.
     */
    private ActivityPaperWorkTipBinding bindView;

    /**
     * Height-to-width ratio of the crop; stays 1.0 until initType overwrites it at the end of
     * initView.
     */
    private float scale = 1.0f;

    @Override
    public View layout() {
        return (bindView = ActivityPaperWorkTipBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public void initListener() {
        bindView.tvCamera.setOnClickListener(this::openCamera);
        bindView.tvAlbum.setOnClickListener(this::openAlbum);
        bindView.ivClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initView() {
        EventLogger.logEvent("profile_app_user_click_start");
        EventLogger.logEvent("profile_guide_page_show");
        List<Integer> datas = new ArrayList<>();
        datas.add(R.drawable.banner1_img_certificate);
        datas.add(R.drawable.banner2_img_certificate);
        datas.add(R.drawable.banner3_img_certificate);
        datas.add(R.drawable.banner4_img_certificate);
        datas.add(R.drawable.banner5_img_certificate);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bindView.banner.getLayoutParams();
        // Banner height is the screen width less 24dp, divided by 1.9239; e.g. a 1080 px wide
        // screen at density 3 gives (1080 - 72) / 1.9239 ≈ 523 px.
        layoutParams.height = (int) ((ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(24.0)) / 1.9239f);
        bindView.banner.setLayoutParams(layoutParams);
        bindView.banner.setAdapter(new BannerImageAdapter<Integer>(datas) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                // Each item is a drawable resource id, which Glide loads into the holder's image
                // view.
                Glide.with(holder.itemView).load(data).into(holder.imageView);
            }
        })
                .addBannerLifecycleObserver(this)
                .setIndicator(bindView.indicator, false);
        initType();
    }

    private void openCamera(View v) {
        EventLogger.logEvent("profile_user_take_photo");
        // Passes the current scale so the camera screen receives the ratio chosen in initType.
        startActivity(new Intent(App.context, PaperWorkCameraActivity.class).putExtra("scale", this.scale));
        overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
    }

    private void openAlbum(View v) {
        EventLogger.logEvent("profile_user_take_photo");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 666 is never compared in onActivityResult, which treats any result as a
        // gallery pick.
        startActivityForResult(intent, 666);
    }

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The dialog opens before the remaining checks, so every route below must close it: on
        // success, in fail(), or in the catch block.
        ProcessDialog.show(this, "正在处理");
        try {
            Uri uri = data.getData();
            String[] projection = {MediaStore.Images.Media.DATA};
            // Asks the media provider for the DATA column, the file-system path of the picked
            // image, which decodeFileToMaxSide then reads by path.
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            String path;
            try {
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndex(projection[0]));
            } finally {
                cursor.close();
            }
            // The cropped copy is written here, and this same path is decoded again as the blend
            // background and handed on as foregroundPath.
            String timmingOut = new File(FileStorage.getSrcDir(), FileStorage.getNextSrcImageName()).getAbsolutePath();
            Bitmap tBitmap = BitmapUtils.decodeFileToMaxSide(path, 2000);

            // Crop height is the screen height less four fixed amounts totalling 350dp; e.g. 2340
            // px at density 3 gives 2340 - 1050 = 1290 px, and with scale 1.4 the width is
            // (int)(1290 / 1.4) = 921 px.
            int resultHeight = ScanUtils.getScreenHeight()
                    - ScanUtils.dpToPxInt(90.0)
                    - ScanUtils.dpToPxInt(40.0)
                    - ScanUtils.dpToPxInt(150.0)
                    - ScanUtils.dpToPxInt(70.0);
            int resultWidth = (int) (resultHeight / scale);

            // cropCenter fixes the ratio from scale before scaleToWidth is applied with a width of
            // 1500.
            tBitmap = BitmapUtils.cropCenter(tBitmap, resultWidth, resultHeight);
            tBitmap = BitmapUtils.scaleToWidth(tBitmap, 1500);
            boolean save = BitmapUtils.saveAsJpeg(tBitmap, timmingOut);
            if (save) {
                List<String> params = new ArrayList<>();
                params.add("body_segment");

                // The activity only moves on inside resumeWith, so the progress dialog stays open
                // until runTask resumes this continuation.
                ApiKt.INSTANCE.runTask(params, new File(timmingOut),
                        new Continuation<String>() {
                            @NonNull
                            @Override
                            public CoroutineContext getContext() {
                                return EmptyCoroutineContext.INSTANCE;
                            }

                            // Receives the path of the segmentation mask, empty on failure
                            @Override
                            public void resumeWith(@NonNull Object o) {
                                String alphaPath = o.toString();
                                if (TextUtils.isEmpty(alphaPath)) {
                                    fail();
                                    return;
                                }
                                Bitmap alphaBitmap = BitmapFactory.decodeFile(alphaPath);
                                Bitmap bgBitmap = BitmapFactory.decodeFile(timmingOut);
                                // The mask from alphaPath is blended with the cropped photo over a
                                // white background given as a hex colour string.
                                Bitmap resultBitmap = ImageBlender.blendBitmaps("#FFFFFF", bgBitmap, alphaBitmap);
                                // A random UUID name gives each blended result its own temp file
                                // instead of overwriting an earlier one.
                                String resultPath = new File(FileStorage.getTempDir(), UUID.randomUUID() + ".jpeg").getAbsolutePath();
                                boolean save = BitmapUtils.saveAsJpeg(resultBitmap, resultPath);
                                if (save) {
                                    ProcessDialog.close();
                                    Intent intent = new Intent(App.context, PaperWorkEditActivity.class);
                                    intent.putExtra("foregroundPath", timmingOut);
                                    intent.putExtra("alphaPath", alphaPath);
                                    intent.putExtra("resultPath", resultPath);
                                    intent.putExtra("scale", scale);
                                    startActivity(intent);
                                    // finish removes this guide screen, so backing out of the edit
                                    // screen does not return here.
                                    finish();
                                } else {
                                    fail();
                                }
                            }
                        });

            } else {
                fail();
            }
        } catch (Exception e) {
            fail();
        }
    }

    /**
     * Shared failure exit: closes the dialog and shows a toast; used for an empty mask path and
     * for either failed JPEG save.
     */
    private void fail() {
        ProcessDialog.close();
        ToastUtils.show("处理失败");
    }

    private void initType() {
        // Known sub-types set a fixed title, scale and print size; any other reads title, size and
        // scale from the intent, with scale falling back to 1 when that extra is missing.
        int type = UseType.getSubType();
        // Default size, kept by sub-types 1000003 and 1000004, which set only the title and scale.
        String size = "33*48mm";
        if (type == 1000000) {
            bindView.tvTitle.setText("一寸");
            // scale equals the long side over the short side of the print size set beside it, e.g.
            // 33 / 25 = 1.32 here and 49 / 35 = 1.4 below.
            scale = 1.32f;
            size = "25*33mm";
        } else if (type == 1000001) {
            bindView.tvTitle.setText("二寸");
            scale = 1.4f;
            size = "35*49mm";
        } else if (type == 1000002) {
            bindView.tvTitle.setText("小一寸");
            scale = 1.4545455f;
            size = "22*32mm";
        } else if (type == 1000003) {
            bindView.tvTitle.setText("英语四六级考试");
            scale = 1.4545455f;
        } else if (type == 1000004) {
            bindView.tvTitle.setText("大一寸");
            scale = 1.4545455f;
        } else if (type == 1000005) {
            bindView.tvTitle.setText("简历照");
            scale = 1.4117647f;
            size = "34*48mm";
        } else {
            bindView.tvTitle.setText(getIntent().getStringExtra("title"));
            size = getIntent().getStringExtra("size");
            scale = getIntent().getFloatExtra("scale", 1f);
        }
        bindView.tvSize1.setText("冲印尺寸：" + size);
    }
}
