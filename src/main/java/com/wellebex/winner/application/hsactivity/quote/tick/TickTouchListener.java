package com.wellebex.winner.application.hsactivity.quote.tick;

import android.view.MotionEvent;
import android.view.View;

import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;

/** Touches on the tick list also go to the screen's swipe gestures (to the stock before or after). */
class TickTouchListener implements View.OnTouchListener {
	final AbstractStockActivity activity;

	TickTouchListener(AbstractStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.gestureDetector != null) {
			activity.gestureDetector.onTouchEvent(event);
		}
		return false;
	}
}
