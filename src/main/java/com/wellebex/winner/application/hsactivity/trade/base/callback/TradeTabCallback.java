package com.wellebex.winner.application.hsactivity.trade.base.callback;

/**
 * A trade screen with tabs: the title its tab host shows for it.
 */
public interface TradeTabCallback {
	CharSequence getCustomeTitle();
}
