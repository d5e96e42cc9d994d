package com.wellebex.winner.application.hsactivity.trade.otc.service;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankSubscription;

/**
 * 服务产品购买 (1-21-21-4-1): the service product is looked up by code and bought.
 */
public class ServiceEntrust extends BankSubscription {

	public ServiceEntrust(WinnerTradeEntrustPage page) {
		super(page);
	}
}
