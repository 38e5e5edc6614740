/*
 * Draws a page indicator: a translucent rounded pill background holding a row of dots, with the
 * current dot larger and opaque white. It uses the inherited indicatorOptions and paint. onMeasure
 * recomputes the radii and sizes the view to fit the dots plus fixed padding. Both onMeasure and
 * onDraw do nothing extra when there are fewer than two pages.
 */
package app.ui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.ScanUtils;

public class DotIndicatorView extends BaseIndicatorView {
	private static final int horizontalPadding = ScanUtils.dpToPxInt(8);
	private static final int verticalPadding = ScanUtils.dpToPxInt(3);
	
	private int maxRadius;
	/**
	 * These initializers read indicatorOptions during construction. onMeasure recomputes them from
	 * the current options.
	 */
	private int normalRadius = indicatorOptions.getNormalWidth() / 2;
	private int selectedRadius = indicatorOptions.getSelectedWidth() / 2;

	public DotIndicatorView(Context context) {
		this(context, null);
	}
	
	public DotIndicatorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public DotIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int count = indicatorOptions.getIndicatorSize();
		if (count <= 1)
		{
			return;
		}
		paint.setColor(Color.parseColor("#330C2749"));
		canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), getHeight() / 2f, getHeight() / 2f, paint);
		// Dots start after the left padding. Each one advances the x position by its own width
		// plus the indicator spacing.
		float currentX = horizontalPadding;
		for (int i = 0; i < count; i++) {

			paint.setColor(indicatorOptions.getCurrentPosition() == i ? Color.WHITE : Color.parseColor("#66ffffff"));

			int currentWidth = indicatorOptions.getCurrentPosition() == i ?  indicatorOptions.getSelectedWidth() : indicatorOptions.getNormalWidth();
			float radius = indicatorOptions.getCurrentPosition() == i ?  selectedRadius : normalRadius;

			// Each dot is centred half its width from the current x, so selected and normal dots
			// line up edge to edge with equal gaps.
			canvas.drawCircle(currentX + radius, getHeight() / 2f,
					radius, paint);
			currentX += currentWidth + indicatorOptions.getIndicatorSpace();
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int count = indicatorOptions.getIndicatorSize();
		if (count <= 1)
		{
			return;
        }
        normalRadius = indicatorOptions.getNormalWidth() / 2;
        selectedRadius = indicatorOptions.getSelectedWidth() / 2;
        maxRadius = Math.max(selectedRadius, normalRadius);

		
		// Example: with 3 dots, normal 8, selected 12 and space 6, the width is 2×6 + 12 + 8×2 =
		// 40, and padding makes it 56. The height is 12 + 6 = 18.
		int width = (count - 1) * indicatorOptions.getIndicatorSpace() + indicatorOptions.getSelectedWidth() + indicatorOptions.getNormalWidth() * (count - 1);
		int height = Math.max(indicatorOptions.getNormalWidth(), indicatorOptions.getSelectedWidth());
		
		setMeasuredDimension(width + horizontalPadding * 2, height + verticalPadding * 2);
	}
	
}
