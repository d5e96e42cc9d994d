/*
 * A TitleListView whose inner list draws a light gray one-pixel line between rows. Each
 * constructor sets it once, after the parent constructor has built the views.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wellebex.winner.trade.views.listview.TitleListView;

/**
 * The titled list of the IPO calendar, its rows parted by a one-pixel line.
 */
public class DivideLineTitleListView extends TitleListView {

	public DivideLineTitleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		showDividers();
	}

	public DivideLineTitleListView(Context context) {
		super(context);
		showDividers();
	}

	private void showDividers() {
		ListView list = getListView().getRefreshableView();
		list.setDivider(new ColorDrawable(Color.LTGRAY));
		// Divider height is in pixels, so the line stays one pixel thick at any screen density.
		list.setDividerHeight(1);
	}
}
