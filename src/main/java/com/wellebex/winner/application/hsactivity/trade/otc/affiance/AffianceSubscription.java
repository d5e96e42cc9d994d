package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankSubscription;

/**
 * 信托预约认购 (1-21-21-2-3): the product is looked up by code and the amount subscribed, as for bank products.
 */
public class AffianceSubscription extends BankSubscription {

	public AffianceSubscription(WinnerTradeEntrustPage page) {
		super(page);
	}
}
