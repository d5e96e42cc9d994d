package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceWithdraw;

/**
 * 收益凭证申赎撤单 (1-21-21-1-8): the cancellable orders with their "撤单" option, as the trust products' cancel.
 */
public class SecuritiesPRWithdraw extends AffianceWithdraw {

	public SecuritiesPRWithdraw(AbstractTradePage page) {
		super(page);
	}
}
