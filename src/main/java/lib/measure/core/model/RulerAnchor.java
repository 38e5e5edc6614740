/*
 * Wraps an ARCore anchor as a placed measuring point: translation reads the anchor's current pose
 * position, and setEndsRun records in isEnd whether the outline's run stops at this point.
 */
package lib.measure.core.model;

import com.google.ar.core.Pose;

import common.ruler.ar.presenter.MeasurePresenter;
import standin.ar.ArSession;

/**
 * A point placed through ARCore; isEnd ends the outline's run there.
 */
public class RulerAnchor implements MeasurePresenter.Placed {
    public final ArSession.Anchor<Pose> anchor;
    public boolean isEnd;

    public RulerAnchor(ArSession.Anchor<Pose> anchor) {
        this.anchor = anchor;
    }

    @Override
    public float[] translation() {
        return anchor.getPose().getTranslation();
    }

    @Override
    public void setEndsRun(boolean end) {
        isEnd = end;
    }
}
