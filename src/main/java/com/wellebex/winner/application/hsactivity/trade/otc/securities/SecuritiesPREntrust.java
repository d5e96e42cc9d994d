package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceEntrust;

/**
 * 收益凭证申赎委托查询 (1-21-21-1-7): the subscription and redemption orders (10352, the list the cancel reads).
 */
public class SecuritiesPREntrust extends AffianceEntrust {

	public SecuritiesPREntrust(AbstractTradePage page) {
		super(page);
	}
}
