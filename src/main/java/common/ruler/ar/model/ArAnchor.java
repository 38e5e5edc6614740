package common.ruler.ar.model;

import com.huawei.hiar.ARPose;

import common.ruler.ar.presenter.MeasurePresenter;
import standin.ar.ArSession;

/**
 * A point placed through Huawei AR Engine; isBreak ends the outline's run there.
 */
public class ArAnchor implements MeasurePresenter.Placed {
    public final ArSession.Anchor<ARPose> anchor;
    public boolean isBreak;

    public ArAnchor(ArSession.Anchor<ARPose> anchor) {
        this.anchor = anchor;
    }

    @Override
    public float[] translation() {
        ARPose pose = anchor.getPose();
        return new float[]{pose.tx(), pose.ty(), pose.tz()};
    }

    @Override
    public void setEndsRun(boolean end) {
        isBreak = end;
    }
}
