package com.wellebex.winner.application.base.viewImpl;

/**
 * Lets the paged list show its next "first page" or "last page" message.
 */
class ToastDismissRunnable implements Runnable {
	final AbstractListView owner;

	ToastDismissRunnable(AbstractListView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.canShowToast = true;
	}
}
