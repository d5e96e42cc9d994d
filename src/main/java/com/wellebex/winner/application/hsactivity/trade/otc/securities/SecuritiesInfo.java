package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceInfo;

/**
 * 收益凭证产品信息 (1-21-21-1-2): the products (10300, the product query of the OTC entrust pages).
 */
public class SecuritiesInfo extends AffianceInfo {

	public SecuritiesInfo(AbstractTradePage page) {
		super(page);
	}
}
