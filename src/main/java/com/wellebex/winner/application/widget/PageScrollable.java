package com.wellebex.winner.application.widget;

/**
 * A paged list's owner, told how far the user has scrolled into a page.
 */
public interface PageScrollable {
	void onPageScrolled(int position, int offset);
}
