package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceEntrust;

/**
 * 银行理财申赎委托查询 (1-21-21-3-8): the subscription and redemption orders (10352, the list the cancel reads).
 */
public class BankPREntrust extends AffianceEntrust {

	public BankPREntrust(AbstractTradePage page) {
		super(page);
	}
}
