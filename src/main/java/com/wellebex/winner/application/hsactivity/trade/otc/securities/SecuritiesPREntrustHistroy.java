package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeEntrustHistroy;

/**
 * 收益凭证历史申赎委托查询 (1-21-21-1-9): the entrust history between two dates, grouped by entrust date.
 */
public class SecuritiesPREntrustHistroy extends BankTradeEntrustHistroy {

	public SecuritiesPREntrustHistroy(AbstractTradePage page) {
		super(page);
	}
}
