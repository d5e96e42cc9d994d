package com.wellebex.winner.application.hsactivity.trade.otc.service;

服务产品购买 (1-21-21-4-1): the service product is looked up by code and bought.

/**
 * import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankSubscription;
 */
public class ServiceEntrust extends BankSubscription {

	public ServiceEntrust(WinnerTradeEntrustPage page) {
		super(page);
	}
}
