package com.wellebex.winner.application.base.viewImpl;

class ListNotifyRunnable implements Runnable {
	private final QueryResultHandler owner;

	ListNotifyRunnable(QueryResultHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Runs on the UI thread after adapter.update with an empty page.
		this.owner.owner.adapter.notifyDataSetChanged();
	}
}
