package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;

/**
 * 银行理财申购 (1-21-21-3-4): the product is looked up by code and the amount bought, as in the subscription.
 */
public class BankPurchase extends BankSubscription {

	public BankPurchase(WinnerTradeEntrustPage page) {
		super(page);
	}
}
