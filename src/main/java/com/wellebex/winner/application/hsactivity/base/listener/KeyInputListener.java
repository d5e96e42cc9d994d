package com.wellebex.winner.application.hsactivity.base.listener;

/**
 * Hears the text each key press puts into an input, before the input's watchers run.
 */
public interface KeyInputListener {
	void onKeyInput(CharSequence text);
}
