/*
 * Runs the AR volume measurement screen. Once permission is granted, it builds a presenter and
 * hands that presenter's point, tap helper, anchor list and motion event to the surface view, so
 * both work on the same measurement state. Button taps go to presenter actions such as start,
 * cancel and deleteAll. Presenter and surface callbacks then update the toolbar, tip icon,
 * no-plane hint and result panel, with their view work posted through runOnUiThread. Nearly every
 * path ends in check(), which restyles the buttons from the anchor count and refreshes the surface
 * and tip icon.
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
import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.garvemex.arruler.ArVolumeSurface;
import com.garvemex.arruler.R;

import app.util.EventLogger;
import common.ruler.util.PermissionUtils;
import common.ruler.util.SnackBarUtils;
import common.ruler.ar.callback.ArRulerCallback;
import common.ruler.ar.presenter.ArRulerContract;
import common.ruler.ar.presenter.ArRulerPresenter;

public class ArVolumeActivity extends ArBaseActivity implements ArRulerContract.Callback, ArRulerCallback {

    private LinearLayout llPre;
    private ImageView ivPre;
    private TextView tvPre;
    private LinearLayout llDeleteAll;
    private ImageView ivDeleteAll;
    private TextView tvDeleteAll;
    private ImageView ivAdd;
    private LinearLayout llNoPlane;
    private ImageView ivClose;
    private RelativeLayout rlResult;
    private TextView tvResult;
    private TextView tvTipBottom;
    /**
     * Becomes true on the first start or the first showPrompt(false) and is never reset. From then
     * on showPrompt keeps the no-plane hint hidden and the animation stopped, and shows the bottom
     * tip text instead.
     */
    private boolean isHide = false;

    private ImageView ivTip;
    private LottieAnimationView lott;

    /**
     * True only after showPrompt(false) and until a result is shown or showPrompt(true) arrives.
     * It gates starting a measurement in onAddClick.
     */
    private boolean isCanClick = false;
    /**
     * Makes "volume_measure_func_enable" fire at most once per activity instance, on the first
     * showPrompt call after isHide is set.
     */
    private boolean upEvent = true;

    private void showQuestionDialog(View view) {
        new QuestionAreaDialog().show(getSupportFragmentManager(), "");
    }

    private void closeActivity(View view) {
        finish();
    }

    /**
     * With no anchors, the undo and delete-all controls get the dimmed icons and #80ffffff text,
     * which is white at 0x80 (about 50%) alpha. Otherwise they get full white.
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
        // The surface is refreshed before the tip is recomputed, so showTip reads the surface's
        // current closed state and anchor count.
        mShowArRulerSurface.refresh();
        showTip(mShowArRulerSurface.getIsClose(), mShowArRulerSurface.getAnchorListSize());
    }

    private void onCancelClick(View view) {
        EventLogger.logEvent("volume_measure_user_cancel");

        mArRulerPresenter.cancel();
        check();
    }

    private void onAddClick(View view) {
        // Once the shape is closed, a tap never starts a new measurement. If the surface is
        // waiting for a result tap, the tap only marks the result as visible.
        if (mShowArRulerSurface.getIsClose()) {
            if (mShowArRulerSurface.waitingResultTap) {
                mShowArRulerSurface.waitingResultTap = false;
                mShowArRulerSurface.resultVisible = true;
            }
            return;
        }

        // Starting needs a detected plane (isCanClick) and the surface's own canStart. Setting
        // isHide here keeps the no-plane hint and the animation off for good.
        if (isCanClick && mShowArRulerSurface.canStart() && !mShowArRulerSurface.getIsClose()) {
            EventLogger.logEvent("volume_measure_user_start");

            isHide = true;
            llNoPlane.setVisibility(View.GONE);
            lott.cancelAnimation();
            mArRulerPresenter.start();
        }
        // Runs even when the start was refused, so the button styles always match the anchor list.
        check();
    }

    private void onDeleteAllClick(View view) {
        EventLogger.logEvent("volume_measure_user_delete");
        mArRulerPresenter.deleteAll();
        check();
    }


    private ArRulerPresenter mArRulerPresenter;
    private ArVolumeSurface mShowArRulerSurface;

    /**
     * Must run only after permission is granted. Until then the presenter and surface fields stay
     * null, which the lifecycle methods check for.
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
        // The looping hint animation keeps ivTip hidden in updateTipIcon for as long as it is
        // running.
        lott.setRepeatMode(ValueAnimator.RESTART);
        lott.setRepeatCount(ValueAnimator.INFINITE);

        lott.setImageAssetsFolder("anim/images");
        lott.setAnimation("anim/data.json");

        lott.playAnimation();
        findViewById(R.id.u2).setOnClickListener(v -> showQuestionDialog(v));

        // The presenter is created first because these setters pass its objects to the surface,
        // and the two then share them.
        mShowArRulerSurface.setPoint(mArRulerPresenter.getPoint());
        mShowArRulerSurface.setTapHelper(mArRulerPresenter.getTapHelper());
        mShowArRulerSurface.setAnchorList(mArRulerPresenter.getAnchorList());
        mShowArRulerSurface.setMotionEvent(mArRulerPresenter.getMotionEvent());
        mShowArRulerSurface.setArRulerCallBack(this);

        ivClose.setOnClickListener(v -> closeActivity(v));
        llPre.setOnClickListener(v -> onCancelClick(v));
        ivAdd.setOnClickListener(v -> onAddClick(v));
        llDeleteAll.setOnClickListener(v -> onDeleteAllClick(v));

        check();
    }


    /**
     * A denial leads to onRequestPermissionsResult, which calls this again, so the request repeats
     * until it is granted or denied permanently.
     */
    private void initPermission() {
        if (!PermissionUtils.hasPermission(this)) {
            PermissionUtils.requestPermission(this);
        } else {
            init();
        }
    }


    @MainThread
    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackBar(String text) {
        SnackBarUtils.getInstance().show(this, text);
    }

    @Override
    public void showPrompt(boolean isShow) {
        showPrompt(isShow, "");
    }

    /**
     * Besides showing the value, this locks the add button (isCanClick false, disabled icon), so
     * another measurement cannot start while a result is on screen.
     */
    private void displayResult(String text) {
        EventLogger.logEvent("volume_measure_result_show");
        tvResult.setText(text);
        rlResult.setVisibility(View.VISIBLE);
        isCanClick = false;
        ivAdd.setImageResource(R.drawable.N0);
        ivTip.setImageResource(R.drawable.x2);
    }

    @Override
    public void showResult(String text) {
        runOnUiThread(() -> displayResult(text));
    }

    /**
     * A closed shape gets y2, or x2 once the result is visible. An open shape gets v2 with no
     * anchors and w2 otherwise. The icon is hidden whenever the bottom tip text or the animation
     * is showing, so only one hint is visible at a time.
     */
    private void updateTipIcon(boolean isClose, int anchorSize) {
        if (isClose) {
            ivTip.setImageResource(R.drawable.y2);
            System.out.println("qglog showTip 4 ");
            if (mShowArRulerSurface.resultVisible) {
                ivTip.setImageResource(R.drawable.x2);
                System.out.println("qglog showTip 3 ");
            }
        } else {
            if (anchorSize == 0) {
                ivTip.setImageResource(R.drawable.v2);
            } else {
                ivTip.setImageResource(R.drawable.w2);
            }
        }
        if (tvTipBottom.getVisibility() == View.VISIBLE || lott.isAnimating()) {
            ivTip.setVisibility(View.GONE);
        } else {
            ivTip.setVisibility(View.VISIBLE);
        }
    }

    private void showTip(boolean isClose, int anchorSize) {
        System.out.println("qglog showTip showTip  isClose=" + isClose);
        runOnUiThread(() -> updateTipIcon(isClose, anchorSize));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initPermission, because init looks up views with
        // findViewById.
        setContentView(R.layout.G);
        initPermission();
        EventLogger.logEvent("volume_measure_detail_page_show");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either field can be null if init never ran because permission was not granted.
        if (mArRulerPresenter != null) {
            mArRulerPresenter.stop();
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
            mArRulerPresenter.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A permanent denial closes the screen; any other
        // denial, or an empty result, requests permission again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            init();
        } else if (grantResults.length > 0 && permissions.length > 0
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            finish();
        } else {
            initPermission();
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

    /**
     * A true isShow means no usable plane, so the add button is disabled. Before isHide is set, it
     * shows the no-plane hint. After that, the hint stays hidden and the bottom tip text follows
     * isShow, except that msg "close" always hides the text. msg must be non-null because of
     * msg.equals; the one-argument overload passes "".
     */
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

                // The result panel is applied after check() and overrides the add and tip icons.
                // This way a prompt cannot re-enable starting while the surface's result is
                // visible.
                check();
                if (mShowArRulerSurface.resultVisible) {
                    rlResult.setVisibility(View.VISIBLE);
                    isCanClick = false;
                    ivAdd.setImageResource(R.drawable.N0);
                    ivTip.setImageResource(R.drawable.x2);
                } else {
                    rlResult.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showResult(String text, String extra) {
    }

}
