package com.wellebex.winner.application.widget;

/**
 * The owner of a paged list (MovePageListView): told how far the list is scrolled, and that the
 * user pulled past its first row (for the page before) or its last row (for the page after).
 * Its owners name each event in one of three ways; each name hands on to the next, so an owner
 * overrides the one it uses.
 */
public interface PageScrollable {
	default void onPageScrolled(int position, int offset) {
		onPageMove(position, offset);
	}

	default void onPageMove(int position, int offset) {
		onDimensionsChanged(position, offset);
	}

	default void onDimensionsChanged(int position, int offset) {
	}

	default void onHeadReached() {
		previousPage();
	}

	default void previousPage() {
		onPreviousPage();
	}

	default void onPreviousPage() {
	}

	default void onTailReached() {
		nextPage();
	}

	default void nextPage() {
		onNextPage();
	}

	default void onNextPage() {
	}
}
