/*
 * Video view whose measured size is always the screen width by 1.77777 times that width, ignoring
 * the parent's measure specs. For example, a width of 1080 gives a height of 1919 after
 * truncation.
 */
package app.ui.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import app.util.ScanUtils;

public class RatioVideoView extends VideoView {
	public RatioVideoView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

	public RatioVideoView(Context context){
		super(context);
	}

	public RatioVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// screen width at a fixed portrait ratio of about 16:9
		int width = ScanUtils.getScreenWidth();
		int height = (int) (ScanUtils.getScreenWidth() * 1.77777f);

		setMeasuredDimension(width, height);
	}
}
