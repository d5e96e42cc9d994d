package com.wellebex.winner.trade.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A trade form view built from its layout: each constructor calls initViews, which inflates the
 * layout and binds its views.
 */
public abstract class AbstractView extends LinearLayout {

	public AbstractView(Context context) {
		super(context);
		initViews();
	}

	public AbstractView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	protected abstract void initViews();
}
