package com.wellebex.winner.application.hsactivity.trade.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A view of what the account may order (its available amounts), shown in a mode the screen sets
 * and asked for again on refresh.
 */
public abstract class EntrustInfoView extends LinearLayout {

	protected int mode;

	public EntrustInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public EntrustInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public abstract void refresh();
}
