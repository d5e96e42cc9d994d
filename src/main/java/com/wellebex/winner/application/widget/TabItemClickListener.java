package com.wellebex.winner.application.widget;

import android.view.View;

/**
 * A tap on a tab of MyTabView: the tab becomes the selected one, and the listener hears its
 * one-based number, the tab's tag.
 */
class TabItemClickListener implements View.OnClickListener {
	final MyTabView tabView;
	final int position;

	TabItemClickListener(MyTabView tabView, int position) {
		this.tabView = tabView;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		tabView.selectTab(v);
		if (tabView.tabChangeListener != null) {
			tabView.tabChangeListener.onTabChanged(position + 1);
		}
	}
}
