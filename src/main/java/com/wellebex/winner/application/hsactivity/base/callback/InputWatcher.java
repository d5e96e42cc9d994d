package com.wellebex.winner.application.hsactivity.base.callback;

/**
 * Hears each change of a watched input's text.
 */
public interface InputWatcher {
	void onTextChanged(CharSequence s);
}
