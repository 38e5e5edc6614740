/*
 * Runs an AR room-measuring screen: the user places floor anchors through a presenter, can break
 * the outline into separate runs with cut, can close it automatically, and undoes or clears
 * points, while the button states and tips follow the anchor count. The presenter and the
 * ArAreaRoomSurface are wired together in init(), and they report back through showPrompt and
 * showResult. When the surface reports a closed outline, showPrompt calls drawResultBitmap. That
 * method renders a top-down floor plan with length labels to a cached JPEG, passes the stored area
 * strings to RoomResultActivity, and finishes this screen.
 */
package com.garvemex.arruler.detail;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.huawei.hiar.ARPose;
import com.garvemex.arruler.ArAreaRoomSurface;
import com.garvemex.arruler.R;

import common.ruler.ar.callback.ArRulerCallback;
import common.ruler.ar.model.ArAnchor;
import common.ruler.ar.presenter.ArRulerContract;
import common.ruler.ar.presenter.ArRulerPresenter;
import common.ruler.util.PermissionUtils;
import common.ruler.util.SnackBarUtils;
import app.util.EventLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ArAreaRoomActivity extends ArBaseActivity implements ArRulerContract.Callback, ArRulerCallback {
    /**
     * Becomes true once a point is added or a plane is found, and stays true. After that,
     * showPrompt keeps the no-plane overlay hidden and shows the bottom tip text in its place.
     */
    private boolean isHide = false;
    /**
     * Mirrors the last showPrompt call: it is false while the prompt is shown, and it is forced to
     * false once the outline is closed. Adding and cutting points require it to be true.
     */
    private boolean isCanClick = false;
    private ImageView ivAdd;
    private ImageView ivAutoClose;
    private ImageView ivClose;
    private ImageView ivCut;
    private ImageView ivCutTip;
    private ImageView ivDeleteAll;
    private ImageView ivPre;
    private ImageView ivTip;
    private LinearLayout llAutoClose;
    private LinearLayout llCut;
    private LinearLayout llDeleteAll;
    private LinearLayout llNoPlane;
    private LinearLayout llPre;
    private LottieAnimationView lott;
    private ArRulerPresenter mArRulerPresenter;
    private ArAreaRoomSurface mShowArRulerSurface;
    private TextView tvAutoClose;
    private TextView tvCut;
    private TextView tvDeleteAll;
    private TextView tvPre;
    private TextView tvTipBottom;
    /**
     * Makes the "room_measure_func_enable" event fire only once per activity instance.
     */
    private boolean upEvent = true;
    /**
     * Set in onCreate, so it is non-null in every later callback. Whether the file exists acts as
     * a once-only guard for drawResultBitmap, and onResume deletes the file.
     */
    private File room2dFile;
    /**
     * Filled by showResult and forwarded to RoomResultActivity. Undo and clear-all reset it to
     * empty because the area no longer applies.
     */
    private String areaResultString = "";
    private String areaUnitString = "";

    /**
     * Bound to the main looper so the delayed hiding of the cut tip runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private void showQuestionDialog(View view) {
        new QuestionAreaDialog().show(getSupportFragmentManager(), "");
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Refreshes the buttons from the presenter's anchor count. With zero anchors, undo, clear-all
     * and cut are dimmed to semi-transparent white (#80ffffff); otherwise they are full white (-1
     * is 0xFFFFFFFF). Auto-close needs at least three anchors, matching the size > 2 test in
     * onAutoCloseClick.
     */
    private void check() {
        List<ArAnchor> anchors = this.mArRulerPresenter.getAnchorList();
        int size = anchors.size();
        if (size == 0) {
            this.ivPre.setImageResource(R.drawable.B1);
            this.tvPre.setTextColor(Color.parseColor("#80ffffff"));
            this.ivDeleteAll.setImageResource(R.drawable.o1);
            this.tvDeleteAll.setTextColor(Color.parseColor("#80ffffff"));
            this.ivCut.setImageResource(R.drawable.X0);
            this.tvCut.setTextColor(Color.parseColor("#80ffffff"));
        } else {
            this.ivPre.setImageResource(R.drawable.A1);
            this.tvPre.setTextColor(-1);
            this.ivDeleteAll.setImageResource(R.drawable.m1);
            this.tvDeleteAll.setTextColor(-1);
            this.ivCut.setImageResource(R.drawable.W0);
            this.tvCut.setTextColor(-1);
        }
        if (size <= 2) {
            this.ivAutoClose.setImageResource(R.drawable.i1);
            this.tvAutoClose.setTextColor(Color.parseColor("#80ffffff"));
        } else {
            this.ivAutoClose.setImageResource(R.drawable.h1);
            this.tvAutoClose.setTextColor(-1);
        }
        showTip(mShowArRulerSurface.getIsClose(), mShowArRulerSurface.getAnchorListSize());
    }


    /**
     * Does nothing if the JPEG already exists, because showPrompt can call this repeatedly while
     * the outline stays closed. The bounding box is taken over pose x and z only (the floor
     * plane), and height is ignored.
     */
    private void drawResultBitmap(){
        if (room2dFile.exists()){
            return;
        }
        List<ArAnchor> anchorList = mShowArRulerSurface.getAnchorList();

        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;

        for (int i = 0; i < anchorList.size(); i++) {
            ARPose pose = anchorList.get(i).anchor.getPose();
            minX = Math.min(minX, pose.tx());
            minY = Math.min(minY, pose.tz());
            maxX = Math.max(maxX, pose.tx());
            maxY = Math.max(maxY, pose.tz());
        }

        final float sourceWidth = maxX - minX;
        final float sourceHeight = maxY - minY;

        int resultWidth = 2000;
        // Equals 2000 * sourceWidth / sourceHeight because bitmap x follows z and bitmap y follows
        // x, which keeps the aspect ratio. For example, an x range of 4 m and a z range of 2 m
        // give a 2000 by 4000 bitmap. A longer plan narrows instead, so a 10 m by 0.5 m corridor
        // gives 200 by 4000, and a plan with no extent on one axis is 1 px across it.
        int resultHeight = Math.max(1, (int) (resultWidth / (sourceHeight / sourceWidth)));
        if (resultHeight > 4000) {
            resultWidth = Math.max(1, (int) (4000 * sourceHeight / sourceWidth));
            resultHeight = 4000;
        }

        // The plan fills the inner 80 percent of the bitmap, and the 0.1 offsets below leave a 10
        // percent margin on each side.
        int innerWidth = (int) (resultWidth * 0.8f);
        int innerHeight = (int) (resultHeight * 0.8f);

        Bitmap bitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#F9F9FA"));

        // normalize floor positions: z runs along the bitmap's x axis, x (inverted) along its y axis
         List<PointF> listPointF = new ArrayList<>();
        for (int i = 0; i < anchorList.size(); i++) {
            ARPose pose = anchorList.get(i).anchor.getPose();
            float tz = pose.tz() - minY;
            // Flips x so that the smallest x lands at the bottom. With the 4 m by 2 m example, an
            // anchor at minX and minZ normalizes to (0, 1) and is placed at pixel (200, 3600).
            float tx = 1.0f - (pose.tx() - minX) / sourceWidth;
            listPointF.add(new PointF(tz / sourceHeight, tx));
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#565656"));
        paint.setStrokeWidth(dp2px(4));
        paint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        boolean isNew = true;
        List<PointF> pointFList = new ArrayList<>();
        // Builds the outline one run at a time. An anchor flagged isBreak ends the current run,
        // which is stroked right away, and the next anchor starts a fresh subpath with reset and
        // moveTo. The pixel positions are kept in pointFList for the labels.
        for (int i = 0; i < anchorList.size(); i++) {
           boolean isBreak =  anchorList.get(i).isBreak;
            PointF pointF = listPointF.get(i);
            final PointF point = new PointF(resultWidth * 0.1f + innerWidth * pointF.x, resultHeight * 0.1f + innerHeight * pointF.y);
            if (isNew) {
                isNew = false;
                path.reset();
                path.moveTo(point.x, point.y);
            }else {
                path.lineTo(point.x, point.y);
            }
            if (isBreak){
                canvas.drawPath(path,paint);
                isNew = true;
            }
            pointFList.add(point);
        }
        // The translucent fill is composited over the runs that are already stroked. The last,
        // unterminated run is stroked afterwards, so it lies on top of the fill.
        Bitmap innerBitmap = getInnerBitmap(resultWidth, resultHeight, anchorList,listPointF,innerWidth,innerHeight);
        canvas.drawBitmap(innerBitmap, 0, 0, null);
        canvas.drawPath(path,paint);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#2f2f2f"));
        float textSize = dp2px(15);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Labels each segment with its true 3D length. Pose units are metres, and multiplying by
        // 100 gives centimetres. A segment that starts right after a break anchor gets no label
        // because no line joins the two anchors.
        for (int i = 1; i < anchorList.size(); i++) {
            final ARPose poseOld = anchorList.get(i - 1).anchor.getPose();
            final ARPose pose = anchorList.get(i).anchor.getPose();
            if (anchorList.get(i-1).isBreak){
                continue;
            }
            double dx = poseOld.tx() - pose.tx();
            double dy = poseOld.ty() - pose.ty();
            double dz = poseOld.tz() - pose.tz();
            double dis = Math.sqrt(dx * dx + dy * dy + dz * dz) * 100;
            DecimalFormat format1 = new DecimalFormat("0.00");
            String distanceText = format1.format(dis) + "cm";
            // Values above 100 cm switch to metres: 250 cm gives "2.50m", while 85.3 cm stays
            // "85.30cm".
            if (dis > 100) {
                distanceText = format1.format(dis / 100) + "m";
            }
            try {
                final PointF pointF1 = pointFList.get(i - 1);
                final PointF pointF2 = pointFList.get(i );
                final float distance = getDistance(pointF1.x,pointF1.y,pointF2.x,pointF2.y);
                // Reuses the outline path, which is already stroked, as a single-segment baseline.
                // A horizontal offset of (pixel length minus text width) / 2 centres the label,
                // and a vertical offset of -textSize / 2 lifts it off the line.
                path.reset();
                path.moveTo(pointF1.x, pointF1.y);
                path.lineTo(pointF2.x, pointF2.y);
                float x = (distance - textPaint.measureText(distanceText)) / 2;
                float y  = -( textSize/2 );
                canvas.drawTextOnPath(distanceText, path, x, y, textPaint);
            } catch (Throwable e){
                // a label that cannot be drawn is skipped
            }
        }
        // The result screen is started only after the JPEG is written. This activity then
        // finishes, so the AR session is released in onDestroy.
        save2File(bitmap, room2dFile.getAbsolutePath());
        Intent intent = new Intent(ArAreaRoomActivity.this,RoomResultActivity.class);
        intent.putExtra("areaResultString",areaResultString);
        intent.putExtra("areaUnitString",areaUnitString);
        startActivity(intent);
        finish();
    }

    /**
     * Removes the last anchor, reopens the outline on the surface and discards the area, because
     * the polygon has changed.
     */
    private void onCancelClick(View view) {
        EventLogger.logEvent("room_measure_user_cancel");
        mArRulerPresenter.removeLast();
        mShowArRulerSurface.resetState();
        areaUnitString = "";
        areaResultString = "";
        check();
    }

    /**
     * When the outline is closed, a toast is shown and nothing is added. Otherwise a point is
     * added only while a plane is available (isCanClick) and the surface accepts another point.
     * check() runs in every case so the buttons track the result.
     */
    private void onStartClick(View view) {
        if (mShowArRulerSurface.getIsClose()) {
            Toast.makeText(ArAreaRoomActivity.this,"请点击重置按钮",Toast.LENGTH_SHORT).show();
            return;
        }
        if (isCanClick && mShowArRulerSurface.canAddPoint() && !mShowArRulerSurface.getIsClose()) {
            EventLogger.logEvent("room_measure_user_start");
            isHide = true;
            llNoPlane.setVisibility(View.GONE);
            lott.cancelAnimation();
            mArRulerPresenter.addPoint();
        }
        check();
    }

    private float getDistance(float x1, float y1,float x2,float y2) {
        return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    /**
     * Returns a transparent bitmap the same size as the result, with every anchor joined into a
     * single filled polygon. Breaks are ignored here. The fill style closes the contour
     * implicitly, so no explicit close is needed. The point mapping must match the one in
     * drawResultBitmap so the fill lines up with the outline.
     */
    private Bitmap getInnerBitmap(int resultWidth, int resultHeight, List<ArAnchor> anchorList, List<PointF> listPointF, int innerWidth, int innerHeight) {
        Bitmap bitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#7dDEDADB"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        Path path = new Path();
        for (int i = 0; i < anchorList.size(); i++) {
            PointF pointF = listPointF.get(i);
            final PointF point = new PointF(resultWidth * 0.1f + innerWidth * pointF.x, resultHeight * 0.1f + innerHeight * pointF.y);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            }else {
                path.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(path,paint);
        return bitmap;
    }

    /**
     * Defaults to true, so the cut tip appears until setShowRootCutTip records that it has been
     * shown.
     */
    private boolean getShowRootCutTip() {
        return getSharedPreferences("arRoom", 0).getBoolean("showRootCutTip", true);
    }

    /**
     * Ends the current run of the outline through the presenter. This uses the same plane and
     * capacity conditions as adding a point, and it is ignored once the outline is closed.
     */
    private void onStopClick(View view) {
        if (mShowArRulerSurface.getIsClose()) {
            return;
        }
        if (isCanClick && mShowArRulerSurface.canAddPoint()) {
            EventLogger.logEvent("room_measure_user_stop");
            mArRulerPresenter.cut();
        }
        check();
    }

    /**
     * Runs only after the permission is granted. The surface receives the presenter's point, tap
     * helper, anchor lists and motion event so both work on the same measurement input, and it
     * reports back through setArRulerCallBack(this). The fields stay null until this runs, which
     * is why the lifecycle methods check for null.
     */
    private void init() {
        mArRulerPresenter = new ArRulerPresenter(this);
        mShowArRulerSurface = findViewById(R.id.U1);
        llPre = findViewById(R.id.P2);
        ivPre = findViewById(R.id.t2);
        tvPre = findViewById(R.id.N6);
        llDeleteAll = findViewById(R.id.M2);
        ivDeleteAll = findViewById(R.id.r2);
        tvDeleteAll = findViewById(R.id.M6);
        ivAdd = findViewById(R.id.m2);
        llNoPlane = findViewById(R.id.O2);
        ivClose = findViewById(R.id.o2);
        ivTip = findViewById(R.id.v2);
        tvTipBottom = findViewById(R.id.Q6);
        llCut = findViewById(R.id.L2);
        ivCut = findViewById(R.id.p2);
        ivCutTip = findViewById(R.id.q2);
        tvCut = findViewById(R.id.K6);
        llAutoClose = findViewById(R.id.H2);
        ivAutoClose = findViewById(R.id.n2);
        tvAutoClose = findViewById(R.id.I6);
        lott = findViewById(R.id.Q2);
        lott.setRepeatMode(1);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the hint animation loops until a
        // plane or the first point cancels it.
        lott.setRepeatCount(-1);
        lott.setImageAssetsFolder("anim/images");
        lott.setAnimation("anim/data.json");
        lott.playAnimation();
        findViewById(R.id.u2).setOnClickListener(v -> showQuestionDialog(v));
        mShowArRulerSurface.setPoint(mArRulerPresenter.getPoint());
        mShowArRulerSurface.setTapHelper(mArRulerPresenter.getTapHelper());
        mShowArRulerSurface.setAnchorList(mArRulerPresenter.getAnchorList());
        mShowArRulerSurface.setAnchorListTop(mArRulerPresenter.getAnchorListTop());
        mShowArRulerSurface.setMotionEvent(mArRulerPresenter.getMotionEvent());

        mShowArRulerSurface.setArRulerCallBack(this);
        ivClose.setOnClickListener(v -> onCloseClick(v));
        llPre.setOnClickListener(v -> onCancelClick(v));
        ivAdd.setOnClickListener(v -> onStartClick(v));
        llCut.setOnClickListener(v -> onStopClick(v));
        llAutoClose.setOnClickListener(v -> onAutoCloseClick(v));
        llDeleteAll.setOnClickListener(v -> onDeleteAllClick(v));
        check();
        if (getShowRootCutTip()) {
            showCutTip();
        }
    }

    private void initPermission() {
        // Requests the permission once; a denial in onRequestPermissionsResult closes the screen.
        if (!PermissionUtils.hasPermission(this)) {
            PermissionUtils.requestPermission(this);
        } else {
            init();
        }
    }

    private void onAutoCloseClick(View view) {
        if (mShowArRulerSurface.getIsClose()) {
            return;
        }
        // Closing needs at least three anchors to form a polygon. The surface's closed state then
        // drives drawResultBitmap through showPrompt.
        if (mArRulerPresenter.getAnchorList().size() > 2) {
            EventLogger.logEvent("room_measure_user_autoclose");
            EventLogger.logEvent("room_measure_user_finish");
            mShowArRulerSurface.autoClose();
        }
        check();
    }

    private void onDeleteAllClick(View view) {
        EventLogger.logEvent("room_measure_user_refresh");
        mArRulerPresenter.clearAll();
        mShowArRulerSurface.resetState();
        areaUnitString = "";
        areaResultString = "";
        check();
    }

    /**
     * Picks the tip icon for three states: closed, no anchors, or in progress. The icon is hidden
     * while the bottom text or the hint animation already occupies that area.
     */
    private void updateTipIcon(boolean isClose, int anchorCount) {
        if (isClose) {
            ivTip.setImageResource(R.drawable.x2);
        } else if (anchorCount == 0) {
            ivTip.setImageResource(R.drawable.z2);
        } else {
            ivTip.setImageResource(R.drawable.w2);
        }
        if (tvTipBottom.getVisibility() == View.VISIBLE || lott.isAnimating()) {
            ivTip.setVisibility(View.GONE);
        } else {
            ivTip.setVisibility(View.VISIBLE);
        }
    }

    private void setShowRootCutTip() {
        getSharedPreferences("arRoom", 0).edit().putBoolean("showRootCutTip", false).apply();
    }

    /**
     * Positions the cut tip once the layout is measured. The listener waits for a non-zero size of
     * llCut and then removes itself, so it runs only once.
     */
    private void showCutTip() {
        llCut.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private void hideCutTip() {
                ivCutTip.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onGlobalLayout() {
                int width = llCut.getWidth();
                int height = llCut.getHeight();
                if (width > 0 && height > 0) {
                    llCut.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] screenLocationArray = new int[2];
                    llCut.getLocationOnScreen(screenLocationArray);
                    int locationX = screenLocationArray[0];
                    int locationY = screenLocationArray[1];
                    // Shifts the tip left by 38 percent of its width, clamped at 0, and places it
                    // 1.2 tip-heights above llCut's top edge on screen.
                    int marginLeft = (int) (ivCutTip.getWidth() * 0.38);
                    if (locationX > marginLeft) {
                        locationX -= marginLeft;
                    } else {
                        locationX = 0;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCutTip.getLayoutParams();
                    layoutParams.topMargin = (int) (locationY - ivCutTip.getHeight() * 1.2f);
                    layoutParams.leftMargin = locationX;
                    ivCutTip.setLayoutParams(layoutParams);
                    ivCutTip.setVisibility(View.VISIBLE);
                    // Stores the flag at the moment the tip is shown, so it appears only on the
                    // first launch. It is hidden again after 3000 ms through the main-looper
                    // handler.
                    setShowRootCutTip();
                    handler.postDelayed(() -> hideCutTip(), 3000);
                }
            }
        });
    }

    /**
     * Posts the update to the UI thread, so check() and the callbacks can call this from any
     * thread.
     */
    private void showTip(boolean isClose, int anchorCount) {
        runOnUiThread(() -> {
            updateTipIcon(isClose, anchorCount);
        });
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 15 dp gives 41.25 + 0.5, which truncates to 41
     * px.
     */
    public int dp2px(int dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.D);
        // Fixed name in the external cache, so each result overwrites the previous one.
        room2dFile = new File(getExternalCacheDir(), "room_2d.jpeg");
        initPermission();
        EventLogger.logEvent("room_measure_detail_page_show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both objects are null if init never ran because the permission was not granted.
        if (mArRulerPresenter != null) {
            mArRulerPresenter.onDestroy();
            mArRulerPresenter.release();
        }
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.onPause();
        }
        if (mArRulerPresenter != null) {
            mArRulerPresenter.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is PackageManager.PERMISSION_GRANTED, and only the first result is checked. A denial
        // closes the screen.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            init();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mArRulerPresenter != null) {
            mArRulerPresenter.onResume();
        }
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.onResume();
        }
        // Clears the previous result so that returning to this screen lets drawResultBitmap render
        // again.
        if (room2dFile.exists()){
            room2dFile.delete();
        }
    }

    /**
     * Replaces any existing file and creates the missing parent directories before writing a
     * quality-90 JPEG. It returns false on any failure instead of throwing.
     */
    public boolean save2File(Bitmap bitmap, String absolutePath) {
        try {
            File file = new File(absolutePath);
            if (file.exists()) {
                file.delete();
            }
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            }
            return true;
        } catch (Throwable th) {
            System.out.println("save2File err " + th.getMessage());
            return false;
        }
    }

    @Override
    public void showPrompt(boolean show) {
            showPrompt(show,"");
    }

    @Override
    public void showResult(String result) {
    }


    @Override
    public void showResult(String areaResultString, String areaUnitString) {
        this.areaResultString = areaResultString;
        this.areaUnitString = areaUnitString;
    }

    @Override
    public void showSnackBar(String str) {
        SnackBarUtils.getInstance().show(this, str);
    }

    @Override
    @MainThread
    public void showToast(String msg) {
        Toast.makeText(ArAreaRoomActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPrompt(boolean show,String result){
        // Everything runs on the UI thread. When show is true (prompt up), input is disabled and
        // the add button switches icon. Once isHide is set, the overlay stays hidden and only the
        // bottom text toggles.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ArAreaRoomActivity.this.isCanClick = !show;
                llNoPlane.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    isHide = true;
                }
                ivAdd.setImageResource(show ? R.drawable.N0 : R.drawable.j1);
                if (isHide) {
                    llNoPlane.setVisibility(View.GONE);
                    lott.cancelAnimation();
                    tvTipBottom.setVisibility(show ? View.VISIBLE : View.GONE);
                    if (show) {
                        ivTip.setVisibility(View.GONE);
                    }
                    if (upEvent) {
                        upEvent = false;
                        EventLogger.logEvent("room_measure_func_enable");
                    }
                }
                check();

                // A closed outline overrides the plane state: input stays disabled and the plan is
                // rendered. The file-existence check in drawResultBitmap keeps repeated prompts
                // from rendering it again.
                if (mShowArRulerSurface.getIsClose()) {
                    isCanClick = false;
                    ivAdd.setImageResource(R.drawable.N0);
                    drawResultBitmap();
                }
            }
        });
    }
}
