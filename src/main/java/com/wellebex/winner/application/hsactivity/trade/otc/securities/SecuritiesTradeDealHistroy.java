package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeDealHistroy;

/**
 * 收益凭证历史交易成交查询 (1-21-21-1-13): the deal history between two dates, grouped by date.
 */
public class SecuritiesTradeDealHistroy extends BankTradeDealHistroy {

	public SecuritiesTradeDealHistroy(AbstractTradePage page) {
		super(page);
	}
}
