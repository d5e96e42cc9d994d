package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankRedeem;

/**
 * 收益凭证赎回 (1-21-21-1-5): the product and its redeemable shares are looked up and the shares redeemed, as for bank products.
 */
public class SecuritiesRedeem extends BankRedeem {

	public SecuritiesRedeem(WinnerTradeEntrustPage page) {
		super(page);
	}
}
