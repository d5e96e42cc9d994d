package com.wellebex.winner.application.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gestures on a MyContainner: a mostly sideways drag moves the shared column offset of all rows
 * (kept between 0 and the content width less the visible range); a fling is marked so the
 * container does not take it for a page pull; a single tap is left to the list as a click.
 */
class ContainerGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MyContainner container;

	ContainerGestureListener(MyContainner container) {
		this.container = container;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (container.adapter == null || Math.abs(distanceX) <= Math.abs(distanceY)) {
			return false;
		}
		container.tapPending = true;
		int max = Math.max(0, container.adapter.getContentWidth() - container.scrollRange);
		int offset = (int) (container.adapter.getScrollOffset() + distanceX);
		container.adapter.setScrollOffset(Math.max(0, Math.min(max, offset)));
		container.syncChildScroll();
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		container.flinging = true;
		return false;
	}
}
