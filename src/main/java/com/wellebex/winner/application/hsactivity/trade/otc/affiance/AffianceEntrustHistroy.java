package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeEntrustHistroy;

/**
 * 信托历史委托查询 (1-21-21-2-7): the entrust history between two dates, grouped by entrust date.
 */
public class AffianceEntrustHistroy extends BankTradeEntrustHistroy {

	public AffianceEntrustHistroy(AbstractTradePage page) {
		super(page);
	}
}
