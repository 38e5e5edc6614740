/*
 * Runs an AR area-measuring screen. After camera permission is granted, init() creates an
 * ArRulerPresenter and hands the presenter's point, tap helper, anchor list and motion event to an
 * ArAreaSurface view. The surface reports back through the ArRulerCallback methods. Button clicks
 * go to the presenter, and after each one check() restyles the undo and delete-all buttons and
 * picks the tip icon. showPrompt, showResult and showTip post their view work through
 * runOnUiThread, so they can be called from any thread. The lifecycle methods null-check the
 * presenter and surface because those fields stay null until permission is granted.
 */
package com.garvemex.arruler.detail;

import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.garvemex.arruler.ArAreaSurface;
import com.garvemex.arruler.R;

import app.util.EventLogger;
import common.ruler.util.PermissionUtils;
import common.ruler.util.SnackBarUtils;
import common.ruler.ar.callback.ArRulerCallback;
import common.ruler.ar.presenter.ArRulerContract;
import common.ruler.ar.presenter.ArRulerPresenter;

public class ArAreaActivity extends ArBaseActivity
        implements ArRulerContract.Callback, ArRulerCallback {
    private ArRulerPresenter mArRulerPresenter;
    private ArAreaSurface mShowArRulerSurface;
    private LinearLayout llPre, llDeleteAll;
    private RelativeLayout rlResult;
    private ImageView ivPre, ivDeleteAll, ivAdd, ivClose, ivTip;
    private TextView tvPre, tvDeleteAll, tvResult, tvTipBottom;
    private LottieAnimationView lott;
    private LinearLayout llNoPlane;
    /**
     * Once true, the no-plane hint and the Lottie animation are no longer shown again by
     * showPrompt. It is set on the first added point or the first time the prompt is hidden, and
     * nothing here sets it back to false.
     */
    private boolean isHide = false;
    /**
     * Gates adding points. It is false while the prompt is shown or the shape is closed.
     */
    private boolean isCanClick = false;
    /**
     * Makes the "ar_area_measure_func_enable" event fire at most once per activity instance.
     */
    private boolean upEvent = true;
    private void showQuestionDialog(View view) {
        QuestionAreaDialog questionDialogFragment = new QuestionAreaDialog();
        questionDialogFragment.show(getSupportFragmentManager(), "");
    }
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * The presenter changes the anchor list first and the surface is cleared afterwards, then
     * check() restyles the buttons for the new anchor count.
     */
    private void onUndoClick(View view) {
        EventLogger.logEvent("ar_area_measure_user_cancel");
        mArRulerPresenter.undo();
        mShowArRulerSurface.clear();
        check();
    }


    /**
     * With no anchors, the undo and delete-all labels are drawn in white at about 50% alpha (0x80
     * = 128 of 255), which marks them as inactive. With any anchors they switch to full white and
     * the other icons. The tip state is read from the surface, not the presenter.
     */
    private void check() {
        if (mArRulerPresenter.getAnchorList().size() == 0) {
            ivPre.setImageResource(R.drawable.B1);
            tvPre.setTextColor(Color.parseColor("#80ffffff"));
            ivDeleteAll.setImageResource(R.drawable.o1);
            tvDeleteAll.setTextColor(Color.parseColor("#80ffffff"));
        } else {
            ivPre.setImageResource(R.drawable.A1);
            tvPre.setTextColor(Color.WHITE);
            ivDeleteAll.setImageResource(R.drawable.m1);
            tvDeleteAll.setTextColor(Color.WHITE);
        }
        showTip(mShowArRulerSurface.getIsClose(), mShowArRulerSurface.getAnchorListSize());
    }

    private void onAddClick(View view) {
        // A closed shape refuses new points with a toast, and the method returns before check().
        if (mShowArRulerSurface.getIsClose()) {
            Toast.makeText(this, "请点击重置按钮", Toast.LENGTH_SHORT).show();
            return;
        }
        // The emptiness test runs before addPoint(), so the start event fires only for the first
        // point of a measurement.
        if (isCanClick && mShowArRulerSurface.canAddPoint() && !mShowArRulerSurface.getIsClose()) {
            if (mArRulerPresenter.getAnchorList().isEmpty()) {
                EventLogger.logEvent("ar_area_measure_user_start");
            }
            isHide = true;
            llNoPlane.setVisibility(View.GONE);
            lott.cancelAnimation();
            mArRulerPresenter.addPoint();
        }
        // Runs even when no point was added, so the styling stays in step with the current state.
        check();
    }

    /**
     * Euclidean distance between (show, hide) and (x, y). For example, (0, 0) to (3, 4) gives
     * sqrt(9 + 16) = 5.
     */
    private float getDistance(float show, float hide, float x, float y) {
        return (float) Math.sqrt((show - x) * (show - x) + (hide - y) * (hide - y));
    }

    private void onDeleteAllClick(View view) {
        EventLogger.logEvent("ar_area_measure_user_delete");
        mArRulerPresenter.deleteAll();
        mShowArRulerSurface.clear();
        check();
    }

    /**
     * The presenter must be created before the surface setters, because those setters receive
     * objects from the presenter's getters.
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
        rlResult = findViewById(R.id.K4);
        tvResult = findViewById(R.id.O6);
        ivTip = findViewById(R.id.v2);
        tvTipBottom = findViewById(R.id.Q6);
        lott = findViewById(R.id.Q2);
        // Loops the guidance animation until a point is added or the prompt hides it.
        lott.setRepeatMode(ValueAnimator.RESTART);
        lott.setRepeatCount(ValueAnimator.INFINITE);
        lott.setImageAssetsFolder("anim/images");
        lott.setAnimation("anim/data.json");
        lott.playAnimation();
        findViewById(R.id.u2).setOnClickListener(view -> showQuestionDialog(view));
        mShowArRulerSurface.setPoint(mArRulerPresenter.getPoint());
        mShowArRulerSurface.setTapHelper(mArRulerPresenter.getTapHelper());
        mShowArRulerSurface.setAnchorList(mArRulerPresenter.getAnchorList());
        mShowArRulerSurface.setMotionEvent(mArRulerPresenter.getMotionEvent());
        mShowArRulerSurface.setArRulerCallBack(this);
        ivClose.setOnClickListener(view -> onCloseClick(view));
        llPre.setOnClickListener(view -> onUndoClick(view));
        ivAdd.setOnClickListener(view ->onAddClick(view));
        llDeleteAll.setOnClickListener(view -> onDeleteAllClick(view));
        // Sets the initial styling for an empty anchor list.
        check();
    }

    private void initPermission() {
        if (!PermissionUtils.hasPermission(this)) {
            PermissionUtils.requestPermission(this);
        } else {
            init();
        }
    }

    private void setResultText(String text) {
        EventLogger.logEvent("ar_area_measure_user_finish");
        tvResult.setText(text);
    }

    /**
     * Icon priority is closed shape first, then no anchors, then in progress. The icon is hidden
     * whenever the bottom tip is visible or the animation is still running.
     */
    private void updateTipIcon(boolean isClose, int anchorSize) {
        if (isClose) {
            ivTip.setImageResource(R.drawable.x2);
        } else if (anchorSize == 0) {
            ivTip.setImageResource(R.drawable.v2);
        } else {
            ivTip.setImageResource(R.drawable.w2);
        }
        if (tvTipBottom.getVisibility() == View.VISIBLE || lott.isAnimating()) {
            ivTip.setVisibility(View.GONE);
        } else {
            ivTip.setVisibility(View.VISIBLE);
        }
    }

    private void showTip(boolean isClose, int anchorSize) {
        runOnUiThread(()-> updateTipIcon(isClose, anchorSize));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.C);
        // The page-show event is tracked whether or not permission is already held.
        initPermission();
        EventLogger.logEvent("ar_area_measure_detail_page_show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null if permission was never granted, since only init() assigns it.
        if (mArRulerPresenter != null) {
            mArRulerPresenter.stop();
            mArRulerPresenter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The surface is paused before the presenter, and onResume resumes them in the reverse
        // order.
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.onPause();
        }
        if (mArRulerPresenter != null) {
            mArRulerPresenter.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or empty result shows a short message and closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            init();
        } else {
            Toast.makeText(this, "需要相机权限才能测量", Toast.LENGTH_SHORT).show();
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
    }

    @Override
    public void showPrompt(boolean isShow) {
        // Forwards to the two-argument version with an empty text.
        showPrompt(isShow, "");
    }

    @Override
    public void showResult(String text, String other) {
    }

    @Override
    public void showResult(String text) {
        // Posts to the UI thread and also records the finish event each time a result arrives.
        runOnUiThread(()-> setResultText(text));
    }

    @Override
    public void showSnackBar(String text) {
        SnackBarUtils.getInstance().show(this, text);
    }

    @Override
    @MainThread
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPrompt(boolean isShow, String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While the prompt is shown, points cannot be added and the add button uses the N0
                // drawable.
                isCanClick = !isShow;
                llNoPlane.setVisibility(isShow ? View.VISIBLE : View.GONE);
                if (!isShow) {
                    isHide = true;
                }
                ivAdd.setImageResource(isShow ? R.drawable.N0 : R.drawable.M0);
                // After the first hide, the full-screen no-plane hint is replaced by the bottom
                // tip text, which is shown only while the prompt is active. The tip icon is hidden
                // at the same time so the two do not overlap.
                if (isHide) {
                    llNoPlane.setVisibility(View.GONE);
                    lott.cancelAnimation();
                    tvTipBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    if (isShow) {
                        ivTip.setVisibility(View.GONE);
                    }
                    if (upEvent) {
                        upEvent = false;
                        EventLogger.logEvent("ar_area_measure_func_enable");
                    }
                }
                check();
                // A closed shape overrides the prompt state. It shows the result panel and keeps
                // adding disabled even when isShow is false.
                if (mShowArRulerSurface.getIsClose()) {
                    rlResult.setVisibility(View.VISIBLE);
                    isCanClick = false;
                    ivAdd.setImageResource(R.drawable.N0);
                } else {
                    rlResult.setVisibility(View.GONE);
                }
            }
        });
    }
}
