package com.wellebex.winner.application.hsactivity.quote.main.view;

/** A group of the HkSzMainView's list opened: its quotes are asked for at once. */
class SzTabListener implements ExpandListListener {
	final HkSzMainView view;

	SzTabListener(HkSzMainView view) {
		this.view = view;
	}

	@Override
	public void onGroupExpandChanged(int groupPosition, boolean expanded) {
		if (expanded) {
			view.requestAll();
		}
	}
}
