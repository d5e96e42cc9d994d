package com.wellebex.winner.application.hsactivity.quote.stockblock;

/** Told when the block list's sort column or its title changed, so that the list is fetched anew. */
interface StatusChangeListener {
	void onStatusChanged(int column, String title);
}
