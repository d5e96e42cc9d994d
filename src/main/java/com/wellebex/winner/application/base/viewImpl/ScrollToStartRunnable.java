/*
 * Scrolls the owning view's horizontal list back to position 0 when run.
 */
package com.wellebex.winner.application.base.viewImpl;

class ScrollToStartRunnable implements Runnable {
	private final MessageHandler owner;

	ScrollToStartRunnable(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.hListView.scrollTo(0);
	}
}
