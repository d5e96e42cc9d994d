package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;

/**
 * The rows of a one-page quote list (see DataAdapter), with the shown row count set by the screen
 * and the per-column look given by its list config listener.
 */
public class QuoteListAdapter extends DataAdapter {

	private ListConfigListener listConfigListener;
	private int scrollY;
	private int totalCount;
	private int firstPosition;
	private int lastPosition;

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

	/** The number of rows the whole list has, of which this page shows some. */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getTotalCount() {
		return totalCount;
	}

	/** The place in the whole list of the page's first row. */
	public void setFirstPosition(int position) {
		firstPosition = position;
	}

	public int getFirstPosition() {
		return firstPosition;
	}

	/** The place in the whole list of the page's last row. */
	public void setLastPosition(int position) {
		lastPosition = position;
	}

	public int getLastPosition() {
		return lastPosition;
	}

	public void setListConfigListener(ListConfigListener listener) {
		this.listConfigListener = listener;
	}

	public ListConfigListener getListConfigListener() {
		return listConfigListener;
	}
}
