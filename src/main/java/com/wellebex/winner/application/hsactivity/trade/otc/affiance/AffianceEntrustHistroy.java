package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

信托历史委托查询 (1-21-21-2-7): the entrust history between two dates, grouped by entrust date.

/**
 * import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeEntrustHistroy;
 */
public class AffianceEntrustHistroy extends BankTradeEntrustHistroy {

	public AffianceEntrustHistroy(AbstractTradePage page) {
		super(page);
	}
}
