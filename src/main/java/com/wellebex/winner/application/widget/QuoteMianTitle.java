package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.listener.TabClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The quote pages' title row: one tab per page title and a red line under the current page that
 * follows the pager (moveIndicator); a tap on a tab goes to the tab click listener.
 */
public class QuoteMianTitle extends LinearLayout {

	private List<String> titles = new ArrayList<String>();
	private TabClickListener tabClickListener;
	private int indicatorIndex;
	private float indicatorOffset;
	private final Paint indicatorPaint = new Paint();

	public QuoteMianTitle(Context context) {
		this(context, null);
	}

	public QuoteMianTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setWillNotDraw(false);
		indicatorPaint.setColor(Color.RED);
	}

	public void setTitles(List<String> titles) {
		this.titles = titles == null ? new ArrayList<String>() : titles;
	}

	public void setOnTabClickListener(TabClickListener listener) {
		tabClickListener = listener;
	}

	public void buildTabs() {
		removeAllViews();
		for (int i = 0; i < titles.size(); i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(titles.get(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (tabClickListener != null) {
						tabClickListener.onTabClick(index);
					}
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
	}

	/**
	 * Puts the line under the tab, moved on by the fraction (0 to 1) of the way to the next.
	 */
	public void moveIndicator(int index, float offset) {
		indicatorIndex = index;
		indicatorOffset = offset;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == index);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (titles.isEmpty()) {
			return;
		}
		float width = (float) getWidth() / titles.size();
		float left = (indicatorIndex + indicatorOffset) * width;
		float thickness = 3 * getResources().getDisplayMetrics().density;
		canvas.drawRect(left, getHeight() - thickness, left + width, getHeight(), indicatorPaint);
	}
}
