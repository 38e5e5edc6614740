/*
 * Base of the page indicators drawn by the app: a youth banner Indicator whose options and paint
 * are reachable under the names the subclasses use.
 */
package app.ui.progress;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;

public class BaseIndicatorView extends BaseIndicator {
    protected final IndicatorConfig indicatorOptions;
    protected final Paint paint;

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicatorOptions = config;
        paint = mPaint;
    }
}
