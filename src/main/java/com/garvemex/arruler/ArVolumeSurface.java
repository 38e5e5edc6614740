package com.garvemex.arruler;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DecimalFormat;

import common.ruler.ar.presenter.MeasurePresenter;

/**
 * Measures a box from four anchors: two ends of its length, the far end of its width, a corner of
 * its top. Once complete, the result panel waits for a tap on the add button (waitingResultTap)
 * before it stays shown (resultVisible).
 */
public class ArVolumeSurface extends MeasureSurface {
    public boolean waitingResultTap;
    public boolean resultVisible;

    public ArVolumeSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean getIsClose() {
        return getAnchorListSize() >= 4;
    }

    @Override
    protected String result() {
        return getIsClose() ? new DecimalFormat("0.000").format(MeasurePresenter.volume(getAnchorList())) + "m³" : null;
    }

    @Override
    public void refresh() {
        if (!getIsClose()) {
            waitingResultTap = false;
            resultVisible = false;
        } else if (!resultVisible) {
            waitingResultTap = true;
        }
        super.refresh();
    }

    public boolean canStart() {
        return canAddPoint();
    }

    public boolean isReadyToMeasure() {
        return canAddPoint();
    }
}
