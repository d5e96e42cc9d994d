/*
 * An auto-complete field that can paint an extra text over its own content, right-aligned inside
 * the right padding. setOverlayText stores the text and invalidates the view so that onDraw
 * repaints it.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.wellebex.winner.navigation.StringUtils;

public class TradeAutoCompleteTextView extends AutoCompleteTextView {
	public TradeAutoCompleteTextView(Context context) {
		super(context);
	}

	public TradeAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeAutoCompleteTextView(Context context, AttributeSet attrs,
                                     int defStyle) {
		super(context, attrs, defStyle);
	}

	private String overlayText;

	public String getOverlayText() {
		return overlayText;
	}

	public void setOverlayText(String overlayText) {
		this.overlayText = overlayText;
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!TextUtils.isEmpty(overlayText)) {
			Paint paint = getPaint();
			Rect cr = new Rect();
			this.getDrawingRect(cr);
			Paint.FontMetrics fm = paint.getFontMetrics();
			// Whitespace is stripped before measuring and drawing, so "A B" is shown as "AB". The
			// baseline y is half of the box's bottom plus the text height, less 3dp.
			float textwidth = paint.measureText(overlayText.replaceAll(
					"\\s*", ""));
			float textheight = (float) Math
					.ceil(fm.descent - fm.ascent);
			float start = cr.right - textwidth - this.getPaddingRight();
			float y = (cr.bottom + textheight) / 2 - StringUtils.dip2px(3.0F);
			canvas.drawText(overlayText.replaceAll("\\s*", ""), start,
					y, paint);
		}
	}

}
