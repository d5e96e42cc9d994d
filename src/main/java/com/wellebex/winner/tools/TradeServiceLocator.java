package com.wellebex.winner.tools;

import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.query.withdraw.WithdrawDataSource;

/**
 * The withdraw data source of a trade page id.
 */
public class TradeServiceLocator {

	public static WithdrawDataSource getService(String entryId) {
		return TradeFactory.createWithdraw(entryId);
	}
}
