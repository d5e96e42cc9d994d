/*
 * Trade main screen whose title is the menu name stored under key 1-21-51; everything else is
 * inherited.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;

public class LofFundMainActivity extends TradeMainActivity {
	
	@Override
	public CharSequence getCustomeTitle() {
		return AppCore.getInstance().getMenuConfig().getMenuName("1-21-51");
	}

}
