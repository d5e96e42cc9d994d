/*
 * Registers itself as its own scroll listener, so setting another scroll listener on the list
 * would replace this behaviour. Each scroll reports the first visible position and its pixel
 * offset to the page owner. When scrolling settles to idle, it checks whether the first row sits
 * fully at the top or the last row fully at the bottom.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that pages: scrolling it tells its page owner where it stands, and pulling past its first
 * or last row tells the owner to load the page before or after.
 */
public class MovePageListView extends ListView implements AbsListView.OnScrollListener {

	private PageScrollable pageScrollable;
	private int scrollState = SCROLL_STATE_IDLE;

	public MovePageListView(Context context) {
		this(context, null);
	}

	public MovePageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public MovePageListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnScrollListener(this);
	}

	public void setPageScrollable(PageScrollable pageScrollable) {
		this.pageScrollable = pageScrollable;
	}

	public void setPageListener(PageScrollable pageScrollable) {
		setPageScrollable(pageScrollable);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// Only a change into idle counts, so repeated idle reports trigger nothing. The head test
		// runs first, so a list that fits entirely on screen reports only the head.
		if (state == SCROLL_STATE_IDLE && scrollState != SCROLL_STATE_IDLE && getChildCount() > 0) {
			if (pageScrollable == null) {
				scrollState = state;
				return;
			}
			if (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop()) {
				pageScrollable.onHeadReached();
			} else if (getLastVisiblePosition() == getCount() - 1
					&& getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom()) {
				pageScrollable.onTailReached();
			}
		}
		scrollState = state;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (pageScrollable != null && getChildCount() > 0) {
			View first = getChildAt(0);
			// The offset is how far the first visible row has slid above the top; for example, a
			// child top of -30 gives 30.
			pageScrollable.onPageScrolled(firstVisibleItem, -first.getTop());
		}
	}
}
