/*
 * Extends a menu entry with the class of the trade business logic linked to it, kept alongside the
 * title, activity class and icon the parent stores.
 */
package com.wellebex.winner.application.menu;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.model.ActivityEntry;

public class TradeMenuItem extends MenuItem {
	private Class<? extends AbstractTradeBusiness> tradeActivityClass;

	public TradeMenuItem(String title,
			Class<? extends Activity> activityClass, ActivityEntry[] entries,
			int iconRes, Class<? extends AbstractTradeBusiness> tradeActivityClass) {
		super(title, activityClass, iconRes);
		this.tradeActivityClass = tradeActivityClass;
	}

	public Class<? extends AbstractTradeBusiness> getTradeActivityClass() {
		return this.tradeActivityClass;
	}
}
