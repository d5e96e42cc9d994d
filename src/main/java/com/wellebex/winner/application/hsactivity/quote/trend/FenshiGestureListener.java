package com.wellebex.winner.application.hsactivity.quote.trend;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Touches on the intraday chart: a long press puts the cursor on the touched minute; a tap hides a
 * shown cursor, or else counts as a click on the chart.
 */
class FenshiGestureListener extends GestureDetector.SimpleOnGestureListener {
	final FenshiView view;

	FenshiGestureListener(FenshiView view) {
		this.view = view;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		view.moveCursor(e.getX());
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (view.cursorIndex != 0) {
			view.hideCursor();
		} else {
			view.performClick();
		}
		return true;
	}
}
