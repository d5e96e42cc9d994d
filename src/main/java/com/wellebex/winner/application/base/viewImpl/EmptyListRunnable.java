package com.wellebex.winner.application.base.viewImpl;

/**
 * Empties the one-page stock list on the main thread.
 */
class EmptyListRunnable implements Runnable {
	final AbstractSinglePageHListView owner;

	EmptyListRunnable(AbstractSinglePageHListView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.adapter.setItemCount(0);
		owner.adapter.notifyDataSetChanged();
	}
}
