package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankSubscription;

/**
 * 收益凭证认购 (1-21-21-1-3): the product is looked up by code and the amount subscribed, as for bank products.
 */
public class SecuritiesSubscription extends BankSubscription {

	public SecuritiesSubscription(WinnerTradeEntrustPage page) {
		super(page);
	}
}
