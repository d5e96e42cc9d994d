package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceInfo;

/**
 * 银行理财产品信息 (1-21-21-3-2): the products (10300, the product query of its entrust pages).
 */
public class BankInfo extends AffianceInfo {

	public BankInfo(AbstractTradePage page) {
		super(page);
	}
}
