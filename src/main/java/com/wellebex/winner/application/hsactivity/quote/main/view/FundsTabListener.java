package com.wellebex.winner.application.hsactivity.quote.main.view;

/** A group of the FundsMainView's list opened: its quotes are asked for at once. */
class FundsTabListener implements ExpandListListener {
	final FundsMainView view;

	FundsTabListener(FundsMainView view) {
		this.view = view;
	}

	@Override
	public void onGroupExpandChanged(int groupPosition, boolean expanded) {
		if (expanded) {
			view.requestAll();
		}
	}
}
