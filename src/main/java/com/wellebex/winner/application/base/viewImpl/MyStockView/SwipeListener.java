package com.wellebex.winner.application.base.viewImpl.MyStockView;

/** Told when a stock row is swiped open to show its buttons, or closed again. */
interface SwipeListener {
	void onSwipeChanged(HorizontalSwipeView view, boolean isOpen);
}
