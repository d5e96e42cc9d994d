/*
 * Withdraw page whose only change from TradeWithdrawPage is the data source it creates.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Context;

import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.TabOwner;

public class DanBWCheDanPage extends TradeWithdrawPage {

	public DanBWCheDanPage(Context activity, TabOwner tabOwner) {
		super(activity, tabOwner);
	}
	@Override
	protected void onCreate() {
		super.onCreate();

	}
	@Override
	protected void initService() {
		// The data source comes from the factory, keyed by the id "1-21-9-4-3".
		dataSource = TradeFactory.createWithdraw("1-21-9-4-3");
	}
}
