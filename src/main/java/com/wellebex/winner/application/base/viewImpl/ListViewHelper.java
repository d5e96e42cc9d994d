package com.wellebex.winner.application.base.viewImpl;

import android.widget.ListView;

/**
 * Keeps where a list was scrolled to, so it can be put back there after its rows are replaced.
 */
public class ListViewHelper {

	private int position;
	private int top;

	public void save(ListView list) {
		position = list.getFirstVisiblePosition();
		top = list.getChildCount() > 0 ? list.getChildAt(0).getTop() : 0;
	}

	public void restore(ListView list) {
		list.setSelectionFromTop(position, top);
	}
}
