/*
 * Judges each scroll step for VerticalScrollView: onScroll returns true only when the vertical
 * distance exceeds the horizontal one, so dx 3 and dy 10 give true, and a tie gives false.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VerticalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final VerticalScrollView owner;

    VerticalScrollGestureListener(VerticalScrollView view) {
        owner = view;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return Math.abs(distanceY) > Math.abs(distanceX);
    }
}
