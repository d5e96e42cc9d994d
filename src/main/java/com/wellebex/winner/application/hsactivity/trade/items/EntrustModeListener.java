package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Hears which of an order form's two modes (for example repay by amount or by contract) is chosen.
 */
public interface EntrustModeListener {
	void onFirstModeChecked();

	void onSecondModeChecked();
}
