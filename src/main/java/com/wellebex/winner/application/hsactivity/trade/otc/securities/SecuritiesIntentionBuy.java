package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankSubscription;

/**
 * 收益凭证意向买入 (1-21-21-1-15): the product is looked up by code and the amount bought through the OTC entrust form.
 */
public class SecuritiesIntentionBuy extends BankSubscription {

	public SecuritiesIntentionBuy(WinnerTradeEntrustPage page) {
		super(page);
	}
}
