/*
 * Runs an AR area-measuring screen. A presenter owns the placed anchors and tracking state, a
 * custom surface draws them, and this activity wires the add, undo, clear and close controls to
 * the presenter and then re-syncs the control styling and tip icon. init runs only after
 * PermissionUtils reports the permission, so lifecycle methods must tolerate a null presenter and
 * surface. Presenter and surface callbacks such as showPrompt, showResult and showTip are posted
 * through runOnUiThread, so they can arrive from any thread.
 */
package com.gp.arruler.detail;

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
import com.google.R;
import com.garvemex.arruler.ArAreaSurface;

import common.ruler.util.PermissionUtils;
import common.ruler.util.SnackBarUtils;
import common.ruler.ar.callback.ArRulerCallback;
import common.ruler.ar.presenter.ArRulerContract;
import lib.measure.core.presenter.ArRulerPresenter;
import app.util.EventLogger;

/**
 * Receives presenter callbacks through the constructor argument in init, and surface callbacks
 * through setArRulerCallBack.
 */
public class ArAreaActivity extends ArBaseActivity implements ArRulerContract.Callback, ArRulerCallback {


    private ArRulerPresenter mArRulerPresenter;
    private ArAreaSurface mShowArRulerSurface;
    private ImageView ivClose;
    private ImageView ivAdd;
    private ImageView ivDeleteAll;
    private ImageView ivPre;
    private ImageView ivTip;
    private TextView tvPre;
    private TextView tvDeleteAll;
    private TextView tvResult;
    private RelativeLayout rlResult;
    private TextView tvTipBottom;
    private LottieAnimationView lott;

    private LinearLayout llNoPlane;
    private LinearLayout llDeleteAll;
    private LinearLayout llPre;

    /**
     * Nothing here resets this to false. Once the first anchor is added or the prompt first hides,
     * the no-plane panel and animation stay suppressed for this activity instance.
     */
    private boolean isHide = false;
    /**
     * Written only in showPrompt. It stays false until the presenter first hides its prompt, and
     * it is forced false again while the surface reports a closed shape, which blocks onAddClick.
     */
    private boolean isCanClick = false;
    /**
     * Makes the func_enable stats event fire at most once per activity instance.
     */
    private boolean upEvent = true;


    private void showQuestionDialog(View view) {
        QuestionAreaDialog dialog = new QuestionAreaDialog();
        dialog.show(getSupportFragmentManager(), "");
    }


    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Call this after every anchor change. An empty anchor list dims the undo and delete-all icons
     * and gives their labels half-transparent white (alpha 0x80). Any anchor restores full white.
     * It reads the presenter, so it must only run after init.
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

    private void onUndoClick(View view) {
        EventLogger.logEvent("ar_area_measure_user_cancel");
        // The surface shares the presenter's anchor list, so refresh is needed to redraw it after
        // removing the last anchor.
        mArRulerPresenter.removeLast();
        mShowArRulerSurface.refresh();
        // The result panel is hidden only when the list becomes empty. Undoing one point of a
        // larger shape leaves the panel as it is.
        if (mArRulerPresenter.getAnchorList().isEmpty()) {
            rlResult.setVisibility(View.GONE);
        }
        check();
    }

