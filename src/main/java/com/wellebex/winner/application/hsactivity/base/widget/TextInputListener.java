package com.wellebex.winner.application.hsactivity.base.widget;

/**
 * Hears the text typed into an input.
 */
public interface TextInputListener {
	void onTextInput(CharSequence text);
}
