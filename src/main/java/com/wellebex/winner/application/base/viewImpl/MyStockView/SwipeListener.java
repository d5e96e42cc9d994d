package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * Told when a swipe row opens or closes.
 */
interface SwipeListener {
	void onSwipeChanged(HorizontalSwipeView view, boolean isOpen);
}
