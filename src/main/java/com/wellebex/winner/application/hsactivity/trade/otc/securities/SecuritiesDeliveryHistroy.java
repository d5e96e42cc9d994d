package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankTradeDealHistroy;

/**
 * 收益凭证历史交割流水查询 (1-21-21-1-14): the deal history between two dates, grouped by date, as for bank products.
 */
public class SecuritiesDeliveryHistroy extends BankTradeDealHistroy {

	public SecuritiesDeliveryHistroy(AbstractTradePage page) {
		super(page);
	}
}
