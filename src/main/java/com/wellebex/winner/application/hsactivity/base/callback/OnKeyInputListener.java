package com.wellebex.winner.application.hsactivity.base.callback;

/**
 * Hears the text each key press puts into an input.
 */
public interface OnKeyInputListener {
	void onInput(CharSequence msg);
}
