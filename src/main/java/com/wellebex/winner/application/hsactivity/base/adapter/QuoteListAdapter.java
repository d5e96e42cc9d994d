package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;

/**
 * The rows of a one-page quote list (see DataAdapter), with the shown row count set by the screen
 * and the per-column look given by its list config listener.
 */
public class QuoteListAdapter extends DataAdapter {

	private ListConfigListener listConfigListener;
	private int scrollY;

	public QuoteListAdapter(Context context, byte[] columnTypes, int columnCount) {
		super(context, columnTypes, columnCount);
	}

	public void setItemCount(int count) {
		setCount(count);
	}

	/**
	 * The horizontal offset of the scrolling cells (see DataAdapter.setScrollOffset).
	 */
	public void setScrollX(int x) {
		setScrollOffset(x);
	}

	/**
	 * The list's vertical position the screen keeps with the rows.
	 */
	public void setScrollY(int y) {
		this.scrollY = y;
	}

	public int getScrollY() {
		return scrollY;
	}

	public void setListConfigListener(ListConfigListener listener) {
		this.listConfigListener = listener;
	}

	public ListConfigListener getListConfigListener() {
		return listConfigListener;
	}
}
