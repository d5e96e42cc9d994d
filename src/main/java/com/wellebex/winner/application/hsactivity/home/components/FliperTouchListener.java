/*
 * Passes every touch on the view to the fliper's gestureDetector and returns its result, which
 * decides whether the touch counts as consumed.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.MotionEvent;
import android.view.View;

class FliperTouchListener implements View.OnTouchListener {
	private final GestureViewFliper fliper;

	FliperTouchListener(GestureViewFliper gestureViewFliper) {
		fliper = gestureViewFliper;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return fliper.gestureDetector.onTouchEvent(event);
	}
}
