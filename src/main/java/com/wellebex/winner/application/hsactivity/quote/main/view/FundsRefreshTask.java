package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.TimerTask;

/** The FundsMainView's refresh timer: asks for all its lists again. */
class FundsRefreshTask extends TimerTask {
	final FundsMainView view;

	FundsRefreshTask(FundsMainView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.requestAll();
	}
}
