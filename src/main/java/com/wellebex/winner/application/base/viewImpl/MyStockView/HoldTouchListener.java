/*
 * Touch listener that returns dismissSwipeView's answer, so a touch that closes an open swipe row
 * is consumed and goes no further.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.MotionEvent;
import android.view.View;

class HoldTouchListener implements View.OnTouchListener {
    final HoldStockView holdView;

    HoldTouchListener(HoldStockView holdView) {
        this.holdView = holdView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return holdView.dismissSwipeView();
    }
}
