package com.wellebex.winner.application.hsactivity.quote.tick;

/** Asked for the tick page after, or before, the one starting at an index. */
interface TickListener {
	void onNext(short index);

	void onPrevious(short index);
}
