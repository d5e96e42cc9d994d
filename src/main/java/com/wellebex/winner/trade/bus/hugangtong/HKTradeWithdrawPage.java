/*
 * Withdraw tab page that differs from the generic one only in its data source. initService creates
 * that source from code "1-21-39-3", the same code HKCancelEntrustPage uses for its query page.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.TabOwner;

public class HKTradeWithdrawPage extends TradeWithdrawPage {

	public HKTradeWithdrawPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HKTradeWithdrawPage(Context activity, TabOwner tabOwner) {
		super(activity, tabOwner);
	}

	@Override
	protected void initService() {
		dataSource = TradeFactory.createWithdraw("1-21-39-3");
	}

}
