/*
 * Drag rules for a HorizontalSwipeView whose front view slides left to reveal a back view of width
 * backWidth. Positions are clamped so the two views stay side by side, and the other view is laid
 * out again as one moves. On release, a fling or the drag distance decides whether the row opens
 * or closes.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import com.wellebex.winner.navigation.StringUtils;

class SwipeDragCallback extends ViewDragHelper.Callback {
    final HorizontalSwipeView swipeView;

    SwipeDragCallback(HorizontalSwipeView swipeView) {
        this.swipeView = swipeView;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // The front view's left edge stays in [-backWidth, 0]: with backWidth 200, left -250
        // becomes -200 and left 30 becomes 0.
        if (child == swipeView.frontView) {
            if (left < 0 && -left > swipeView.backWidth) {
                left = -swipeView.backWidth;
            } else if (left > 0) {
                left = 0;
            }
        } else if (child == swipeView.backView) {
            // The back view's left edge stays in [frontWidth - backWidth, frontWidth]; with 1080
            // and 200 that is 880 to 1080.
            int frontWidth = swipeView.frontView.getMeasuredWidth();
            if (left < (frontWidth - swipeView.backWidth)) {
                left = frontWidth - swipeView.backWidth;
            } else if (left > frontWidth) {
                left = frontWidth;
            }
        }
        return left;
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        ViewCompat.postInvalidateOnAnimation(swipeView);
        int fw = swipeView.frontView.getMeasuredWidth();
        int fh = swipeView.frontView.getMeasuredHeight();
        int bw = swipeView.backView.getMeasuredHeight();

        // The other view is placed flush: a front left of -200 with width 1080 puts the back view
        // at 880 to 1080.
        if (changedView == swipeView.frontView) {
            swipeView.backView.layout(fw + left, 0, fw + left + swipeView.backWidth, bw);
        } else if (changedView == swipeView.backView) {
            swipeView.frontView.layout(left - fw, 0, left, fh);
        }

    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        // A fling faster than 200 dp/s to the right closes an open row, and one to the left opens
        // a closed row; in any other case the drag distance decides.
        if (xvel > StringUtils.dip2px(200f)) {
            if (swipeView.opened) {
                swipeView.close();
                return;
            }
        } else if (xvel < StringUtils.dip2px(-200f)) {
            if (!swipeView.opened) {
                swipeView.open();
                return;
            }
        }

        // Opens when the front view has moved at least half of backWidth: with 200, left -120
        // gives offset 120 and opens, while left -80 closes.
        float offset = -swipeView.frontView.getLeft();
        if (offset < swipeView.backWidth / 2f) {
            swipeView.close();
        } else {
            swipeView.open();
        }
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Only the front and back views can be dragged.
        return (child == swipeView.frontView || child == swipeView.backView);
    }
}
