package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.TimerTask;

/** The BondMainView's refresh timer: asks for all its lists again. */
class RefreshTask extends TimerTask {
	final BondMainView view;

	RefreshTask(BondMainView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.subscribeAll();
	}
}
