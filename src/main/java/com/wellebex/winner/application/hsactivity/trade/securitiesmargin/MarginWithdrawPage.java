package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.bus.stock.StockWithdrawHelper;

/**
 * Cancel of collateral orders (entry 1-21-9-4-3): the list comes from MarginQueryPage, the cancel
 * goes as the credit account's withdraw.
 */
public class MarginWithdrawPage extends StockWithdrawHelper {

	public MarginWithdrawPage() {
		queryHelper = TradeFactory.createQueryPage("1-21-9-4-3");
	}
}
