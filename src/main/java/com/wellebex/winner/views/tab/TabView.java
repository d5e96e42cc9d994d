/*
 * Lays out, top to bottom, a strip of equal-width text tabs and an indicator bar, and keeps
 * selectedIndex, each tab's selected state and the bar's position in step. setTitles rebuilds the
 * strip and makes each tab's click call setCurrentTab, which selects the tab and moves the bound
 * pager. setIndicatorOffset accepts fractional positions, so a caller can slide the bar between
 * tabs.
 */
package com.wellebex.winner.views.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of text tabs with an indicator under the selected one. Tapping a tab selects its page
 * in the bound pager; the pager's moves select the tab.
 */
public class TabView extends LinearLayout {

	protected TabViewPager pager;
	protected final List<String> tabTitles = new ArrayList<String>();
	protected LinearLayout tabStrip;
	protected View indicator;
	protected int selectedIndex;

	public TabView(Context context) {
		super(context);
		initView();
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	protected void initView() {
		setOrientation(VERTICAL);
		tabStrip = new LinearLayout(getContext());
		tabStrip.setOrientation(HORIZONTAL);
		addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		indicator = createIndicatorView();
		if (indicator != null) {
			addView(indicator);
		}
	}

	/** A thin red bar under the selected tab. */
	protected View createIndicatorView() {
		View v = new View(getContext());
		v.setBackgroundColor(Color.rgb(0xE0, 0x30, 0x30));
		// The width starts at 0, and setIndicatorOffset sets it to one tab's width once the view
		// has a size. The height is 2 dp in pixels.
		v.setLayoutParams(new LayoutParams(0, (int) (2 * getResources().getDisplayMetrics().density)));
		return v;
	}

	protected TextView createTabTextView() {
		TextView t = new TextView(getContext());
		t.setGravity(Gravity.CENTER);
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		t.setPadding(0, pad, 0, pad);
		return t;
	}

	public void setTitles(List<String> titles) {
		tabTitles.clear();
		if (titles != null) {
			tabTitles.addAll(titles);
		}
		if (tabStrip == null) {
			return;
		}
		tabStrip.removeAllViews();
		for (int i = 0; i < tabTitles.size(); i++) {
			TextView t = createTabTextView();
			t.setText(tabTitles.get(i));
			final int index = i;
			t.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentTab(index);
				}
			});
			tabStrip.addView(t, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		// Keeps the old selection if it still exists and otherwise clamps to the last tab. With no
		// titles it selects 0. For example, selectedIndex 4 with three new titles selects 2.
		selectTab(Math.min(selectedIndex, Math.max(0, tabTitles.size() - 1)));
	}

	public void setTabTitles(List<String> titles) {
		setTitles(titles);
	}

	public void setTabs(List<String> titles) {
		setTitles(titles);
	}

	public int indexOfTab(String title) {
		return tabTitles.indexOf(title);
	}

	public int getCurrentIndex() {
		return selectedIndex;
	}

	/** Marks the tab selected and moves the indicator under it. */
	public void selectTab(int index) {
		selectedIndex = index;
		if (tabStrip != null) {
			for (int i = 0; i < tabStrip.getChildCount(); i++) {
				tabStrip.getChildAt(i).setSelected(i == index);
			}
		}
		// Before layout, getWidth() is 0 and this call does nothing, so onSizeChanged places the
		// bar later.
		setIndicatorOffset(index);
	}

	public void setSelectedTab(int index) {
		selectTab(index);
	}

	/** Selects the tab and its page. */
	public void setCurrentTab(int index) {
		selectTab(index);
		// Without a bound pager, only the tab strip changes.
		if (pager != null) {
			pager.setCurrentItem(index);
		}
	}

	public void setViewPager(TabViewPager pager) {
		this.pager = pager;
	}

	/** Places the indicator at a tab position, fractional while the pages move. */
	public void setIndicatorOffset(float position) {
		if (indicator == null || tabTitles.isEmpty() || getWidth() == 0) {
			return;
		}
		// The tabs share the width equally, as the weight-1 layout of each tab does. For example,
		// 1080 px and 4 tabs give 270 px per tab, and position 1.5 puts the bar at 405 px.
		int tabWidth = getWidth() / tabTitles.size();
		ViewGroup.LayoutParams lp = indicator.getLayoutParams();
		// The code sets the layout params only when the width changes, because setting them asks
		// for a new layout.
		if (lp.width != tabWidth) {
			lp.width = tabWidth;
			indicator.setLayoutParams(lp);
		}
		indicator.setTranslationX(position * tabWidth);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The first non-zero width arrives here, so the code places the indicator under the
		// current tab now.
		setIndicatorOffset(selectedIndex);
	}
}
