package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceShare;

/**
 * 银行理财份额查询 (1-21-21-3-7): the shares held (10351, as the redemption reads them).
 */
public class BankShare extends AffianceShare {

	public BankShare(AbstractTradePage page) {
		super(page);
	}
}
