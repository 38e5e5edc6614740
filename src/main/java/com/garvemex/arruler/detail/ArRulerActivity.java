/*
 * Connects the distance ruler's parts once the permission that PermissionUtils checks is granted,
 * either in onCreate or later in onRequestPermissionsResult. init builds the presenter and hands
 * its point array, tap helper, anchor list and motion event to the surface, which uses them on
 * every frame and calls back here to show prompts and results. Lifecycle calls are passed on to
 * both the presenter and the surface, and they are skipped entirely while init has not yet run.
 */
package com.garvemex.arruler.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.garvemex.arruler.MeasureSurface;
import com.garvemex.arruler.R;

import common.ruler.ar.callback.ArRulerCallback;
import common.ruler.ar.presenter.ArRulerContract;
import common.ruler.ar.presenter.ArRulerPresenter;
import common.ruler.ar.presenter.MeasurePresenter;
import common.ruler.util.PermissionUtils;
import common.ruler.util.SnackBarUtils;

/**
 * The AR distance ruler: points are placed one after another where the camera is aimed, and the
 * length of the last segment is shown. Undo removes the last point, clear all of them.
 */
public class ArRulerActivity extends ArBaseActivity implements ArRulerContract.Callback, ArRulerCallback {
    private MeasurePresenter<?> presenter;
    private MeasureSurface surface;
    private View llNoPlane;
    private View rlResult;
    private TextView tvResult;

    /** The engine the ruler measures with. */
    protected MeasurePresenter<?> newPresenter() {
        // Called once, from init; a subclass overrides this to measure with another presenter and
        // keeps everything else.
        return new ArRulerPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ar_ruler);
        // Without the permission, presenter stays null, so onResume, onPause and onDestroy do
        // nothing until init runs.
        if (PermissionUtils.hasPermission(this)) {
            init();
        } else {
            PermissionUtils.requestPermission(this);
        }
    }

    private void init() {
        presenter = newPresenter();
        surface = findViewById(R.id.U1);
        llNoPlane = findViewById(R.id.O2);
        rlResult = findViewById(R.id.K4);
        tvResult = findViewById(R.id.O6);
        // The surface stores these objects as given; each frame it writes the aimed point into the
        // point array and reads the anchor list.
        surface.setPoint(presenter.getPoint());
        surface.setTapHelper(presenter.getTapHelper());
        surface.setAnchorList(presenter.getAnchorList());
        // This also moves the event to the surface's centre; before layout that centre is 0,0, and
        // onSizeChanged sets it again.
        surface.setMotionEvent(presenter.getMotionEvent());
        surface.setArRulerCallBack(this);
        findViewById(R.id.o2).setOnClickListener(v -> finish());
        // A point is added only while canAddPoint holds, that is, while a hit lies under the
        // surface's centre.
        findViewById(R.id.m2).setOnClickListener(v -> {
            if (surface.canAddPoint()) {
                presenter.addPoint();
            }
        });
        findViewById(R.id.P2).setOnClickListener(v -> {
            presenter.undo();
            // The list is read after undo; fewer than two anchors leave no segment, so undoing
            // from 2 anchors to 1 hides the result.
            rlResult.setVisibility(presenter.getAnchorList().size() < 2 ? View.GONE : View.VISIBLE);
        });
        findViewById(R.id.M2).setOnClickListener(v -> {
            presenter.clearAll();
            rlResult.setVisibility(View.GONE);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is PERMISSION_GRANTED, and only the first result is checked; an empty array from a
        // cancelled request ends the screen.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            init();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // The presenter resumes first because surface.onResume runs a frame at once, and that
            // frame calls the presenter's tap helper.
            presenter.resume();
            surface.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            // The surface's frame loop stops before the presenter pauses, so no queued frame
            // reaches a paused presenter.
            surface.onPause();
            presenter.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            surface.release();
            presenter.release();
        }
    }

    @Override
    public void showPrompt(boolean show) {
        showPrompt(show, "");
    }

    @Override
    public void showPrompt(boolean show, String msg) {
        llNoPlane.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showResult(String result) {
        tvResult.setText(result);
        rlResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(String result, String unit) {
    }

    @Override
    public void showSnackBar(String text) {
        SnackBarUtils.getInstance().show(this, text);
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
