/*
 * Runs the AR volume-measuring screen. An ArRulerPresenter owns the point, tap helper, anchor list
 * and motion event, and init() hands these to an ArVolumeSurface, so both work from the
 * presenter's objects. Button clicks call presenter actions (add point, undo, clear all) and then
 * check(), which restyles the undo and delete buttons and asks the surface to refresh and pick a
 * tip image. The presenter and surface report back through showPrompt and showResult, which switch
 * to the main thread with runOnUiThread. init() runs only after the permission check passes, so
 * the lifecycle methods guard against null fields.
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
import com.airbnb.lottie.LottieDrawable;
import com.google.R;
import com.garvemex.arruler.ArVolumeSurface;

import app.util.EventLogger;
import common.ruler.ar.callback.ArRulerCallback;
import common.ruler.ar.presenter.ArRulerContract;
import lib.measure.core.presenter.ArRulerPresenter;
import common.ruler.util.PermissionUtils;
import common.ruler.util.SnackBarUtils;

/**
 * Acts both as the presenter's view and as the surface's callback, so prompts and results from
 * either side land here.
 */
public class ArVolumeActivity extends ArBaseActivity implements ArRulerContract.Callback, ArRulerCallback {

    /**
     * Stays null until init() runs, which happens only once permission is held.
     */
    private ArRulerPresenter mArRulerPresenter;
    private ArVolumeSurface mShowArRulerSurface;


    private RelativeLayout rlResult;
    private TextView tvPre;
    private TextView tvDeleteAll;
    private ImageView ivPre;

    private ImageView ivDeleteAll;

    private ImageView ivAdd;

    private TextView tvResult, tvTipBottom;


    private LinearLayout llNoPlane;
    private LottieAnimationView lott;

    private LinearLayout llPre, llDeleteAll;

    private ImageView ivTip;

    private ImageView ivClose;

    /**
     * Becomes true once a point is added or a prompt reports false; from then on showPrompt keeps
     * the no-plane panel and its animation hidden.
     */
    private boolean isHide = false;
    /**
     * Gates onAddClick. It is true only while the last showPrompt had isShow false and no result
     * is on screen; a shown result sets it back to false.
     */
    private boolean isCanClick = false;

    /**
     * Makes the "volume_measure_func_enable" event fire at most once per activity instance.
     */
    private boolean upEvent = true;


