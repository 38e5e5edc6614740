/*
 * A tab title that reacts to the tab strip's IPagerTitleView callbacks. While entering, its text
 * grows from 14 to 18 and becomes fake-bold once fully entered. While leaving, it shrinks back and
 * loses bold. Selection changes only the color. setTitle must run before any callback, because
 * titleView is null until it inflates the child view.
 */
package app.ui.progress;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmeren.App;
import com.obmeren.gr.master.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TabItemView extends RelativeLayout implements IPagerTitleView
{
	private TextView titleView;
	/**
	 * Text sizes passed to TextView.setTextSize(float), which uses scaled-pixel units.
	 */
	private final int selectedTextSize = 18;
	private final int normalTextSize = 14;

	public TabItemView(Context context) {
		this(context, null);
	}

	public TabItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TabItemView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	@Override
	public void onEnter(int index, int totalTabCount, float enterPercent, boolean leftToRight) {
		// grows from the normal to the selected size, bold once fully entered
		titleView.setTextSize( + normalTextSize + enterPercent * (selectedTextSize - normalTextSize));
		// Bold is switched only at exactly 1. An enterPercent of 0.5 gives size 16 and leaves the
		// weight unchanged.
		if (enterPercent == 1)
		{
			titleView.getPaint().setFakeBoldText(true);
			// Changing the paint directly does not trigger a redraw, hence the explicit
			// invalidate.
			titleView.postInvalidate();
		}
	}

	@Override
	public void onDeselected(int index, int totalTabCount) {
		titleView.setTextColor(Color.parseColor("#2F2F2F"));
	}

	@Override
	public void onSelected(int index, int totalTabCount) {
		titleView.setTextColor(Color.parseColor("#3E8AFF"));
	}

	@Override
	public void onLeave(int index, int totalTabCount, float leavePercent, boolean leftToRight) {
		// shrinks from the selected to the normal size, regular once fully left
		titleView.setTextSize(selectedTextSize - (selectedTextSize - normalTextSize) * leavePercent);
		if (leavePercent == 1)
		{
			titleView.getPaint().setFakeBoldText(false);
			titleView.postInvalidate();
		}
	}

	public void setTitle(String title)
	{
		// Each call inflates and adds a new child and points titleView at that child.
		View itemView = View.inflate(App.context, R.layout.item_tab_layout, null);
		titleView = (TextView) itemView.findViewById(R.id.tvTitle);
		titleView.setText(title);

		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(itemView, lp);
	}
}
