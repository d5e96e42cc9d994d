package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankSubscription;

/**
 * 收益凭证预约认购 (1-21-21-1-23): the subscription form of the product, as in 认购.
 */
public class SecuritiesSubscribeSubscription extends BankSubscription {

	public SecuritiesSubscribeSubscription(WinnerTradeEntrustPage page) {
		super(page);
	}
}
