package com.wellebex.winner.application.hsactivity.quote.main.view;

/** Told when a group of the quote list is opened or closed, so that its quotes can be asked for. */
public interface ExpandListListener {
	void onGroupExpandChanged(int groupPosition, boolean expanded);
}
