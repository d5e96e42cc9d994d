package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankRedeem;

/**
 * 收益凭证意向卖出 (1-21-21-1-16): the product and its shares are looked up and the shares sold through the OTC redemption form.
 */
public class SecuritiesIntentionSale extends BankRedeem {

	public SecuritiesIntentionSale(WinnerTradeEntrustPage page) {
		super(page);
	}
}
