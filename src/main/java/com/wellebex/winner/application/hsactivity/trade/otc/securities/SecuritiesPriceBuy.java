package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankSubscription;

/**
 * 收益凭证定价买入 (1-21-21-1-19): the product is looked up by code and the amount bought through the OTC entrust form.
 */
public class SecuritiesPriceBuy extends BankSubscription {

	public SecuritiesPriceBuy(WinnerTradeEntrustPage page) {
		super(page);
	}
}
