package com.wellebex.winner.application.hsactivity.quote.tick;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tick list of the turned tick screen: the tick list, with its volumes shown in lots of the
 * stock's hand size when the screen was given one.
 */
public class TurnChengjiaomingxiView extends ChengjiaomingxiView {
	int perHand;

	public TurnChengjiaomingxiView(Context context) {
		super(context);
	}

	public TurnChengjiaomingxiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPerHand(int perHand) {
		this.perHand = perHand;
		adapter.notifyDataSetChanged();
	}
}
