package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * A six-field row with an action button (withdraw, sign, ...); the button's tag is the row index.
 */
public class SixTradeButtonView extends SixTradeView {

	protected final Button actionButton;

	public SixTradeButtonView(Context context) {
		this(context, null);
	}

	public SixTradeButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		actionButton = new Button(context);
		actionButton.setFocusable(false);
		addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/** The row's button: its label, what it does, and the row it acts on. */
	public void setButton(String text, View.OnClickListener listener, int index) {
		actionButton.setText(text);
		actionButton.setTag(index);
		actionButton.setOnClickListener(listener);
		actionButton.setVisibility(listener == null || !isActionAllowed() ? GONE : VISIBLE);
	}

	/** The adapter's button: its listener gets this row view as the button's tag. */
	@Override
	public void setButton(View.OnClickListener listener, String text) {
		super.setButton(listener, text);
		actionButton.setText(text);
		actionButton.setTag(this);
		actionButton.setOnClickListener(listener);
		actionButton.setVisibility(listener == null || !isActionAllowed() ? GONE : VISIBLE);
	}

	/** Whether this row's record allows the action. */
	protected boolean isActionAllowed() {
		return true;
	}
}
