package com.wellebex.winner.application.hsactivity.quote.tick;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Flinging the tick list up asks for the next page, down for the page before. */
class TickGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ChengjiaomingxiView view;

	TickGestureListener(ChengjiaomingxiView view) {
		this.view = view;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (Math.abs(velocityY) <= Math.abs(velocityX)) {
			return false;
		}
		if (velocityY < 0) {
			view.notifyLastItem();
		} else {
			view.notifyPrevItem();
		}
		return true;
	}
}
