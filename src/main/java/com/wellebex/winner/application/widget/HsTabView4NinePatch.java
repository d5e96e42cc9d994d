/*
 * Stores tab descriptions with addTab and builds their views only when applyTabs or refresh runs.
 * That call discards and recreates every view and selects the first tab without telling anyone.
 * Backgrounds come from three 3-slot arrays indexed by the tab's place (first, middle, last). A
 * per-place tab background wins; otherwise the selected or normal one is picked. A tap always
 * tells the tab-change listener, but the page-change listener hears only of a real change of
 * index.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs drawn with nine-patch backgrounds: one for the first tab, one for the middle ones
 * and one for the last, each in a normal and a selected form (or a selector for both). Tabs are
 * added, then applyTabs (or refresh) lays them out; a tap selects a tab and tells the tab-change
 * and page-change listeners its index.
 */
public class HsTabView4NinePatch extends LinearLayout {

	/**
	 * A tab's description, kept until applyTabs turns it into a view. The colour is mutable so
	 * that setTabTextColor also holds for later rebuilds.
	 */
	private static class Tab {
		final String title;
		final float textSize;
		int color;

		Tab(String title, float textSize, int color) {
			this.title = title;
			this.textSize = textSize;
			this.color = color;
		}
	}

	private final List<Tab> tabs = new ArrayList<Tab>();
	private final List<TextView> views = new ArrayList<TextView>();
	/**
	 * Slot 0 is the first tab, slot 1 the middle ones and slot 2 the last. A 0 in a slot means no
	 * drawable is set.
	 */
	private final int[] normalBackgrounds = new int[3];
	private final int[] selectedBackgrounds = new int[3];
	private final int[] tabBackgrounds = new int[3];
	private int selectedIndex;
	private TabChangeListener tabChangeListener;
	private PageChangeListener pageChangeListener;

	public HsTabView4NinePatch(Context context) {
		this(context, null);
	}

	public HsTabView4NinePatch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void addTab(String title, float textSize, int color) {
		tabs.add(new Tab(title, textSize, color));
	}

	public int getTabCount() {
		return tabs.size();
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setNormalBackgrounds(int first, int middle, int last) {
		normalBackgrounds[0] = first;
		normalBackgrounds[1] = middle;
		normalBackgrounds[2] = last;
	}

	public void setSelectedBackgrounds(int first, int middle, int last) {
		selectedBackgrounds[0] = first;
		selectedBackgrounds[1] = middle;
		selectedBackgrounds[2] = last;
	}

	public void setTabBackgrounds(int first, int middle, int last) {
		tabBackgrounds[0] = first;
		tabBackgrounds[1] = middle;
		tabBackgrounds[2] = last;
	}

	public void setTabTextColor(int color) {
		for (Tab tab : tabs) {
			tab.color = color;
		}
		for (TextView view : views) {
			view.setTextColor(color);
		}
	}

	public void setOnTabChangeListener(TabChangeListener listener) {
		tabChangeListener = listener;
	}

	public void setOnPageChangeListener(PageChangeListener listener) {
		pageChangeListener = listener;
	}

	public void refresh() {
		applyTabs();
	}

	/**
	 * Lays the added tabs out and selects the first.
	 */
	public void applyTabs() {
		removeAllViews();
		views.clear();
		for (int i = 0; i < tabs.size(); i++) {
			final int index = i;
			Tab tab = tabs.get(i);
			TextView view = new TextView(getContext());
			view.setText(tab.title);
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, tab.textSize);
			view.setTextColor(tab.color);
			view.setGravity(Gravity.CENTER);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					select(index, true);
				}
			});
			views.add(view);
			addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// No listener is told here. Because selectedIndex becomes 0, a later tap on the first tab
		// tells only the tab-change listener.
		select(0, false);
	}

	private int place(int index) {
		// A single tab counts as first (slot 0). Two tabs use slots 0 and 2, and slot 1 appears
		// only from three tabs on.
		return index == 0 ? 0 : (index == views.size() - 1 ? 2 : 1);
	}

	private void select(int index, boolean notify) {
		if (index < 0 || index >= views.size()) {
			return;
		}
		for (int i = 0; i < views.size(); i++) {
			TextView view = views.get(i);
			boolean selected = i == index;
			view.setSelected(selected);
			int background = tabBackgrounds[place(i)];
			// A nonzero tab background is taken to handle both states itself, so the selected and
			// normal arrays are read only when it is 0.
			if (background == 0) {
				background = selected ? selectedBackgrounds[place(i)] : normalBackgrounds[place(i)];
			}
			// When no slot supplies a drawable, the view keeps whatever background it had.
			if (background != 0) {
				view.setBackgroundResource(background);
			}
		}
		boolean changed = index != selectedIndex;
		selectedIndex = index;
		if (notify) {
			if (tabChangeListener != null) {
				tabChangeListener.onTabChanged(index);
			}
			if (pageChangeListener != null && changed) {
				pageChangeListener.onPageChanged(index);
			}
		}
	}
}
