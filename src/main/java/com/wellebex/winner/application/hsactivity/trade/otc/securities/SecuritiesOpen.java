package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankOpen;

/**
 * 收益凭证开户 (1-21-21-1-1): the account at the product's TA is opened as for bank products.
 */
public class SecuritiesOpen extends BankOpen {

	public SecuritiesOpen(WinnerTradeEntrustPage page) {
		super(page);
	}
}
