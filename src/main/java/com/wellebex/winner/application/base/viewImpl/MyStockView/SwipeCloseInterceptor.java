/*
 * Swipe condition for the panel's rows. When another row is open, it closes that row, clears the
 * panel's reference and returns true, so HorizontalSwipeView takes that down from its children;
 * otherwise it returns false.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

class SwipeCloseInterceptor implements SwipeCondition {

    final MyStockAdapter owner;

    SwipeCloseInterceptor(MyStockAdapter owner) {
        this.owner = owner;
    }

    @Override
    public Boolean canSwipe(HorizontalSwipeView view) {
        if (null != owner.panel.swipeView && owner.panel.swipeView.isOpened()) {
            owner.panel.swipeView.close();
            owner.panel.swipeView = null;
            return true;
        }
        return false;
    }
}
