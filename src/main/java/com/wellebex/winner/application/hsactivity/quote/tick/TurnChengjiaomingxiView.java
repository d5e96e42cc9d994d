package com.wellebex.winner.application.hsactivity.quote.tick;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tick list of the turned tick screen.
 */
public class TurnChengjiaomingxiView extends ChengjiaomingxiView {
	public TurnChengjiaomingxiView(Context context) {
		super(context);
	}

	public TurnChengjiaomingxiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
