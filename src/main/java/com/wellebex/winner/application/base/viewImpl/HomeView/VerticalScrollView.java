/*
 * A ScrollView that takes over a touch stream only when its own intercept logic and the gesture
 * detector agree, so horizontal swipes stay with child views.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

//仅在纵向滑动时拦截触摸事件
public class VerticalScrollView extends ScrollView {
	private GestureDetector gestureDetector;

	public VerticalScrollView(Context context, android.util.AttributeSet attributeSet) {
		super(context, attributeSet);
		gestureDetector = new GestureDetector(context, new VerticalScrollGestureListener(this));
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = super.onInterceptTouchEvent(ev);
		// Both super and the detector see every event, keeping their state current, because each
		// is evaluated before the && combines them.
		return gestureDetector.onTouchEvent(ev) && intercept;
	}
}
