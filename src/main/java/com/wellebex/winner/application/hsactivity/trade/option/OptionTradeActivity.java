package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;

/**
 * 个股期权 (menu 1-21-24): the option trading menu (orders, exercise, covered transfer, cancels and
 * queries), as the other trade menus list their entries.
 */
public class OptionTradeActivity extends TradeMainActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return "个股期权";
	}
}
