package com.wellebex.winner.application.base.viewImpl;

class HeaderNotifyRunnable implements Runnable {
	private final QueryResultHandler owner;

	HeaderNotifyRunnable(QueryResultHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Runs on the UI thread after adapter.update with the page's rows.
		this.owner.owner.adapter.notifyDataSetChanged();
	}
}
