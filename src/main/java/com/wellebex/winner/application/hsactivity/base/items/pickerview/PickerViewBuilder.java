package com.wellebex.winner.application.hsactivity.base.items.pickerview;

import android.content.Context;

/**
 * Builds a PickerView: the option listener, the owner's layout with its set-up listener, and
 * whether it can be cancelled.
 */
public class PickerViewBuilder {

	private final Context context;
	private final OnOptionSelectListener listener;
	private int layoutId;
	private PickerLayoutListener layoutListener;
	private boolean cancelable;

	public PickerViewBuilder(Context context, OnOptionSelectListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public PickerViewBuilder setLayout(int layoutId, PickerLayoutListener layoutListener) {
		this.layoutId = layoutId;
		this.layoutListener = layoutListener;
		return this;
	}

	public PickerViewBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public PickerView build() {
		return new PickerView(context, listener, layoutId, layoutListener, cancelable);
	}
}