    private void onAddClick(View view) {
        // A closed shape accepts no more points, so the user must clear everything first.
        if (mShowArRulerSurface.getIsClose()) {
            Toast.makeText(this, "请点击重置按钮", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both gates must pass: the presenter has hidden its prompt (isCanClick), and the surface
        // allows another point.
        if (isCanClick && mShowArRulerSurface.canAddPoint()) {
            if (!mShowArRulerSurface.getIsClose()) {
                // The start event is sent only for the first point of a measurement.
                if (mArRulerPresenter.getAnchorList().isEmpty()) {
                    EventLogger.logEvent("ar_area_measure_user_start");
                }
                isHide = true;
                llNoPlane.setVisibility(View.GONE);
                lott.cancelAnimation();
                mArRulerPresenter.addAnchor();
            }
        }
        check();
    }

    private void onDeleteAllClick(View view) {
        EventLogger.logEvent("ar_area_measure_user_delete");
        mArRulerPresenter.clearAll();
        mShowArRulerSurface.refresh();
        rlResult.setVisibility(View.GONE);
        check();
    }

    private void init() {
        // The presenter is created first so that its point, tap helper, anchor list and motion
        // event can be handed to the surface below.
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
        rlResult = findViewById(R.id.b5);
        tvResult = findViewById(R.id.l7);
        ivTip = findViewById(R.id.L2);
        tvTipBottom = findViewById(R.id.n7);
        lott = findViewById(R.id.g3);
        // The hint animation loops forever until onAddClick or showPrompt cancels it.
        lott.setRepeatMode(ValueAnimator.RESTART);
        lott.setRepeatCount(ValueAnimator.INFINITE);
        lott.setImageAssetsFolder("anim/images");
        lott.setAnimation("anim/data.json");
        lott.playAnimation();
        findViewById(R.id.K2).setOnClickListener(this::showQuestionDialog);

        mShowArRulerSurface.setPoint(mArRulerPresenter.getPoint());
        mShowArRulerSurface.setTapHelper(mArRulerPresenter.getTapHelper());
        // Both objects now hold the same anchor list, which is why later edits only need
        // refresh().
        mShowArRulerSurface.setAnchorList(mArRulerPresenter.getAnchorList());
        mShowArRulerSurface.setMotionEvent(mArRulerPresenter.getMotionEvent());
        mShowArRulerSurface.setArRulerCallBack(this);

        ivClose.setOnClickListener(this::onCloseClick);
        llPre.setOnClickListener(this::onUndoClick);
        ivAdd.setOnClickListener(this::onAddClick);
        llDeleteAll.setOnClickListener(this::onDeleteAllClick);

        check();
    }

    private void initPermission() {
        // Without the permission, the screen stays uninitialised until onRequestPermissionsResult
        // calls init.
        if (!PermissionUtils.hasPermission(this)) {
            PermissionUtils.requestPermission(this);
        } else {
            init();
        }
    }

    private void setResultText(String result) {
        EventLogger.logEvent("ar_area_measure_user_finish");
        tvResult.setText(result);
    }

    /**
     * Three icon states are possible: closed shape, no anchors, or some anchors. The icon shows
     * only when the bottom tip is hidden and the animation has stopped, so it never overlaps
     * either one.
     */
    private void updateTipIcon(boolean isClose, int anchors) {
        if (isClose) {
            ivTip.setImageResource(R.drawable.y2);
        } else {
            if (anchors == 0) {
                ivTip.setImageResource(R.drawable.w2);
            } else {
                ivTip.setImageResource(R.drawable.x2);
            }
        }

        if (tvTipBottom.getVisibility() != View.VISIBLE && !lott.isAnimating()) {
            ivTip.setVisibility(View.VISIBLE);
        } else {
            ivTip.setVisibility(View.GONE);
        }
    }

    private void showTip(boolean isClose, int anchors) {
        // Posting to the UI thread lets the surface and check call this from any thread.
        runOnUiThread(() -> updateTipIcon(isClose, anchors));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initPermission, because init looks up views by id.
        setContentView(R.layout.ar_gp_area);
        initPermission();
        EventLogger.logEvent("ar_area_measure_detail_page_show");
    }

    @Override

    public void onDestroy() {
        super.onDestroy();
        // The presenter stays null if permission was never granted, so there is nothing to
        // release.
        if (mArRulerPresenter != null) {
            mArRulerPresenter.destroy();
            mArRulerPresenter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The surface pauses before the presenter, and onResume reverses this order.
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.onPause();
        }
        if (mArRulerPresenter != null) {
            mArRulerPresenter.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty results
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            init();
        } else {
            // Every denial, including an interrupted request, closes the screen instead of asking
            // again.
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
    public void showPrompt(boolean show) {
        // The two-argument version ignores the text, so the empty string has no effect.
        showPrompt(show, "");
    }

    @Override
    public void showResult(String result, String detail) {

    }

    @Override
    public void showResult(String result) {
        // Every result update also sends the finish stats event.
        runOnUiThread(() -> setResultText(result));
    }

    @Override
    public void showSnackBar(String prompt) {
        SnackBarUtils.getInstance().show(this, prompt);
    }

    @Override
    @MainThread
    public void showToast(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPrompt(boolean show, String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While the plane prompt shows, taps cannot add anchors.
                isCanClick = !show;
                llNoPlane.setVisibility(show ? View.VISIBLE : View.GONE);
                if (!show) {
                    isHide = true;
                }
                rlResult.setVisibility(show ? View.GONE : View.VISIBLE);
                ivAdd.setImageResource(show ? R.drawable.N0 : R.drawable.M0);
                // After the first hide, the bottom text takes over prompting from the no-plane
                // panel and animation.
                if (isHide) {
                    llNoPlane.setVisibility(View.GONE);
                    lott.cancelAnimation();
                    tvTipBottom.setVisibility(show ? View.VISIBLE : View.GONE);
                    if (show) {
                        ivTip.setVisibility(View.GONE);
                    }
                    if (upEvent) {
                        upEvent = false;
                        EventLogger.logEvent("ar_area_measure_func_enable");
                    }
                }
                // check runs before the closed-shape override. For example, if the prompt hides
                // while a shape is closed, rlResult first turns visible, then stays visible, and
                // adding is disabled again with the prompt-state icon.
                check();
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
