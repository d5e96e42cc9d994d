package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankRedeem;

/**
 * 收益凭证定价卖出 (1-21-21-1-20): the product and its shares are looked up and the shares sold through the OTC redemption form.
 */
public class SecuritiesPriceSale extends BankRedeem {

	public SecuritiesPriceSale(WinnerTradeEntrustPage page) {
		super(page);
	}
}
