/*
 * Notifies the owning view's adapter of changed data, then clears that view's refreshPending flag,
 * reaching it through MessageHandler.
 */
package com.wellebex.winner.application.base.viewImpl;

class AdapterNotifyRunnable implements Runnable {
	private final MessageHandler owner;

	AdapterNotifyRunnable(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.adapter.notifyDataSetChanged();
		this.owner.owner.refreshPending = false;
	}
}
