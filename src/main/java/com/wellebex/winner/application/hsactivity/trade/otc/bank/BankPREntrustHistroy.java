package com.wellebex.winner.application.hsactivity.trade.otc.bank;

银行理财历史申赎委托查询 (1-21-21-3-10): the entrust history between two dates, grouped by entrust date.

/**
 * import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
 */
public class BankPREntrustHistroy extends BankTradeEntrustHistroy {

	public BankPREntrustHistroy(AbstractTradePage page) {
		super(page);
	}
}
