package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHStockTabActivity;

/**
 * 沪港通 (menu 1-21-39): the connect's trade tabs, which TradeFactory gives for this screen's id
 * (HKTabPageFactory), as the Shenzhen connect's tab screen.
 */
public class HKStockTabActivity extends SHStockTabActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return "沪港通";
	}
}
