package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The intraday chart area of the chart-and-positions view.
 */
public class TradeFenshiView extends View {

	public TradeFenshiView(Context context) {
		super(context);
	}

	public TradeFenshiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
