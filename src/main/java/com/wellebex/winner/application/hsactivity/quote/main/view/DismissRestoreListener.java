package com.wellebex.winner.application.hsactivity.quote.main.view;

/** The overlap menu closed: the screen behind it is no longer dimmed, and the index series are fetched again. */
class DismissRestoreListener extends DismissListener {

	DismissRestoreListener(FenshiMainView view) {
		super(view);
	}

	@Override
	public void onDismiss() {
		super.onDismiss();
		view.requestQuotes();
	}
}
