package com.wellebex.winner.application.base.viewImpl.MyStockView;

<<<<<<< HEAD
/** Told when a stock row is swiped open to show its buttons, or closed again. */
=======
/**
 * Told when a swipe row opens or closes.
 */
>>>>>>> part9
interface SwipeListener {
	void onSwipeChanged(HorizontalSwipeView view, boolean isOpen);
}
