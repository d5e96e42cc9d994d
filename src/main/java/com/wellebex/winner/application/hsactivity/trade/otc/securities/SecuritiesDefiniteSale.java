package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankRedeem;

/**
 * 收益凭证确定卖出 (1-21-21-1-18): the product and its shares are looked up and the shares sold through the OTC redemption form.
 */
public class SecuritiesDefiniteSale extends BankRedeem {

	public SecuritiesDefiniteSale(WinnerTradeEntrustPage page) {
		super(page);
	}
}
