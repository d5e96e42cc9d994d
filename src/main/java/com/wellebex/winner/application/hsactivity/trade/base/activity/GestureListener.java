package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A sideways fling on the trade main screen, when flingEnabled, opens the next (to the left) or
 * the previous (to the right) trade menu screen.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final TradeMainActivity activity;

    GestureListener(TradeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!this.activity.flingEnabled || e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        if (Math.abs(dx) < 100 || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
            return false;
        }
        return dx < 0 ? this.activity.openNextActivity() : this.activity.openPreviousActivity();
    }
}
