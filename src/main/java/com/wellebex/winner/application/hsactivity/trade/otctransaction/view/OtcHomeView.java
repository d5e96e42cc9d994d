package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The content of the OTC trading home (TransHomeActivity): its menu grid and quote list stand one
 * above the other in this vertical layout.
 */
public class OtcHomeView extends LinearLayout {

	public OtcHomeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public OtcHomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
}
