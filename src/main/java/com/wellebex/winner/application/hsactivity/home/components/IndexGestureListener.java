package com.wellebex.winner.application.hsactivity.home.components;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Keeps the speed of a fling on the index strip, which IndexTouchListener turns into a page move.
 */
class IndexGestureListener extends GestureDetector.SimpleOnGestureListener {
	final IndexComponent component;

	IndexGestureListener(IndexComponent component) {
		this.component = component;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		component.velocityX = velocityX;
		return true;
	}
}
