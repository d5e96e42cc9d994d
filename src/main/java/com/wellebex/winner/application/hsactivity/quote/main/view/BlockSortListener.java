package com.wellebex.winner.application.hsactivity.quote.main.view;

/** A group of the BondMainView's list opened: its quotes are asked for at once. */
class BlockSortListener implements ExpandListListener {
	final BondMainView view;

	BlockSortListener(BondMainView view) {
		this.view = view;
	}

	@Override
	public void onGroupExpandChanged(int groupPosition, boolean expanded) {
		if (expanded) {
			view.subscribeAll();
		}
	}
}
