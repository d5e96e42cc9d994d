/*
 * Lays out, left to right, a label that takes the spare width, a minus button, the value and a
 * plus button. Both buttons go through changeTo, which shows the new value and then tells the
 * listener. setValue called from code only updates the display. Minus stops at 0; plus has no
 * upper limit.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.NumberSpinnerListener;

/**
 * A label and a whole number with minus and plus buttons; each change of the number goes to the
 * listener.
 */
public class NumberSpinner extends LinearLayout {

	private final TextView labelView;
	private final TextView valueView;
	/**
	 * This is changed only through setValue, so it always matches valueView's text.
	 */
	private int value;
	private NumberSpinnerListener listener;

	public NumberSpinner(Context context) {
		this(context, null);
	}

	public NumberSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		labelView = new TextView(context);
		addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button minus = new Button(context);
		minus.setText("-");
		addView(minus);
		valueView = new TextView(context);
		valueView.setGravity(Gravity.CENTER);
		// A minimum width of two ems keeps the buttons from shifting when the value grows from 9
		// to 10.
		valueView.setMinEms(2);
		addView(valueView);
		Button plus = new Button(context);
		plus.setText("+");
		addView(plus);
		minus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// At 0 and below, minus does nothing, so clicks never take the value under zero.
				// setValue itself accepts negative numbers.
				if (value > 0) {
					changeTo(value - 1);
				}
			}
		});
		plus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				changeTo(value + 1);
			}
		});
		// The value starts at 0. No listener is set yet, so nothing is told.
		setValue(0);
	}

	private void changeTo(int newValue) {
		setValue(newValue);
		// The listener is called after setValue, so getValue inside onValueChanged returns the new
		// number.
		if (listener != null) {
			listener.onValueChanged(this);
		}
	}

	public void setLabel(String label) {
		labelView.setText(label);
	}

	public void setLabelResId(int resId) {
		labelView.setText(resId);
	}

	public void setListener(NumberSpinnerListener listener) {
		this.listener = listener;
	}

	public int getValue() {
		return value;
	}

	/**
	 * The listener is not called here, so a value set from code is not sent back to it.
	 */
	public void setValue(int value) {
		this.value = value;
		valueView.setText(String.valueOf(value));
	}
}
