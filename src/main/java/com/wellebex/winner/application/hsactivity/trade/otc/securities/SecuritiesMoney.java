package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceShare;

/**
 * 收益凭证资产查询 (1-21-21-1-6): the shares held (10351, as the redemption reads them).
 */
public class SecuritiesMoney extends AffianceShare {

	public SecuritiesMoney(AbstractTradePage page) {
		super(page);
	}
}
