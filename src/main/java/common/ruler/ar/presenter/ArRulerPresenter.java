/*
 * Binds the generic measurement to Huawei AR Engine: anchors are made at the hit through the
 * session, and the screens' calls are passed on to undo, clearAll, pause or resume.
 */
package common.ruler.ar.presenter;

import com.huawei.hiar.ARPose;

import common.ruler.ar.model.ArAnchor;

/**
 * The measurement on Huawei AR Engine, under the names its screens call.
 */
public class ArRulerPresenter extends MeasurePresenter<ArAnchor> {
    /**
     * Quaternion x, y, z, w with w 1, so an anchor takes only the hit's position.
     */
    private static final float[] NO_ROTATION = {0, 0, 0, 1};

    public ArRulerPresenter(ArRulerContract.Callback view) {
        super(view);
    }

    @Override
    protected ArAnchor anchorAt(float[] hit) {
        return new ArAnchor(session.createAnchor(new ARPose(hit, NO_ROTATION)));
    }

    public void cancel() {
        undo();
    }

    public void deleteAll() {
        clearAll();
    }

    public void stop() {
        pause();
    }

    public void onDestroy() {
        pause();
    }

    public void onPause() {
        pause();
    }

    public void onResume() {
        resume();
    }
}
