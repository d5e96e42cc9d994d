package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceWithdraw;

/**
 * 银行理财指定赎回 (1-21-21-3-6): the cancellable orders, each with a "赎回" option; a confirmed row is cancelled as the
 * trust products' cancel does.
 */
public class BankEarmarkRedeem extends AffianceWithdraw {

	public BankEarmarkRedeem(AbstractTradePage page) {
		super(page, "赎回");
	}
}
