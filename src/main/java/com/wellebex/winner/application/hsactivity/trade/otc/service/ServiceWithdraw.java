package com.wellebex.winner.application.hsactivity.trade.otc.service;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.otc.affiance.AffianceWithdraw;

/**
 * 服务产品撤单 (1-21-21-4-3): the cancellable orders with their "撤单" option, as the trust products' cancel.
 */
public class ServiceWithdraw extends AffianceWithdraw {

	public ServiceWithdraw(AbstractTradePage page) {
		super(page);
	}
}
