package com.garvemex.arruler;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import common.ruler.ar.presenter.MeasurePresenter;

/**
 * Measures a room's floor: an outline of runs (cut where no wall joins two corners), closed by
 * placing its first anchor again or by autoClose; the area goes to the screen as number and unit.
 */
public class ArAreaRoomSurface extends ArAreaSurface {
    public ArAreaRoomSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String result() {
        return getIsClose() ? MeasurePresenter.number(MeasurePresenter.area(getAnchorList())) : null;
    }

    @Override
    protected void report(String result) {
        callback.showResult(result, UNIT);
    }

    /** Joins the last anchor to the first. */
    public void autoClose() {
        List<Object> anchors = getAnchorList();
        if (anchors.size() >= 3 && !getIsClose()) {
            anchors.add(anchors.get(0));
            refresh();
        }
    }

    public void resetState() {
        refresh();
    }

    public void clearAll() {
        refresh();
    }
}
