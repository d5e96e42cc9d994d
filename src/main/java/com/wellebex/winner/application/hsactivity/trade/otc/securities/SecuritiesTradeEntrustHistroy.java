package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeEntrustHistroy;

/**
 * 收益凭证历史交易委托查询 (1-21-21-1-11): the entrust history between two dates, grouped by entrust date.
 */
public class SecuritiesTradeEntrustHistroy extends BankTradeEntrustHistroy {

	public SecuritiesTradeEntrustHistroy(AbstractTradePage page) {
		super(page);
	}
}
