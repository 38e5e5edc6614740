/*
 * Runs an AR room-area measuring screen: once PermissionUtils reports the permission held or it is
 * granted, init wires an ArRulerPresenter to an ArAreaRoomSurface. It gives the surface the
 * presenter's point, tap helper, anchor lists and motion event, and maps bottom-bar taps to start,
 * stop, undo, clear and auto-close commands. The presenter and surface report back through the
 * callback methods, which update the no-plane overlay, how enabled each button looks, and the
 * tips. When the surface reports the outline closed, the anchors are projected onto the floor
 * plane and drawn as a 2D plan with edge lengths into a cached JPEG. RoomResultActivity is then
 * started with the last area strings from showResult, and this screen finishes.
 */
package com.gp.arruler.detail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import com.airbnb.lottie.LottieDrawable;
import com.google.R;
import com.google.ar.core.Pose;
import com.garvemex.arruler.ArAreaRoomSurface;

import common.ruler.util.PermissionUtils;
import common.ruler.util.SnackBarUtils;
import common.ruler.ar.callback.ArRulerCallback;
import lib.measure.core.model.RulerAnchor;
import common.ruler.ar.presenter.ArRulerContract;
import lib.measure.core.presenter.ArRulerPresenter;
import app.util.EventLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ArAreaRoomActivity extends ArBaseActivity implements ArRulerContract.Callback, ArRulerCallback {

    private ImageView ivPre, ivAdd, ivDeleteAll, ivClose, ivTip, ivCut, ivCutTip, ivAutoClose;
    private LinearLayout llPre, llDeleteAll, llAutoClose, llNoPlane, llCut;
    private ArAreaRoomSurface mShowArRulerSurface;
    private LottieAnimationView lottieView;
    private ArRulerPresenter mArRulerPresenter;
    /**
     * Latches to true once a plane is found or a point is added; after that, showPrompt keeps the
     * no-plane overlay hidden even if the prompt is shown again.
     */
    private boolean isHide = false;
    /**
     * True only while no prompt is shown and the outline is still open; add and stop taps are
     * ignored otherwise.
     */
    private boolean isCanClick = false;
    private TextView tvPre, tvDeleteAll, tvTipBottom, tvCut, tvAutoClose;
    /**
     * One-shot flag so the feature-enabled event is logged only the first time showPrompt runs
     * with isHide set.
     */
    private boolean upEvent = true;
    /**
     * Target of the plan image; while it exists, drawResultBitmap returns at once, so it also
     * marks that the result was already drawn.
     */
    private File room2dFile;
    /**
     * Bound to the main looper so the delayed tip hide runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Latest area text and unit from the presenter, forwarded to the result screen and reset to
     * empty on undo and clear.
     */
    private String areaResultString = "";
    private String areaUnitString = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed path in the app's external cache; onResume deletes it so each return to this
        // screen can produce a new plan.
        room2dFile = new File(getExternalCacheDir(), "room_2d.jpeg");

        setContentView(R.layout.E);
        // init runs only once the permission is held, so every view and presenter field stays null
        // until then.
        initPermission();
        EventLogger.logEvent("room_measure_detail_page_show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a denied permission, where init never ran.
        if (mArRulerPresenter != null) {
            mArRulerPresenter.release();
            mArRulerPresenter.destroy();
        }
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.release();
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // The surface pauses before the presenter, the reverse of the order used in onResume.
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.onPause();
        }
        if (mArRulerPresenter != null) {
            mArRulerPresenter.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked; a denial, or the empty array Android passes for a
        // cancelled request, closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            init();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mArRulerPresenter != null) {
            mArRulerPresenter.resume();
        }
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.onResume();
        }
        // Removing the old image re-enables drawResultBitmap, which returns early while the file
        // exists.
        if (room2dFile.exists()) {
            room2dFile.delete();
        }
    }

    /**
     * Overwrites path with a JPEG at quality 90, creating parent folders as needed; returns true
     * on success, and false after printing the message on any Throwable.
     */
    public boolean save2File(Bitmap bitmap, String path) {
        try {
            File f = new File(path);
            if (f.exists()) {
                f.delete();
            }
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }
            // try-with-resources closes the stream even when compress or flush throws.
            try (FileOutputStream fos = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            }
            return true;
        } catch (Throwable e) {
            System.out.println("save2File err " + e.getMessage());
        }
        return false;
    }

    /**
     * Only stores the strings; they are sent on when drawResultBitmap starts the result screen.
     */
    @Override
    public void showResult(String areaResultString, String areaUnitString) {
        this.areaResultString = areaResultString;
        this.areaUnitString = areaUnitString;
    }

    @Override
    public void showPrompt(boolean isShow) {
        showPrompt(isShow, "");
    }


    @Override
    public void showSnackBar(String hint) {
        SnackBarUtils.getInstance().show(this, hint);
    }

    /**
     * The caller must already be on the main thread, unlike showPrompt and showTip, which post
     * their work themselves.
     */
    @MainThread
    @Override
    public void showToast(String hint) {
        Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPrompt(boolean isShow, String promptStr) {
        // Posted with runOnUiThread because it touches views, so callers need not be on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isShow true means the no-plane prompt is up, so adding is blocked; isShow false
                // enables adding and latches isHide.
                isCanClick = !isShow;
                llNoPlane.setVisibility(isShow ? View.VISIBLE : View.GONE);
                if (!isShow) {
                    isHide = true;
                }
                ivAdd.setImageResource(isShow ? R.drawable.N0 : R.drawable.j1);
                // Once isHide is latched, the overlay and animation stay off and the bottom tip
                // text follows isShow instead, replacing the icon tip.
                if (isHide) {
                    llNoPlane.setVisibility(View.GONE);
                    lottieView.cancelAnimation();
                    tvTipBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    if (isShow) {
                        ivTip.setVisibility(View.GONE);
                    }
                    if (upEvent) {
                        upEvent = false;
                        EventLogger.logEvent("room_measure_func_enable");
                    }
                }
                check();
                // A closed outline overrides the states above: taps are blocked and the plan is
                // drawn, which starts the result screen and finishes this one.
                boolean isClose = mShowArRulerSurface.getIsClose();
                if (isClose) {
                    isCanClick = false;
                    ivAdd.setImageResource(R.drawable.N0);
                    drawResultBitmap();
                }
            }
        });
    }

    @Override
    public void showResult(String result) {
    }

    /**
     *使用View.onClick绑定进行的事件。
     */

    private void onHelpClick(View view) {
        new QuestionAreaDialog().show(getSupportFragmentManager(), "");
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Sets each button's look from the presenter's anchor count: with zero anchors, undo, clear
     * and cut get half-transparent white text; auto-close needs at least three anchors, matching
     * the size > 2 test in onAutoCloseClick.
     */
    private void check() {
        int size = mArRulerPresenter.getAnchorList().size();
        if (size == 0) {
            ivPre.setImageResource(R.drawable.B1);
            tvPre.setTextColor(Color.parseColor("#80ffffff"));
            ivDeleteAll.setImageResource(R.drawable.o1);
            tvDeleteAll.setTextColor(Color.parseColor("#80ffffff"));
            ivCut.setImageResource(R.drawable.X0);
            tvCut.setTextColor(Color.parseColor("#80ffffff"));
        } else {
            ivPre.setImageResource(R.drawable.A1);
            tvPre.setTextColor(Color.WHITE);
            ivDeleteAll.setImageResource(R.drawable.m1);
            tvDeleteAll.setTextColor(Color.WHITE);
            ivCut.setImageResource(R.drawable.W0);
            tvCut.setTextColor(Color.WHITE);
        }
        if (size <= 2) {
            ivAutoClose.setImageResource(R.drawable.i1);
            tvAutoClose.setTextColor(Color.parseColor("#80ffffff"));
        } else {
            ivAutoClose.setImageResource(R.drawable.h1);
            tvAutoClose.setTextColor(Color.WHITE);
        }
        // The tip uses the surface's own close state and list size rather than the presenter's
        // count.
        showTip(mShowArRulerSurface.getIsClose(), mShowArRulerSurface.getAnchorListSize());
    }

    /**
     * Renders the closed outline as a top-down plan, saves it to room2dFile, then opens the result
     * screen and finishes.
     */
    private void drawResultBitmap() {
        // Guards against drawing twice: the file exists after a successful save until onResume
        // deletes it.
        if (room2dFile.exists()) {
            return;
        }
        List<RulerAnchor> anchorList = mShowArRulerSurface.getAnchorList();
        // Bounding box of the anchors on the floor plane, using pose x and z and ignoring height
        // y.
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;

        for (int i = 0; i < anchorList.size(); i++) {
            final RulerAnchor rulerAnchor = anchorList.get(i);
            Pose pose = rulerAnchor.anchor.getPose();
            left = Math.min(left, pose.tx());
            top = Math.min(top, pose.tz());
            right = Math.max(right, pose.tx());
            bottom = Math.max(bottom, pose.tz());
        }

        float w = right - left;
        float h = bottom - top;

        // Width is fixed at 2000 px and height scales so both axes share one scale: plan width
        // carries the z span h, and plan height carries the x span w. For example, w = 4 m and h =
        // 2 m give v = 0.5 and a 2000 x 4000 bitmap; the inner 80% is 1600 x 3200 px, 800 px per
        // metre on both axes, with a 10% margin on each side.
        float maxWidth = 2000;
        float v = h / w;
        int maxHeight = (int) (maxWidth / v);

        int bitmapWidth = (int) (maxWidth * 0.8f);
        int bitmapHeight = (int) (maxHeight * 0.8f);

        Bitmap bitmap = Bitmap.createBitmap((int) maxWidth, (int) maxHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#F9F9FA"));

        List<PointF> anchorListF = new ArrayList<>();

        // Project anchors onto the floor plane, normalized to 0..1 (z -> x, flipped x -> y)
        for (int i = 0; i < anchorList.size(); i++) {
            Pose pose = anchorList.get(i).anchor.getPose();
            // For example, with w = 4 and h = 2, an anchor at x = left + 1, z = top + 2 maps to px
            // = 1.0 and py = 1 - 1/4 = 0.75.
            float px = pose.tz() - top;
            float py = pose.tx() - left;
            py = 1 - py / w;
            px = px / h;
            anchorListF.add(new PointF(px, py));
        }

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.parseColor("#565656"));
        p.setStrokeWidth(dp2px(4));
        p.setStyle(Paint.Style.STROKE);

        // Anchors form runs; isEnd marks the last point of a run, whose stroke is drawn at once,
        // and the next anchor starts a new subpath with moveTo.
        Path path = new Path();
        boolean isFirst = true;
        List<PointF> pointFS = new ArrayList<>();
        for (int i = 0; i < anchorList.size(); i++) {
            boolean isEnd = anchorList.get(i).isEnd;
            PointF point = anchorListF.get(i);
            // Places the normalised point inside the 10% margin; pointFS keeps these pixel
            // positions for the length labels.
            PointF p1 = new PointF(maxWidth * 0.1f + bitmapWidth * point.x, maxHeight * 0.1f + bitmapHeight * point.y);
            if (isFirst) {
                isFirst = false;
                path.reset();
                path.moveTo(p1.x, p1.y);
            } else {
                path.lineTo(p1.x, p1.y);
            }
            if (isEnd) {
                canvas.drawPath(path, p);
                isFirst = true;
            }
            pointFS.add(p1);
        }

        // Translucent fill of the whole outline, layered over the strokes already drawn.
        Bitmap innerBitmap = getInnerBitmap((int) maxWidth, (int) maxHeight, anchorList, anchorListF, bitmapWidth, bitmapHeight);
        canvas.drawBitmap(innerBitmap, 0, 0, null);

        // Strokes whatever subpath is left in path after the loop, so a final run without isEnd
        // still appears.
        canvas.drawPath(path, p);

        Paint p2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        p2.setColor(Color.parseColor("#2f2f2f"));
        float textSize = dp2px(15);
        p2.setTextSize(textSize);
        p2.setStyle(Paint.Style.FILL_AND_STROKE);

        // Labels each consecutive pair, skipping the step after an anchor with isEnd so separate
        // runs are not joined by a label.
        for (int i = 1; i < anchorList.size(); i++) {
            int pre = i - 1;
            final RulerAnchor t3FPre = anchorList.get(pre);
            final RulerAnchor t3FNext = anchorList.get(i);
            Pose pose1 = t3FPre.anchor.getPose();
            float[] p1 = new float[]{
                    pose1.tx(),
                    pose1.ty(),
                    pose1.tz(),
            };
            Pose pose2 = t3FNext.anchor.getPose();
            float[] p2s = new float[]{
                    pose2.tx(),
                    pose2.ty(),
                    pose2.tz(),
            };
            boolean isEnd = t3FPre.isEnd;
            if (!isEnd) {
                // The length is the full 3D distance including height, in metres, while the drawn
                // line uses only the floor projection.
                double len = Math.sqrt((double) (p1[0] - p2s[0]) * (p1[0] - p2s[0]) + (double) (p1[1] - p2s[1]) * (p1[1] - p2s[1]) + (double) (p1[2] - p2s[2]) * (p1[2] - p2s[2]));
                len = len * 100;
                DecimalFormat df = new DecimalFormat("0.00");
                String text = df.format(len) + "cm";
                // Shown in cm up to 100 and in m above that: 0.85 m gives 85.00cm, exactly 1 m
                // stays 100.00cm, and 2.5 m gives 2.50m.
                if (len > 100) {
                    text = df.format(len / 100f) + "m";
                }
                try {
                    PointF pointFS1 = pointFS.get(pre);
                    PointF pointFS2 = pointFS.get(i);
                    // The text is centred along the segment by starting (d - width)/2 pixels in,
                    // and lifted half the text size above the line; an exception here only drops
                    // that label.
                    float d = getDistance(pointFS1.x, pointFS1.y, pointFS2.x, pointFS2.y);
                    float width = p2.measureText(text);
                    path.reset();
                    path.moveTo(pointFS1.x, pointFS1.y);
                    path.lineTo(pointFS2.x, pointFS2.y);
                    try {
                        float hOffSize = -textSize / 2;
                        canvas.drawTextOnPath(text, path, (d - width) / 2, hOffSize, p2);
                    } catch (Throwable e) {
                    }
                } catch (Throwable e) {
                }
            }
        }


        // The result screen is opened whatever save2File returns.
        save2File(bitmap, room2dFile.getAbsolutePath());

        Intent intent = new Intent(this, RoomResultActivity.class);
        intent.putExtra("areaResultString", areaResultString);
        intent.putExtra("areaUnitString", areaUnitString);
        startActivity(intent);
        finish();
    }

    private void onPreClick(View view) {
        EventLogger.logEvent("room_measure_user_cancel");
        // The presenter undoes its last step, then the surface drops its drawn state, and the area
        // text is emptied until the presenter reports it again.
        mArRulerPresenter.undo();
        mShowArRulerSurface.clearAll();
        areaUnitString = "";
        areaResultString = "";
        check();
    }

    private void onAddClick(View view) {

        // A closed outline takes no more points; the toast asks the user to reset first.
        boolean isClose = mShowArRulerSurface.getIsClose();
        if (isClose) {
            Toast.makeText(this, "请点击重置按钮", Toast.LENGTH_SHORT).show();
            return;
        }
        // Adding needs a found plane (isCanClick), active tracking and an open outline.
        if (isCanClick && mShowArRulerSurface.isTracking() && !mShowArRulerSurface.getIsClose()) {
            EventLogger.logEvent("room_measure_user_start");
            // Adding hides the no-plane overlay for good, the same latch showPrompt sets.
            isHide = true;
            llNoPlane.setVisibility(View.GONE);
            lottieView.cancelAnimation();
            mArRulerPresenter.start();
        }
        check();
    }

    /**
     * Plain Euclidean distance in pixels, used to centre each label on its segment.
     */
    private float getDistance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        return distance;
    }

    /**
     * Fills one polygon through all anchors in order, ignoring isEnd, with the same pixel mapping
     * as drawResultBitmap; the fill closes the shape back to the first point.
     */
    private Bitmap getInnerBitmap(int w, int h, List<RulerAnchor> anchorList, List<PointF> anchorListF, int bitmapWidth, int bitmapHeight) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.parseColor("#7dDEDADB"));
        p.setStyle(Paint.Style.FILL_AND_STROKE);

        Path path = new Path();

        for (int i = 0; i < anchorList.size(); i++) {
            PointF point = anchorListF.get(i);
            PointF p1 = new PointF(w * 0.1f + bitmapWidth * point.x, h * 0.1f + bitmapHeight * point.y);
            if (i == 0) {
                path.moveTo(p1.x, p1.y);
            } else {
                path.lineTo(p1.x, p1.y);
            }
        }
        canvas.drawPath(path, p);
        return bitmap;
    }

    /**
     * Defaults to true, so the cut tip shows until setShowRootCutTip has stored false.
     */
    private boolean getShowRootCutTip() {
        return getSharedPreferences("arRoom", Context.MODE_PRIVATE).getBoolean("showRootCutTip", true);
    }

    private void onStopClick(View view) {
        // Stopping is ignored once the outline is closed; otherwise it also needs a found plane
        // and active tracking.
        if (mShowArRulerSurface.getIsClose()) return;
        if (isCanClick && mShowArRulerSurface.isTracking()) {
            EventLogger.logEvent("room_measure_user_stop");
            mArRulerPresenter.stop();
        }
        check();
    }

    private void init() {
        // The presenter is built first because the surface is given its point, tap helper, anchor
        // lists and motion event below.
        mArRulerPresenter = new ArRulerPresenter(this);
        mShowArRulerSurface = findViewById(R.id.i2);

        llPre = findViewById(R.id.f3);
        ivPre = findViewById(R.id.J2);
        tvPre = findViewById(R.id.k7);

        llDeleteAll = findViewById(R.id.c3);
        ivDeleteAll = findViewById(R.id.H2);
        tvDeleteAll = findViewById(R.id.j7);

        ivAdd = findViewById(R.id.C2);
        llNoPlane = findViewById(R.id.e3);
        ivClose = findViewById(R.id.E2);
        ivTip = findViewById(R.id.L2);
        tvTipBottom = findViewById(R.id.n7);

        llCut = findViewById(R.id.b3);
        ivCut = findViewById(R.id.F2);
        ivCutTip = findViewById(R.id.G2);
        tvCut = findViewById(R.id.h7);

        llAutoClose = findViewById(R.id.X2);
        ivAutoClose = findViewById(R.id.D2);
        tvAutoClose = findViewById(R.id.f7);

        lottieView = findViewById(R.id.g3);
        // Loops the no-plane animation until showPrompt or an add tap cancels it.
        lottieView.setRepeatMode(LottieDrawable.RESTART);
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.setImageAssetsFolder("anim/images");
        lottieView.setAnimation("anim/data.json");
        lottieView.playAnimation();

        findViewById(R.id.K2).setOnClickListener(this::onHelpClick);
        mShowArRulerSurface.setPoint(mArRulerPresenter.getPoint());
        mShowArRulerSurface.setTapHelper(mArRulerPresenter.getTapHelper());
        mShowArRulerSurface.setAnchorList(mArRulerPresenter.getAnchorList());
        mShowArRulerSurface.setAnchorListTop(mArRulerPresenter.getAnchorListTop());
        mShowArRulerSurface.setMotionEvent(mArRulerPresenter.getMotionEvent());
        mShowArRulerSurface.setArRulerCallBack(this);
        ivClose.setOnClickListener(this::onCloseClick);
        llPre.setOnClickListener(this::onPreClick);
        ivAdd.setOnClickListener(this::onAddClick);
        llCut.setOnClickListener(this::onStopClick);
        llAutoClose.setOnClickListener(this::onAutoCloseClick);
        llDeleteAll.setOnClickListener(this::onDeleteAllClick);

        // Sets the initial dimmed button state before any anchor exists.
        check();
        if (getShowRootCutTip()) {
            showCutTip();
        }
    }

    private void initPermission() {
        // Both paths reach init: directly here, or through onRequestPermissionsResult after a
        // grant.
        if (!PermissionUtils.hasPermission(this)) {
            PermissionUtils.requestPermission(this);
        } else {
            init();
        }
    }

    private void onAutoCloseClick(View view) {
        if (mShowArRulerSurface.getIsClose()) return;
        // Auto-close needs at least three anchors to form an area.
        if (mArRulerPresenter.getAnchorList().size() > 2) {
            EventLogger.logEvent("room_measure_user_autoclose");
            EventLogger.logEvent("room_measure_user_finish");
            mShowArRulerSurface.autoClose();
        }
        check();
    }

    private void onDeleteAllClick(View view) {
        EventLogger.logEvent("room_measure_user_refresh");
        mArRulerPresenter.clear();
        mShowArRulerSurface.clearAll();
        areaUnitString = "";
        areaResultString = "";
        check();
    }

    /**
     * Converts dp to px with the system density, rounded to the nearest pixel: at density 2.625, 4
     * dp is 10.5 and becomes 11.
     */
    public int dp2px(int value) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    private void showTip(boolean isClose, int anchorSize) {
        // Posted to the UI thread, since check can run from within showPrompt's posted work or
        // from click handlers.
        runOnUiThread(() -> {
            // The icon reflects three states: closed outline, no anchors yet, or measuring in
            // progress.
            if (isClose) {
                ivTip.setImageResource(R.drawable.y2);
            } else {
                if (anchorSize == 0) {
                    ivTip.setImageResource(R.drawable.A2);
                } else {
                    ivTip.setImageResource(R.drawable.x2);
                }
            }
            // The icon tip gives way to the bottom tip text and to the running no-plane animation.
            if (tvTipBottom.getVisibility() == View.VISIBLE || lottieView.isAnimating()) {
                ivTip.setVisibility(View.GONE);
            } else {
                ivTip.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setShowRootCutTip() {
        final SharedPreferences.Editor edit = getSharedPreferences("arRoom", Context.MODE_PRIVATE).edit();
        // apply writes in the background, so the tip is marked as shown without blocking the UI.
        edit.putBoolean("showRootCutTip", false).apply();
    }

    private void showCutTip() {
        // Waits for a layout pass with a real size, since position and sizes read as zero before
        // layout.
        ViewTreeObserver vto = llCut.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = llCut.getWidth();
                int height = llCut.getHeight();
                if (width > 0 && height > 0) {
                    // The listener is removed on the first sized pass, so the tip is placed and
                    // shown once.
                    llCut.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] location = new int[2];
                    llCut.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    // The tip's left edge sits 38% of its width left of the cut button, clamped at
                    // 0, and its top 1.2 tip heights above the button. For a tip 100 px wide, x =
                    // 300 gives leftMargin 262, and x = 20 gives 0.
                    int paddingLeft = (int) (ivCutTip.getWidth() * 0.38);
                    int left = x > paddingLeft ? x - paddingLeft : 0;
                    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCutTip.getLayoutParams();
                    layoutParams.topMargin = (int) (y - ivCutTip.getHeight() * 1.2f);
                    layoutParams.leftMargin = left;
                    ivCutTip.setLayoutParams(layoutParams);
                    ivCutTip.setVisibility(View.VISIBLE);
                    // Marks the tip as shown so later launches skip it.
                    setShowRootCutTip();
                    // Hides after 3 s; INVISIBLE keeps the tip's layout space.
                    handler.postDelayed(() -> hideCutTip(), 3000);
                }
            }

            private void hideCutTip() {
                ivCutTip.setVisibility(View.INVISIBLE);
            }
        });
    }

}
