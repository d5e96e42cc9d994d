package com.wellebex.winner.application.hsactivity.trade.hugangtong;

/**
 * 沪港通零股买入 (menu 1-21-39-22): the buy with odd_flag "1" on the query and the order; the
 * buyable amount is shown as the server gives it, not cut to lots.
 */
public class HKFractionBuyActivity extends HKStockBuyActivity {

	public HKFractionBuyActivity() {
		oddFlag = "1";
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "零股买入";
	}
}
