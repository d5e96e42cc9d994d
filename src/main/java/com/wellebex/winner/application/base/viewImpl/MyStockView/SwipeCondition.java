/*
 * Callback that decides, for each HorizontalSwipeView, whether it may be swiped.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

public interface SwipeCondition {

    Boolean canSwipe(HorizontalSwipeView view);
}
