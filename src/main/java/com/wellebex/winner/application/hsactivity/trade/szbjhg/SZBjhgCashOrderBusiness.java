package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;

/**
 * 深圳报价回购预约取款 (1-21-23-7): the money of a repurchase not yet due is booked for withdrawal,
 * an amount on a date, as 大额预约终止 books it (its cancel, 1-21-23-8, lists these appointments).
 */
public class SZBjhgCashOrderBusiness extends SZBjhgOrderBackBusiness {

	public SZBjhgCashOrderBusiness(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	protected boolean isAppointment() {
		return true;
	}
}
