package com.wellebex.winner.application.hsactivity.quote.stockblock;

/** Told when the block list pages or is pulled, so that its data is loaded again. */
interface RefreshListener {
	void onRefresh();
}
