package com.wellebex.winner.application.hsactivity.base.widget;

/**
 * Hears each change of an input's text.
 */
public interface TextChangedListener {
	void onTextChanged(CharSequence text);
}
