/*
 * Draws a list of HistogramBar values in onDraw: a title at the top left, then one equal-width
 * slot per bar, each bar scaled against the largest absolute amount. setBars replaces the list and
 * posts a redraw, so it can be called off the UI thread; the title and labels setters do not
 * redraw.
 */
package com.wellebex.winner.application.hsactivity.quote.fundflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The net inflow histogram: a bar for each order size, up in red for a net inflow, down in green
 * for a net outflow, from a middle axis scaled to the largest amount, its amount over it and its
 * caption under the chart.
 */
class HistogramView extends View {
	private String title;
	private String[] labels;
	private List<HistogramBar> bars = new ArrayList<HistogramBar>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	HistogramView(Context context) {
		super(context);
		setMinimumHeight(StringUtils.dp(160));
	}

	void setTitle(String title) {
		this.title = title;
	}

	void setLabels(String[] labels) {
		this.labels = labels;
	}

	String[] getLabels() {
		return labels;
	}

	void setBars(List<HistogramBar> bars) {
		this.bars = bars;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float textSize = StringUtils.dp(12);
		paint.setTextSize(textSize);
		paint.setColor(0xFF454545);
		paint.setTextAlign(Paint.Align.LEFT);
		if (title != null) {
			canvas.drawText(title, StringUtils.dp(10), textSize + 4, paint);
		}
		if (bars == null || bars.isEmpty()) {
			return;
		}
		float max = 0f;
		for (HistogramBar bar : bars) {
			max = Math.max(max, Math.abs(bar.value));
		}
		// If every amount is zero the scale would divide by zero; using 1 keeps every bar at zero
		// height.
		if (max == 0f) {
			max = 1f;
		}
		// Three text heights stay free above for the title and amounts, two below for the
		// captions, with the axis midway; e.g. height 300 and text size 36 give top 108, bottom
		// 228, axis 168, half 60, so a bar at half the max is 30 high.
		float top = textSize * 3;
		float bottom = getHeight() - textSize * 2;
		float axis = (top + bottom) / 2f;
		float half = (bottom - top) / 2f;
		float slot = getWidth() / (float) bars.size();
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(0xFFD6D6D9);
		canvas.drawLine(0, axis, getWidth(), axis, paint);
		for (int i = 0; i < bars.size(); i++) {
			HistogramBar bar = bars.get(i);
			float cx = slot * i + slot / 2f;
			float h = Math.abs(bar.value) / max * half;
			paint.setColor(bar.value >= 0 ? 0xFFF24957 : 0xFF00A934);
			float y = bar.value >= 0 ? axis - h : axis + h;
			// Each bar is half its slot wide and centred; min and max order its edges whichever
			// side of the axis it falls on.
			canvas.drawRect(cx - slot / 4f, Math.min(axis, y), cx + slot / 4f, Math.max(axis, y), paint);
			// The amount sits above an inflow bar and one text height below an outflow bar,
			// clearing the bar's end.
			canvas.drawText(StringUtils.getDecimalFormat().format(bar.value), cx,
					bar.value >= 0 ? y - 4 : y + textSize, paint);
			paint.setColor(0xFF454545);
			canvas.drawText(bar.label, cx, getHeight() - 4, paint);
		}
	}
}
