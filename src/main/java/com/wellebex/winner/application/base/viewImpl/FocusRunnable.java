/*
 * Tells the owning AbstractListView's list, once it exists, that a focusable view is available, so
 * it can take focus.
 */
package com.wellebex.winner.application.base.viewImpl;

class FocusRunnable implements Runnable {
	private final AbstractListView owner;

	FocusRunnable(AbstractListView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (this.owner.listView != null)
			this.owner.listView.focusableViewAvailable(this.owner.listView);
	}
}
