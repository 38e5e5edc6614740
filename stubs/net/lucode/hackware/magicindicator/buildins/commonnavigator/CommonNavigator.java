// Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's tab titles with its indicator drawn over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private boolean adjustMode;
    private CommonNavigatorAdapter adapter;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** In adjust mode the titles share the whole width equally; otherwise each takes its own. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     * Only stores the adapter; the library also watches it for changes and rebuilds an attached
     * navigator.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titles.clear();
        LinearLayout row = new LinearLayout(getContext());
        List<View> titleViews = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            titleViews.add((View) title);
            row.addView((View) title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            indicator.onPositionDataProvide(titleViews);
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(selected);
    }

    /** The title being left loses and the next one gains the swiped share of the page. */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Always reports left to right, even when swiping back; the library compares offsets to
        // find the direction.
        if (positionOffset > 0 && position + 1 < titles.size()) {
            titles.get(position).onLeave(position, titles.size(), positionOffset, true);
            titles.get(position + 1).onEnter(position + 1, titles.size(), positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.size(); i++) {
            if (i == position) {
                titles.get(i).onSelected(i, titles.size());
                titles.get(i).onEnter(i, titles.size(), 1, true);
            } else {
                titles.get(i).onDeselected(i, titles.size());
                titles.get(i).onLeave(i, titles.size(), 1, true);
            }
        }
        // The library calls the indicator's onPageSelected here instead.
        if (indicator != null) indicator.onPageScrolled(position, 0, 0);
    }

    /**
     * Drops the state, which the library passes on to its title helper and its indicator.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
