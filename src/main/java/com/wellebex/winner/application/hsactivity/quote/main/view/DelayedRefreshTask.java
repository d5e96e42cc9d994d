package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.Calendar;

/** The next check of the Shanghai/Shenzhen page's refresh timer, at the time it was planned for. */
class DelayedRefreshTask implements Runnable {
	final HuShenMainView view;
	final Calendar time;

	DelayedRefreshTask(HuShenMainView view, Calendar time) {
		this.view = view;
		this.time = time;
	}

	@Override
	public void run() {
		view.scheduleRefresh(time.getTime());
	}
}
