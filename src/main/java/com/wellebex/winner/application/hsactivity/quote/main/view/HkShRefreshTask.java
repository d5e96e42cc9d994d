package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.TimerTask;

/** The HkShMainView's refresh timer: asks for all its lists again. */
class HkShRefreshTask extends TimerTask {
	final HkShMainView view;

	HkShRefreshTask(HkShMainView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.requestAll();
	}
}
