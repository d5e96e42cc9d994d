/*
 * Keeps the panel's swipeView pointing at the open row. A row is stored when it opens; on close
 * the reference is cleared only if it is that same row, so a different row closing leaves the
 * record of the open row alone.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

class SwipeStateListener implements SwipeListener {

    final MyStockAdapter owner;

    SwipeStateListener(MyStockAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSwipeChanged(HorizontalSwipeView view, boolean isOpen) {
        if (isOpen) {
            owner.panel.swipeView = view;
        } else if (owner.panel.swipeView == view) {
            owner.panel.swipeView = null;
        }
    }
}
