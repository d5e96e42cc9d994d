package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.otc.bank.BankRedeem;

/**
 * 收益凭证预约赎回 (1-21-21-1-25): the redemption form of the product, as in 赎回.
 */
public class SecuritiesSubscribeRedeem extends BankRedeem {

	public SecuritiesSubscribeRedeem(WinnerTradeEntrustPage page) {
		super(page);
	}
}
