package com.wellebex.winner.application.hsactivity.trade.otc.service;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceWithdraw;

/**
 * 服务产品退订 (1-21-21-4-2): the cancellable orders, each with a "退订" option; a confirmed row is cancelled as the
 * trust products' cancel does.
 */
public class ServiceUnsubscribe extends AffianceWithdraw {

	public ServiceUnsubscribe(AbstractTradePage page) {
		super(page, "退订");
	}
}
