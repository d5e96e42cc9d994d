package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * 非交易撤单 (menu 1-21-24-1-5): the non-trade orders of today (covered locks and unlocks,
 * exercises: 9017) that may be cancelled, cancelled by their entrust number (9018), as the order
 * cancel does.
 */
public class OptionNotradeWithdraw extends OptionWithdraw {

	public OptionNotradeWithdraw(AbstractTradePage page) {
		super(page);
	}

	@Override
	int getListFunctionId() {
		return 9017;
	}

	@Override
	public int getWithdrawFunctionId() {
		return 9018;
	}
}