    private void showQuestionArea(View view) {
        QuestionAreaDialog areaDialog = new QuestionAreaDialog();
        areaDialog.show(getSupportFragmentManager(), "");
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * With an empty anchor list, the undo and delete icons switch to their disabled images and
     * their labels to half-transparent white; otherwise both use full white. The tip image is then
     * chosen from the surface's closed state and anchor count.
     */
    private void check() {
        if (mArRulerPresenter.getAnchorList().size() == 0) {
            ivPre.setImageResource(R.drawable.B1);
            tvPre.setTextColor(Color.parseColor("#80ffffff"));
            ivDeleteAll.setImageResource(R.drawable.o1);
            tvDeleteAll.setTextColor(Color.parseColor("#80ffffff"));
        } else {
            ivPre.setImageResource(R.drawable.A1);
            tvPre.setTextColor(Color.parseColor("#ffffffff"));
            ivDeleteAll.setImageResource(R.drawable.m1);
            tvDeleteAll.setTextColor(Color.parseColor("#ffffffff"));
        }

        mShowArRulerSurface.refresh();
        showTip(mShowArRulerSurface.getIsClose(), mShowArRulerSurface.getAnchorListSize());
    }

    private void onCancelClick(View view) {
        EventLogger.logEvent("volume_measure_user_cancel");
        mArRulerPresenter.undo();
        check();
    }

    /**
     * Once the shape is closed, no more points are added. A click then only moves waitingResultTap to
     * resultVisible, and only once.
     */
    private void onAddClick(View view) {
        // Shape already closed: reveal the pending result instead of adding a point
        if (mShowArRulerSurface.getIsClose()) {
            if(mShowArRulerSurface.waitingResultTap){
                mShowArRulerSurface.waitingResultTap = false;
                mShowArRulerSurface.resultVisible = true;
            }

            return;
        }
        // A point is added only when prompts allow it and the surface reports it is ready. check()
        // still runs when nothing is added, so the buttons stay in step with the anchor list.
        if (isCanClick && mShowArRulerSurface.isReadyToMeasure() && !mShowArRulerSurface.getIsClose()) {
            EventLogger.logEvent("volume_measure_user_start");
            // Also stops the no-plane hint for good, because later showPrompt calls see isHide.
            isHide = true;
            llNoPlane.setVisibility(View.GONE);
            lott.cancelAnimation();
            mArRulerPresenter.addPoint();
        }
        check();
    }

    private void onDeleteClick(View view) {
        EventLogger.logEvent("volume_measure_user_delete");
        mArRulerPresenter.clearAll();
        check();
    }


    /**
     * The presenter must exist before the surface setters below, because they read its objects.
     */
    private void init() {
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
        // Loops without end; it stops only when onAddClick or showPrompt cancels it.
        lott.setRepeatMode(ValueAnimator.RESTART);
        lott.setRepeatCount(LottieDrawable.INFINITE);
        lott.setImageAssetsFolder("anim/images");
        lott.setAnimation("anim/data.json");

        lott.playAnimation();

        findViewById(R.id.K2).setOnClickListener(view -> showQuestionArea(view));

        mShowArRulerSurface.setPoint(mArRulerPresenter.getPoint());
        mShowArRulerSurface.setTapHelper(mArRulerPresenter.getTapHelper());
        mShowArRulerSurface.setAnchorList(mArRulerPresenter.getAnchorList());
        mShowArRulerSurface.setMotionEvent(mArRulerPresenter.getMotionEvent());
        mShowArRulerSurface.setArRulerCallBack(this);
        ivClose.setOnClickListener(view -> onCloseClick(view));

        llPre.setOnClickListener(view -> onCancelClick(view));

        ivAdd.setOnClickListener(view -> onAddClick(view));

        llDeleteAll.setOnClickListener(view -> onDeleteClick(view));
        // Sets the buttons and tip to match the anchor list before any click.
        check();
    }


    /**
     * Without permission, init() is deferred until onRequestPermissionsResult reports a grant.
     */
    private void initPermission() {
        if (PermissionUtils.hasPermission(this)) {
            init();
        } else {
            PermissionUtils.requestPermission(this);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.H);
        initPermission();
        EventLogger.logEvent("volume_measure_detail_page_show");
    }

    /**
     * The null checks cover the case where init() never ran because permission was not granted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mArRulerPresenter != null) {
            mArRulerPresenter.destroy();
            mArRulerPresenter.release();
        }
        if (mShowArRulerSurface != null) {
            mShowArRulerSurface.release();
        }
    }

    /**
     * Pauses the surface before the presenter, the reverse of onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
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
        // An empty result array counts as a denial. A denial closes the screen.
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


    }

    @Override
    public void showPrompt(boolean isShow) {
        showPrompt(isShow, "");
    }

    @Override
    public void showResult(String result) {
        // Results may arrive off the main thread, so the view updates are posted to it.
        runOnUiThread(() -> showResultText(result));
    }

    @Override
    public void showResult(String leftText, String rightText) {

    }


    @Override
    public void showSnackBar(String msg) {
        SnackBarUtils.getInstance().show(this, msg);
    }

    @Override
    @MainThread
    public void showToast(final String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPrompt(boolean isShow, String msg) {
        System.out.println("qglog showTip showPrompt isShow=" + isShow + " msg=" + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isCanClick = !isShow;
                llNoPlane.setVisibility(isShow ? View.VISIBLE : View.GONE);
                if (!isShow) {
                    isHide = true;
                }
                ivAdd.setImageResource(isShow ? R.drawable.N0 : R.drawable.M0);

                if (isHide) {
                    llNoPlane.setVisibility(View.GONE);
                    lott.cancelAnimation();

                    tvTipBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    // "close" hides the bottom tip whatever isShow says.
                    if (msg.equals("close")) {
                        tvTipBottom.setVisibility(View.GONE);
                    }
                    if (isShow) {
                        ivTip.setVisibility(View.GONE);
                    }
                    if (upEvent) {
                        upEvent = false;
                        EventLogger.logEvent("volume_measure_func_enable");
                    }


                }
                check();
                // A shown result overrides the click state and icon set above. For example, isShow
                // false with resultVisible true still ends with isCanClick false.
                if (mShowArRulerSurface.resultVisible) {
                    rlResult.setVisibility(View.VISIBLE);
                    isCanClick = false;
                    ivAdd.setImageResource(R.drawable.N0);
                    ivTip.setImageResource(R.drawable.y2);

                } else {
                    rlResult.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Must run on the main thread. It applies the same click block and images as the resultVisible
     * branch of showPrompt.
     */
    private void showResultText(String result) {
        EventLogger.logEvent("volume_measure_result_show");
        tvResult.setText(result);
        rlResult.setVisibility(View.VISIBLE);

        isCanClick = false;
        ivAdd.setImageResource(R.drawable.N0);
        ivTip.setImageResource(R.drawable.y2);
    }


    /**
     * A closed shape shows z2, or y2 once the result is shown. An open shape shows w2 with no
     * anchors and x2 otherwise.
     */
    private void showTip(boolean isClose, int anchorCount) {
        System.out.println("qglog showTip showTip  isClose=" + isClose);

        runOnUiThread(() -> {
            if (isClose) {
                ivTip.setImageResource(R.drawable.z2);
                System.out.println("qglog showTip 4 ");
                if (mShowArRulerSurface.resultVisible) {
                    ivTip.setImageResource(R.drawable.y2);
                    System.out.println("qglog showTip 3 ");
                }


            } else {

                if (anchorCount == 0) {
                    ivTip.setImageResource(R.drawable.w2);
                } else  {
                    ivTip.setImageResource(R.drawable.x2);
                } 
            }


            // The tip image is never shown while the bottom tip text is visible or the animation
            // is still running.
            if (tvTipBottom.getVisibility() == View.VISIBLE || lott.isAnimating()) {
                ivTip.setVisibility(View.GONE);
            } else {
                ivTip.setVisibility(View.VISIBLE);
            }
        });

    }

}
