package com.garvemex.arruler;

import android.content.Context;
import android.util.AttributeSet;

import common.ruler.ar.presenter.MeasurePresenter;

/**
 * Measures the area of an outline, complete once its first anchor is placed again.
 */
public class ArAreaSurface extends MeasureSurface {
    static final String UNIT = "㎡";

    public ArAreaSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean getIsClose() {
        return MeasurePresenter.isClosed(getAnchorList());
    }

    @Override
    protected String result() {
        return getIsClose() ? MeasurePresenter.number(MeasurePresenter.area(getAnchorList())) + UNIT : null;
    }

    public void clear() {
        refresh();
    }
}
