package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankSubscription;

/**
 * 收益凭证预约申购 (1-21-21-1-24): the purchase form of the product, as in 申购.
 */
public class SecuritiesSubscribePurchase extends BankSubscription {

	public SecuritiesSubscribePurchase(WinnerTradeEntrustPage page) {
		super(page);
	}
}
