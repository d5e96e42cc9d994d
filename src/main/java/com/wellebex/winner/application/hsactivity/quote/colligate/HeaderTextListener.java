package com.wellebex.winner.application.hsactivity.quote.colligate;

/** Told the head view's title text each time its prices were redrawn. */
public interface HeaderTextListener {
	void onHeaderTextChanged(String text);
}
