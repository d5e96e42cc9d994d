/*
 * Records drags on the chart as line segments and draws them. Each segment is a float[4] of start
 * x, start y, end x and end y. onTouch builds one segment per press and release, draw paints the
 * finished segments plus the one in progress, and clear drops them all.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Brush mode drawing straight lines: each drag from a press to a release leaves one line. */
public class LineShapeStrategy implements ShapeStrategy {
	final View chart;
	private final List<float[]> lines = new ArrayList<float[]>();
	private float[] current;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LineShapeStrategy(View chart) {
		this.chart = chart;
		paint.setColor(0xFFFF9900);
		paint.setStrokeWidth(3f);
	}

	@Override
	public void onTouch(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A press starts a zero-length segment at the touch point.
			current = new float[] { event.getX(), event.getY(), event.getX(), event.getY() };
			break;
		case MotionEvent.ACTION_MOVE:
			// A move with no press before it is ignored.
			if (current != null) {
				current[2] = event.getX();
				current[3] = event.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (current != null) {
				current[2] = event.getX();
				current[3] = event.getY();
				lines.add(current);
				// Clearing current stops later moves from changing a finished line.
				current = null;
			}
			break;
		default:
			break;
		}
		// Every event asks for a redraw, so the line follows the finger through draw.
		chart.invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		for (float[] l : lines) {
			canvas.drawLine(l[0], l[1], l[2], l[3], paint);
		}
		if (current != null) {
			canvas.drawLine(current[0], current[1], current[2], current[3], paint);
		}
	}

	@Override
	public void clear() {
		lines.clear();
		current = null;
	}
}
