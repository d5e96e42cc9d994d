/*
 * Cancel-order tab page whose data source is the withdraw service built from key "1-21-58-3", the
 * same key SHWithdrawBusiness uses for its query helper.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.TabOwner;

public class SHTradeWithdrawPage extends TradeWithdrawPage {

	public SHTradeWithdrawPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SHTradeWithdrawPage(Context context, TabOwner tabOwner) {
		super(context, tabOwner);
	}

	@Override
	protected void initService() {
		dataSource = TradeFactory.createWithdraw("1-21-58-3");
	}

}
