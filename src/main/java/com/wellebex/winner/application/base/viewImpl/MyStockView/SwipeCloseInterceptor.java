package com.wellebex.winner.application.base.viewImpl.MyStockView;

class SwipeCloseInterceptor implements SwipeCondition {

    final MyStockAdapter owner;

    SwipeCloseInterceptor(MyStockAdapter owner) {
        this.owner = owner;
    }

    @Override
    public Boolean canSwipe(HorizontalSwipeView view) {
        if (null != owner.panel.openedSwipeView && owner.panel.openedSwipeView.isOpened()) {
            owner.panel.openedSwipeView.close();
            owner.panel.openedSwipeView = null;
            return true;
        }
        return false;
    }
}
