/*
 * Shows a room measurement result: the area drawn as digit images with its unit, a floor-plan
 * image, the current time, and buttons to close, retake, share or save. Launch extras are read
 * before views are bound, because initView picks visibility and image source from fromResult. For
 * a fresh result, the plan is read from a fixed cache file, then re-captured from the laid-out
 * image area. Sharing or saving renders the whole content container to a JPEG. A reopened result
 * shows, and shares, the image at path as it is.
 */
package com.garvemex.arruler.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.garvemex.arruler.R;

import app.util.EventLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class RoomResultActivity extends ArBaseActivity {
    private ImageView ivClose;
    private LinearLayout llContain;
    private RelativeLayout rlTopNum;
    private TextView tvUnit;
    private LinearLayout llCount;
    private RelativeLayout rlImgContain;
    private ImageView ivImg;
    private RelativeLayout rlTime;
    private TextView tvDate;
    private RelativeLayout rlRetake;
    private RelativeLayout rlShare;
    private TextView tvSave;

    private String areaResultString;
    private String areaUnitString;
    /**
     * Produces the timestamp shown in tvDate and built into saved file names, so saves in
     * different seconds get different names.
     */
    private final SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Fixed cache image path: it is decoded for display in fresh mode, overwritten by the layout
     * snapshot and deleted in onDestroy.
     */
    private File room2dFile;
    /**
     * Taken from the "fromResult" extra, false if absent; true hides the number header and time
     * row, shows the image at path and makes save simply close.
     */
    private boolean fromResult;
    private String path;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_result);
        // Must be assigned before initView, which decodes this file when fromResult is false.
        room2dFile = new File(getExternalCacheDir(), "room_2d.jpeg");
        initParams();
        initView();
        initListener();
        EventLogger.logEvent("room_measure_result_show");
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onRetakeClicked(View view) {
        EventLogger.logEvent("room_measure_result_restart");
        finish();
        startActivity(new Intent(this, ArAreaRoomActivity.class));
    }

    private void onShareClicked(View view) {
        EventLogger.logEvent("room_measure_result_share");
        // A reopened result already has an image file, so it is shared without rendering anything.
        if (fromResult) {
            shareImageFile(path);
        } else {
            // Captures digits, unit, image and date together at the container's current on-screen
            // size.
            Bitmap bitmapFromView = getBitmapFromView(llContain);
            // A random name gives each share its own cache file; if writing fails, nothing is
            // shared and no message is shown.
            String fileP = new File(getExternalCacheDir(), UUID.randomUUID().toString() + ".jpeg").getAbsolutePath();
            boolean b = save2File(bitmapFromView, fileP);
            if (b) {
                shareImageFile(fileP);
            }
        }
    }

    private void onSaveClicked(View view) {
        EventLogger.logEvent("room_measure_result_save");
        // A reopened result is already stored, so saving only closes the screen.
        if (fromResult) {
            finish();
        } else {
            Bitmap bitmapFromView = getBitmapFromView(llContain);
            // The name is a fixed prefix plus the current timestamp, inside arRoomFolder under the
            // app's external files directory.
            File file = new File(getArRoomFolder(), "室内扫描 " + getNowDate() + ".jpeg");
            boolean b = save2File(bitmapFromView, file.getAbsolutePath());
            if (b) {
                // The "arRoomSave" broadcast is sent only after a successful write; on failure the
                // screen stays open and shows a toast.
                sendBroadcast(new Intent("arRoomSave"));
                finish();
            } else {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, so the view must already be
     * laid out: a zero width or height makes createBitmap throw. Detaching the canvas afterwards
     * leaves the bitmap as the only result.
     */
    private Bitmap getBitmapFromView(View view) {
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * Bound to the main looper so the delayed snapshot runs on the UI thread, where views may be
     * drawn and updated.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private void initListener() {
        ivClose.setOnClickListener(this::onCloseClicked);
        rlRetake.setOnClickListener(this::onRetakeClicked);
        rlShare.setOnClickListener(this::onShareClicked);
        tvSave.setOnClickListener(this::onSaveClicked);
    }

    private void initParams() {
        // Any extra may be absent; areaResultString is used only when fromResult is false, and
        // setCountResult then needs it non-null.
        areaResultString = getIntent().getStringExtra("areaResultString");
        areaUnitString = getIntent().getStringExtra("areaUnitString");
        path = getIntent().getStringExtra("path");
        fromResult = getIntent().getBooleanExtra("fromResult", false);
    }

    private void initView() {
        ivClose = findViewById(R.id.iv_close);
        llContain = findViewById(R.id.ll_contain);
        rlTopNum = findViewById(R.id.rl_top_num);
        tvUnit = findViewById(R.id.tv_unit);
        llCount = findViewById(R.id.ll_count);
        rlImgContain = findViewById(R.id.rl_img_contain);
        ivImg = findViewById(R.id.iv_img);
        rlTime = findViewById(R.id.rl_time);
        tvDate = findViewById(R.id.tv_date);
        rlRetake = findViewById(R.id.rl_retake);
        rlShare = findViewById(R.id.rl_share);
        tvSave = findViewById(R.id.tv_save);
        rlTime.setVisibility(fromResult ? View.GONE : View.VISIBLE);
        rlTopNum.setVisibility(fromResult ? View.GONE : View.VISIBLE);
        tvDate.setText(getNowDate());
        Bitmap bitmap = BitmapFactory.decodeFile(fromResult ? path : room2dFile.getAbsolutePath());
        ivImg.setImageBitmap(bitmap);
        if (!fromResult) {
            setCountResult(areaResultString);
            tvUnit.setText(areaUnitString);
            // Once the image area is laid out, snapshot it into the cached room image
            rlImgContain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int w = rlImgContain.getWidth();
                    int h = rlImgContain.getHeight();
                    // Layout passes can report zero size before measuring finishes; waiting for
                    // positive dimensions avoids a failed bitmap, and removing the listener makes
                    // the snapshot happen once.
                    if (w > 0 && h > 0) {
                        rlImgContain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The capture is posted 500 ms later on the main thread instead of running
                        // inside the layout callback.
                        handler.postDelayed(this::saveRoomSnapshot, 500);
                    }
                }

                private void saveRoomSnapshot() {
                    Bitmap bitmapFromView = getBitmapFromView(rlImgContain);
                    // Overwrites room2dFile with the captured area and, only if that write
                    // succeeds, reloads it into ivImg so the screen shows the captured image.
                    boolean b = save2File(bitmapFromView, room2dFile.getAbsolutePath());
                    if (b) {
                        Bitmap bitmap = BitmapFactory.decodeFile(room2dFile.getAbsolutePath());
                        ivImg.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    // Shows each character of the area as a digit image
    private void setCountResult(String areaString) {
        llCount.removeAllViews();
        List<Integer> list = new ArrayList<>();
        // For "12.5" this yields num_1, num_2, num_dot, num_5; every non-digit character, not only
        // '.', maps to num_dot.
        for (int i = 0; i < areaString.length(); i++) {
            char c = areaString.charAt(i);
            if (c == '0') {
                list.add(R.drawable.num_0);
            } else if (c == '1') {
                list.add(R.drawable.num_1);
            } else if (c == '2') {
                list.add(R.drawable.num_2);
            } else if (c == '3') {
                list.add(R.drawable.num_3);
            } else if (c == '4') {
                list.add(R.drawable.num_4);
            } else if (c == '5') {
                list.add(R.drawable.num_5);
            } else if (c == '6') {
                list.add(R.drawable.num_6);
            } else if (c == '7') {
                list.add(R.drawable.num_7);
            } else if (c == '8') {
                list.add(R.drawable.num_8);
            } else if (c == '9') {
                list.add(R.drawable.num_9);
            } else {
                list.add(R.drawable.num_dot);
            }
        }
        for (Integer integer : list) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(integer);
            // Each digit image is 32 dp tall, with its width coming from the drawable.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(32));
            lp.gravity = Gravity.CENTER_VERTICAL;
            llCount.addView(imageView, lp);
        }
    }

    private void shareImageFile(String filePath) {
        // A null or empty path returns silently, so a reopened result without a path shares
        // nothing.
        if (TextUtils.isEmpty(filePath)) return;
        String authority = "com.aai.scanner" + ".fileProvider";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // From API 23 a content URI is built through FileProvider with a fixed authority; older
        // versions use a raw file URI.
        Uri contentUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? FileProvider.getUriForFile(RoomResultActivity.this, authority, new File(filePath)) : Uri.fromFile(new File(filePath));
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // Read access is also granted explicitly to every package that can handle the send intent,
        // besides the flag on the intent itself.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String pN = resolveInfo.activityInfo.packageName;
            grantUriPermission(pN, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(shareIntent);
    }

    public int dp2px(int dpVal) {
        // Rounds to the nearest pixel using the system display metrics: at density 2.75, 32 dp
        // gives 88.0 + 0.5, truncated to 88.
        return (int) (dpVal * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public File getAllFileRoot() {
        return getExternalFilesDir("allFiles");
    }

    public File getArRoomFolder() {
        // The folder is created on demand, and the result of mkdirs is not checked.
        File file = new File(getAllFileRoot(), "arRoomFolder");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public String getNowDate() {
        return format3.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Replaces any existing file, creates missing parent folders and writes a JPEG at quality 90.
     * Any Throwable is caught, its message printed, and false returned, so callers only branch on
     * the boolean.
     */
    public boolean save2File(Bitmap bitmap, String fileName) {
        boolean result = false;
        try {
            File newFile = new File(fileName);
            if (newFile.exists()) newFile.delete();
            if (!newFile.getParentFile().exists()) {
                newFile.getParentFile().mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(newFile)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    return false;
                }
                out.flush();
            }
            result = true;
        } catch (Throwable e) {
            System.out.println("save2File err " + e.getMessage());
            result = false;
        }
        return result;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Only the cached floor-plan snapshot is removed; saved and shared files stay on disk.
        if (room2dFile.exists()) {
            room2dFile.delete();
        }
    }
}
