package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceDelivery;

/**
 * 收益凭证交易成交查询 (1-21-21-1-12): the deals (the deal query of the history page, without dates).
 */
public class SecuritiesTradeDeal extends AffianceDelivery {

	public SecuritiesTradeDeal(AbstractTradePage page) {
		super(page);
	}
}
