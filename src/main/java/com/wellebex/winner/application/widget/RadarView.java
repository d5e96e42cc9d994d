/*
 * Draws a radar chart on its own canvas and places one text view per title around it. setTitles
 * rebuilds the title views and asks for a new layout; onLayout then puts each title just beyond
 * the tip of its axis. onDraw draws the rings, the spokes and the value polygon, scaling each
 * value by maxValue. Titles and values are matched by index.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A radar chart: one axis per title, rings for each whole step up to the maximum value, and the
 * value polygon. Each title is a view with id 1000 + its axis; a tap on it goes to the item click
 * listener.
 */
public class RadarView extends FrameLayout {

	private String[] titles = new String[0];
	private float[] values = new float[0];
	/**
	 * Starts at 1, and setMaxValue replaces any value that is not positive with 1, so polygon's
	 * division by it never divides by zero.
	 */
	private float maxValue = 1;
	private TextView[] titleViews = new TextView[0];
	private View.OnClickListener itemClickListener;
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RadarView(Context context) {
		this(context, null);
	}

	public RadarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A ViewGroup skips onDraw by default; clearing this flag is what lets the chart be drawn.
		setWillNotDraw(false);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(Color.GRAY);
		valuePaint.setStyle(Paint.Style.FILL);
		valuePaint.setColor(0x80E04040);
	}

	public void setTitles(String[] titles) {
		this.titles = titles == null ? new String[0] : titles;
		// Clears the previous titles' views so repeated calls do not stack them.
		removeAllViews();
		titleViews = new TextView[this.titles.length];
		for (int i = 0; i < this.titles.length; i++) {
			TextView title = new TextView(getContext());
			title.setText(this.titles[i]);
			// A click listener can get the axis back as v.getId() - 1000.
			title.setId(1000 + i);
			title.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onClick(v);
					}
				}
			});
			titleViews[i] = title;
			addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		// Makes onLayout run again to place the new title views.
		requestLayout();
	}

	public void setValues(float[] values) {
		this.values = values == null ? new float[0] : values;
		invalidate();
	}

	/** The scores of the axes, drawn at the next refresh. */
	public void setData(double[] data) {
		// Null data gives an empty array, so onDraw leaves out the value polygon.
		float[] v = new float[data == null ? 0 : data.length];
		for (int i = 0; i < v.length; i++) {
			v[i] = (float) data[i];
		}
		this.values = v;
	}

	public void refresh() {
		invalidate();
	}

	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue > 0 ? maxValue : 1;
		invalidate();
	}

	public void setOnItemClickListener(View.OnClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * Radius is 70% of half the smaller side: a 400x300 view gives 150 * 0.7 = 105, which leaves
	 * room for the titles placed at 1.25 radii (about 131).
	 */
	private float radius() {
		return Math.min(getWidth(), getHeight()) / 2f * 0.7f;
	}

	private float[] point(int axis, float fraction) {
		// Starting at -π/2 puts axis 0 straight up, and because screen y grows downward the axes
		// go clockwise: with 4 titles, axis 1 is at angle 0 (right) and axis 2 points down.
		double angle = -Math.PI / 2 + 2 * Math.PI * axis / titles.length;
		float r = radius() * fraction;
		return new float[] { getWidth() / 2f + (float) (r * Math.cos(angle)), getHeight() / 2f + (float) (r * Math.sin(angle)) };
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		for (int i = 0; i < titleViews.length; i++) {
			TextView title = titleViews[i];
			// Centres each title on a point a quarter radius past the outer ring, using the size
			// from the last measure pass.
			float[] p = point(i, 1.25f);
			int w = title.getMeasuredWidth();
			int h = title.getMeasuredHeight();
			int x = (int) (p[0] - w / 2f);
			int y = (int) (p[1] - h / 2f);
			title.layout(x, y, x + w, y + h);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int n = titles.length;
		// Fewer than three axes cannot form a polygon, so nothing is drawn.
		if (n < 3) {
			return;
		}
		// One ring per whole unit of maxValue: 5 gives rings at 0.2, 0.4 … 1.0 of the radius, and
		// 0.5 truncates to 0 and is raised to one ring.
		int rings = Math.max(1, (int) maxValue);
		for (int ring = 1; ring <= rings; ring++) {
			canvas.drawPath(polygon(n, (float) ring / rings, null), linePaint);
		}
		for (int i = 0; i < n; i++) {
			float[] p = point(i, 1);
			canvas.drawLine(getWidth() / 2f, getHeight() / 2f, p[0], p[1], linePaint);
		}
		// The polygon needs a value for every axis; extra values are ignored.
		if (values.length >= n) {
			canvas.drawPath(polygon(n, 0, values), valuePaint);
		}
	}

	private Path polygon(int n, float fraction, float[] data) {
		Path path = new Path();
		for (int i = 0; i < n; i++) {
			// Values are capped at the outer ring: with maxValue 5, a value of 2.5 sits at half
			// the radius and 7.5 sits on the rim.
			float f = data == null ? fraction : Math.min(1, data[i] / maxValue);
			float[] p = point(i, f);
			if (i == 0) {
				path.moveTo(p[0], p[1]);
			} else {
				path.lineTo(p[0], p[1]);
			}
		}
		path.close();
		return path;
	}
}
