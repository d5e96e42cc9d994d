package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, each a title (a string resource) with an id; selecting one marks it and tells the
 * select listener its title and id.
 */
public class HsTabView extends LinearLayout {

	private final List<TextView> tabs = new ArrayList<TextView>();
	private TabSelectListener tabSelectListener;
	private int tabHeight = LayoutParams.WRAP_CONTENT;
	private int selectedIndex = -1;

	public HsTabView(Context context) {
		this(context, null);
	}

	public HsTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setTabSelectListener(TabSelectListener listener) {
		tabSelectListener = listener;
	}

	/**
	 * The tab height in dp.
	 */
	public void setTabHeight(int heightDp) {
		tabHeight = (int) (heightDp * getResources().getDisplayMetrics().density);
		for (TextView tab : tabs) {
			tab.getLayoutParams().height = tabHeight;
			tab.requestLayout();
		}
	}

	/** A tab registered under its title's id, which the select listener is told. */
	public void addTab(int titleRes, int id) {
		addTab(getResources().getText(titleRes), titleRes);
	}

	public void addTab(CharSequence title, int id) {
		final TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setId(id);
		tab.setGravity(Gravity.CENTER);
		final int index = tabs.size();
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectTab(index);
			}
		});
		tabs.add(tab);
		addView(tab, new LayoutParams(0, tabHeight, 1));
	}

	/**
	 * No tab stays marked (the shown list came from elsewhere, such as a menu).
	 */
	public void clearSelection() {
		selectedIndex = -1;
		for (TextView tab : tabs) {
			tab.setSelected(false);
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void selectTab(int index) {
		if (index < 0 || index >= tabs.size()) {
			return;
		}
		selectedIndex = index;
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(i).setSelected(i == index);
		}
		if (tabSelectListener != null) {
			TextView tab = tabs.get(index);
			tabSelectListener.onTabSelected(tab.getText(), tab.getId());
		}
	}
}
