package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * 深圳报价回购预约终止撤销 (1-21-23-6): the appointments (28352, as 预约撤销查询 lists them); a confirmed row is revoked as the
 * appointed cash's cancel does, with its own pre-date.
 */
public class SZBjhgOrderCancelBusiness extends SZBjhgCashCancelBusiness {

	public SZBjhgOrderCancelBusiness(AbstractTradePage page) {
		super(page);
	}
}
