/*
 * Keeps the parent's ruler screen whole; only newPresenter changes, returning the lib.measure
 * ArRulerPresenter.
 */
package com.gp.arruler.detail;

import common.ruler.ar.presenter.MeasurePresenter;
import lib.measure.core.presenter.ArRulerPresenter;

/**
 * The AR distance ruler on ARCore.
 */
public class ArRulerActivity extends com.garvemex.arruler.detail.ArRulerActivity {
    @Override
    protected MeasurePresenter<?> newPresenter() {
        return new ArRulerPresenter(this);
    }
}
