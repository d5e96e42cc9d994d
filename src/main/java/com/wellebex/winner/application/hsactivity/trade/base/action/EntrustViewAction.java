package com.wellebex.winner.application.hsactivity.trade.base.action;

/**
 * What an entrust form asks of its business: ENTRUST_RESET after an order or a clear.
 */
public enum EntrustViewAction {
	ENTRUST_RESET, ENTRUST_SUBMIT
}
