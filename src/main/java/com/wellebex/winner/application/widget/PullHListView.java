package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * A quote table that pages: a fling that ends on the first row asks the page listener for the
 * page before, one that ends on the last row for the page after. Pull-to-refresh of the first
 * page can be switched off.
 */
public class PullHListView extends HListView {

	private PageEventListener pageEventListener;
	private boolean refreshEnabled = true;
	private boolean hasPreviousPage;

	public PullHListView(Context context) {
		this(context, null);
	}

	public PullHListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int lastState = SCROLL_STATE_IDLE;

			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
				if (state == SCROLL_STATE_IDLE && lastState != SCROLL_STATE_IDLE && pageEventListener != null
						&& view.getChildCount() > 0) {
					if (view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= 0) {
						if (refreshEnabled || hasPreviousPage) {
							pageEventListener.onPrevPage();
						}
					} else if (view.getLastVisiblePosition() == view.getCount() - 1) {
						pageEventListener.onNextPage();
					}
				}
				lastState = state;
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
			}
		});
	}

	public void setPageEventListener(PageEventListener listener) {
		pageEventListener = listener;
	}

	public void setRefreshEnabled(boolean enabled) {
		refreshEnabled = enabled;
	}

	public void setHeaders(String[] titles, int[] ids, OnClickListener listener) {
		setHeaderTitles(titles, ids, listener);
	}

	public void setSortedColumnTitle(int column, String text) {
		setHeaderTextWithArrow(column, text);
	}

	public void setItemPadding(int top, int bottom, int left, int right) {
		setCellPadding(top, bottom, left, right);
	}

	private int currentPage;

	/**
	 * Ends a pull that loaded nothing, so the list can be pulled again.
	 */
	public void refreshPager() {
		listView.setSelection(listView.getFirstVisiblePosition());
	}

	/**
	 * Shows the rows of the page from its first one.
	 */
	public void setCurrentPage(int row) {
		listView.setSelection(row);
	}

	/**
	 * The page shown and whether pages come before and after it: pulling past an end with no page
	 * there only tells the page listener, which says so.
	 */
	public void updatePageInfo(int page, boolean hasPrevious, boolean hasNext) {
		currentPage = page;
		hasPreviousPage = hasPrevious;
		setContentDescription("第" + page + "页" + (hasPrevious ? "" : "(首页)") + (hasNext ? "" : "(末页)"));
	}

	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * The title view of a column.
	 */
	public android.view.View getItemView(int column) {
		return column >= 0 && column < header.getChildCount() ? header.getChildAt(column) : null;
	}
}
