/*
 * Forwards every touch on the stock list to the panel's dismissSwipeView, whose result decides
 * whether the touch is consumed.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.MotionEvent;
import android.view.View;

class MyStockTouchListener implements View.OnTouchListener {

    final MyStockPanel rootView;

    MyStockTouchListener(MyStockPanel panel) {
        rootView = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return rootView.dismissSwipeView();
    }

}
