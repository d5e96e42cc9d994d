package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankSubscription;

/**
 * 收益凭证申购 (1-21-21-1-4): the product is looked up by code and the amount bought, as for bank products.
 */
public class SecuritiesPurchase extends BankSubscription {

	public SecuritiesPurchase(WinnerTradeEntrustPage page) {
		super(page);
	}
}
