package lib.measure.core.presenter;

import com.google.ar.core.Pose;

import common.ruler.ar.presenter.ArRulerContract;
import common.ruler.ar.presenter.MeasurePresenter;
import lib.measure.core.model.RulerAnchor;

/**
 * The measurement on ARCore, under the names its screens call.
 */
public class ArRulerPresenter extends MeasurePresenter<RulerAnchor> {
    public ArRulerPresenter(ArRulerContract.Callback view) {
        super(view);
    }

    @Override
    protected RulerAnchor anchorAt(float[] hit) {
        return new RulerAnchor(session.createAnchor(Pose.makeTranslation(hit)));
    }

    public void addAnchor() {
        addPoint();
    }

    public void clear() {
        clearAll();
    }

    /** Ends the outline's current run (the room screen's cut). */
    public void stop() {
        cut();
    }

    public void destroy() {
        pause();
    }
}
