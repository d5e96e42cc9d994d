package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.TimerTask;

/** The HuShenMainView's refresh timer: asks for all its lists again. */
class RefreshTimerTask extends TimerTask {
	final HuShenMainView view;

	RefreshTimerTask(HuShenMainView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.requestQuotes();
	}
}
