package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.graphics.Canvas;
import android.view.MotionEvent;

/** How the chart's brush mode turns touches into drawn shapes, and draws them over the chart. */
public interface ShapeStrategy {
	void onTouch(MotionEvent event);

	void draw(Canvas canvas);

	void clear();
}
