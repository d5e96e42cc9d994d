package com.wellebex.winner.application.hsactivity.quote.main.view;

/** A group of the HuShenMainView's list opened: its quotes are asked for at once. */
class BlockListChangeListener implements ExpandListListener {
	final HuShenMainView view;

	BlockListChangeListener(HuShenMainView view) {
		this.view = view;
	}

	@Override
	public void onGroupExpandChanged(int groupPosition, boolean expanded) {
		if (expanded) {
			view.requestQuotes();
		}
	}
}
