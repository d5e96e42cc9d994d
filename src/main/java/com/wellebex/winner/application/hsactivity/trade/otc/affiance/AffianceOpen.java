package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankOpen;

/**
 * 信托开户 (1-21-21-2-1): the account at the product's TA is opened as for bank products.
 */
public class AffianceOpen extends BankOpen {

	public AffianceOpen(WinnerTradeEntrustPage page) {
		super(page);
	}
}
