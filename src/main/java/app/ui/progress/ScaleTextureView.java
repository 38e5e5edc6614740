/*
 * Stretches the texture horizontally so that the content's height, plus 30dp, fits the screen
 * height. The view always measures to the full screen. The first transform ever passed to
 * setTransform is kept as baseMatrix, and every measure pass rebuilds workMatrix from it. setSize
 * supplies the content height that the scale is derived from.
 */
package app.ui.progress;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

import app.util.ScanUtils;

public class ScaleTextureView extends TextureView {

	private int contentWidth = 0;
	private int contentHeight = 0;

	/**
	 * baseMatrix stays null until the first setTransform call. workMatrix is reused on every
	 * measure pass so that no new Matrix is allocated.
	 */
	public Matrix baseMatrix, workMatrix = new Matrix();

	/**
	 * Static, so it holds the scale from whichever instance measured last.
	 */
	public static float lastScale;
	public ScaleTextureView(Context context) {
		this(context, null);
	}

	public ScaleTextureView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScaleTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Sets the intrinsic size of the content and requests a new layout.
	 */
	public void setSize(int width, int height) {
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException("Size cannot be negative.");
		}
		contentWidth = width;
		contentHeight = height;
		requestLayout();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(ScanUtils.getScreenWidth(), ScanUtils.getScreenHeight());
		if (contentHeight != 0)
		{
			// stretch horizontally around the screen centre, starting from the first transform seen
			workMatrix.reset();
			workMatrix.set(baseMatrix);
			// Example: with a screen height of 1920, 30dp at 90px and a content height of 1080, s
			// = 2010 / 1080 ≈ 1.861. Only x is scaled, about the screen centre.
			float s =(ScanUtils.getScreenHeight() + ScanUtils.dpToPxInt(30))  * 1.0f / contentHeight;
			lastScale = s;
			workMatrix.postScale(s, 1.0f, ScanUtils.getScreenWidth() * 0.5f, ScanUtils.getScreenHeight() * 0.5f);
			setTransform(workMatrix);
		}

	}

	@Override
	public void setTransform(Matrix transform) {
		// Only the first transform is captured, so later calls, including the one made from
		// onMeasure, do not change the base.
		if (baseMatrix == null)
		{
			baseMatrix = transform;
		}
		super.setTransform(transform);
	}
}
