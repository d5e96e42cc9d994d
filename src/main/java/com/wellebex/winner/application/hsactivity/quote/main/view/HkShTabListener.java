package com.wellebex.winner.application.hsactivity.quote.main.view;

/** A group of the HkShMainView's list opened: its quotes are asked for at once. */
class HkShTabListener implements ExpandListListener {
	final HkShMainView view;

	HkShTabListener(HkShMainView view) {
		this.view = view;
	}

	@Override
	public void onGroupExpandChanged(int groupPosition, boolean expanded) {
		if (expanded) {
			view.requestAll();
		}
	}
}
