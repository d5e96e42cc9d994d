package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * 银行理财历史申赎委托查询 (1-21-21-3-10): the entrust history between two dates, grouped by entrust date.
 */
public class BankPREntrustHistroy extends BankTradeEntrustHistroy {

	public BankPREntrustHistroy(AbstractTradePage page) {
		super(page);
	}
}
