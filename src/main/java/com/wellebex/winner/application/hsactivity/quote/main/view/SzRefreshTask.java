package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.TimerTask;

/** The HkSzMainView's refresh timer: asks for all its lists again. */
class SzRefreshTask extends TimerTask {
	final HkSzMainView view;

	SzRefreshTask(HkSzMainView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.requestAll();
	}
}
