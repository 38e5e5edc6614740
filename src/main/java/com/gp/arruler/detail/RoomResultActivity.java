/*
 * Shows the result of a room area measurement and lets the user share or save it as a JPEG. Intent
 * extras chosen in initParams decide between two modes. In fresh-result mode the area digits are
 * drawn as images, and once the image container is laid out it is snapshotted into a cache file,
 * which is then displayed in place of the live view. In reopen mode an existing image at the given
 * path is shown and shared as is. Snapshots always go through getBitmapFromView and save2File, and
 * the cache file is deleted in onDestroy.
 */
package com.gp.arruler.detail;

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

import com.google.R;

import app.util.EventLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class RoomResultActivity extends ArBaseActivity {
  /**
   * True when reopening a saved result: time and number rows are hidden, the image comes from
   * path, Share sends that file directly and Save only closes the screen.
   */
  private boolean fromResult;
  private String path;
  private String areaResultString;
  private String areaUnitString;
  /**
   * Used both for the date label and inside saved file names, so names contain spaces and colons.
   */
  private final SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * Main-looper handler, so the delayed snapshot runs on the UI thread where views may be drawn.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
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
  /**
   * Cache location of the container snapshot; it is rewritten after layout and removed in
   * onDestroy.
   */
  private File room2dFile;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.F);
    // Must be set before initView, which decodes this path in fresh-result mode.
    room2dFile = new File(getExternalCacheDir(), "room_2d.jpeg");
    initParams();
    initView();
    initListener();
    EventLogger.logEvent("room_measure_result_show");
  }

  private void initParams() {
    areaResultString = getIntent().getStringExtra("areaResultString");
    areaUnitString = getIntent().getStringExtra("areaUnitString");
    path = getIntent().getStringExtra("path");
    fromResult = getIntent().getBooleanExtra("fromResult", false);
  }

  private void initView() {
    ivClose = findViewById(R.id.E2);
    llContain = findViewById(R.id.Z2);

    rlTopNum = findViewById(R.id.g5);
    tvUnit = findViewById(R.id.p7);
    llCount = findViewById(R.id.a3);
    rlImgContain = findViewById(R.id.a5);
    ivImg = findViewById(R.id.I2);
    rlTime = findViewById(R.id.e5);
    tvDate = findViewById(R.id.i7);
    rlRetake = findViewById(R.id.c5);
    rlShare = findViewById(R.id.d5);
    tvSave = findViewById(R.id.m7);

    // Both rows are hidden in reopen mode because the stored image already contains them.
    rlTime.setVisibility(fromResult ? View.GONE : View.VISIBLE);
    rlTopNum.setVisibility(fromResult ? View.GONE : View.VISIBLE);

    tvDate.setText(getNowDate());

    // In fresh-result mode this shows any snapshot already left in the cache file; the layout
    // listener below replaces it.
    Bitmap bitmap = BitmapFactory.decodeFile(fromResult ? path : room2dFile.getAbsolutePath());
    ivImg.setImageBitmap(bitmap);

    // Reopen mode skips the digit images, the unit text and the snapshot listener.
    if (fromResult) {
      return;
    }

    setCountResult(areaResultString);
    tvUnit.setText(areaUnitString);

    // Once the image container has a size, render it to the cached 2D room image after a short delay
    rlImgContain.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        int width = rlImgContain.getWidth();
        int height = rlImgContain.getHeight();
        // Layout passes can report zero size before measurement, and a zero-sized bitmap cannot be
        // created, so the listener waits for a real size.
        if (width <= 0 || height <= 0) {
          return;
        }
        // Removed before scheduling so later layout passes do not start more snapshots.
        rlImgContain.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        handler.postDelayed(this::saveRoomImage, 500);
      }

      private void saveRoomImage() {
        Bitmap b = getBitmapFromView(rlImgContain);
        // The image is swapped only if the write succeeded; otherwise the previous image stays.
        if (save2File(b, room2dFile.getAbsolutePath())) {
          ivImg.setImageBitmap(BitmapFactory.decodeFile(room2dFile.getAbsolutePath()));
        }
      }
    });

  }

  private void initListener() {
    ivClose.setOnClickListener(this::onCloseClick);
    rlRetake.setOnClickListener(this::onRetakeClick);
    rlShare.setOnClickListener(this::onShareClick);
    tvSave.setOnClickListener(this::onSaveClick);
  }

  private void onCloseClick(View v) {
    finish();
  }

  private void onRetakeClick(View v) {
    EventLogger.logEvent("room_measure_result_restart");
    finish();
    // finish only marks this screen to close, so the new measuring screen still starts.
    startActivity(new Intent(this, ArAreaRoomActivity.class));
  }

  private void onShareClick(View v) {
    EventLogger.logEvent("room_measure_result_share");
    // A saved result is shared from its own file. A fresh one snapshots the whole content layout
    // into a uniquely named cache JPEG, so earlier shares are not overwritten.
    if (fromResult) {
      shareImageFile(path);
    } else {
      Bitmap b = getBitmapFromView(llContain);
      String cachePath = new File(getExternalCacheDir(), UUID.randomUUID().toString() + ".jpeg").getAbsolutePath();
      if (save2File(b, cachePath)) {
        shareImageFile(cachePath);
      }
    }
  }

  private void onSaveClick(View v) {
    EventLogger.logEvent("room_measure_result_save");
    if (fromResult) {
      finish();
    } else {
      Bitmap b = getBitmapFromView(llContain);
      // Saved under arRoomFolder with the current timestamp in the name, so saving twice in the
      // same second replaces the first file.
      String cachePath = new File(getArRoomFolder(), "室内扫描 " + getNowDate() + ".jpeg").getAbsolutePath();
      if (save2File(b, cachePath)) {
        // On success this broadcast is sent before the screen closes; a toast is shown only on
        // failure.
        sendBroadcast(new Intent("arRoomSave"));
        finish();
      } else {
        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Replaces any existing file, creates missing parent folders and writes JPEG at quality 90. Any
   * Throwable is caught and only a false return reports it.
   */
  public boolean save2File(Bitmap b, String path) {
    try {
      File file = new File(path);
      if (file.exists()) {
        file.delete();
      }
      if (!file.getParentFile().exists()) {
        file.getParentFile().mkdirs();
      }

      try (FileOutputStream fOut = new FileOutputStream(file)) {
        if (!b.compress(Bitmap.CompressFormat.JPEG, 90, fOut)) {
          return false;
        }
        fOut.flush();
      }
      return true;
    } catch (Throwable throwable) {
      System.out.println("save2File err " + throwable.getMessage());
      return false;
    }
  }

  /**
   * Turns each character into one image in llCount, clearing old ones first. For "12.5", '1', '2'
   * and '5' get their digit drawables and '.' gets the fallback, giving four images.
   */
  private void setCountResult(String areaResultString) {
    llCount.removeAllViews();
    List<Integer> resList = new ArrayList<>();
    for (int i = 0; i < areaResultString.length(); i++) {
      char c = areaResultString.charAt(i);
      if (c == '0') {
        resList.add(R.drawable.a);
      } else if (c == '1') {
        resList.add(R.drawable.b);
      } else if (c == '2') {
        resList.add(R.drawable.c);
      } else if (c == '3') {
        resList.add(R.drawable.d);
      } else if (c == '4') {
        resList.add(R.drawable.e);
      } else if (c == '5') {
        resList.add(R.drawable.f);
      } else if (c == '6') {
        resList.add(R.drawable.g);
      } else if (c == '7') {
        resList.add(R.drawable.h);
      } else if (c == '8') {
        resList.add(R.drawable.i);
      } else if (c == '9') {
        resList.add(R.drawable.j);
      } else {
        resList.add(R.drawable.k);
      }
    }
    for (Integer i : resList) {
      ImageView imageView = new ImageView(this);
      imageView.setImageResource(i);
      // Width follows each drawable; height is fixed at 32 dp.
      LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(32));
      ly.gravity = Gravity.CENTER_VERTICAL;
      llCount.addView(imageView, ly);
    }
  }

  public int dp2px(int dp) {
    // Rounds to nearest pixel: 32 dp at density 2.75 gives 88.0 + 0.5 = 88.5, cast to 88.
    return (int) ((dp) * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }

  private void shareImageFile(String path) {
    if (TextUtils.isEmpty(path)) {
      return;
    }
    Intent intentShare = new Intent(Intent.ACTION_SEND);
    intentShare.setType("image/*");
    Uri uri;
    // From API 23 a content URI from FileProvider is used; older versions get a plain file URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      uri = FileProvider.getUriForFile(this, "com.aai.scanner.fileProvider", new File(path));
    } else {
      uri = Uri.fromFile(new File(path));
    }
    intentShare.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intentShare.putExtra(Intent.EXTRA_STREAM, uri);
    // Read permission is also granted to every app that can handle the send intent, so whichever
    // target is picked can open the URI.
    List<ResolveInfo> resInfoList = RoomResultActivity.this.getPackageManager().queryIntentActivities(intentShare, PackageManager.MATCH_DEFAULT_ONLY);
    for (ResolveInfo resolveInfo : resInfoList) {
      String packageName = resolveInfo.activityInfo.packageName;
      RoomResultActivity.this.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    startActivity(intentShare);
  }

  public File getAllFileRoot() {
    return getExternalFilesDir("allFiles");
  }

  /**
   * Creates the folder on first use, so callers can write into it directly.
   */
  public File getArRoomFolder() {
    File file = new File(getAllFileRoot(), "arRoomFolder");
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  public String getNowDate() {
    return format3.format(new Date(System.currentTimeMillis()));
  }

  private Bitmap getBitmapFromView(View view) {
    view.clearFocus();
    // Uses the view's current size, so it must be called after layout; ARGB_8888 keeps full
    // colour.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    view.draw(canvas);
    // Detaches the bitmap from the canvas before it is returned.
    canvas.setBitmap(null);
    return bitmap;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    handler.removeCallbacksAndMessages(null);
    // The snapshot is kept only while this screen lives.
    if (room2dFile.exists()) {
      room2dFile.delete();
    }
  }
}
