package com.wellebex.winner.application.hsactivity.quote.colligate;

/** A head view listener that takes the header text as the screen's title. */
public interface TitleCallback extends HeaderTextListener {
	void onTitleChanged(String title);

	@Override
	default void onHeaderTextChanged(String text) {
		onTitleChanged(text);
	}
}
