package com.wellebex.winner.application.widget;

/**
 * The owner of a paged list (MovePageListView): told how far the list is scrolled, and that the
 * user pulled past its first row (for the page before) or its last row (for the page after).
 */
public interface PageScrollable {
	void onPageScrolled(int position, int offset);

	void onHeadReached();

	void onTailReached();
}
