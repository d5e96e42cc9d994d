/*
 * Opens the trade screen when an option is picked in the T-quote list, passing the option itself,
 * its code and the underlying's code from the activity's stockObject. The login type extra is sent
 * as the string "4", not as an int.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.items.OnOptionSelectedListener;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;

class TradeOrderListener implements OnOptionSelectedListener {
	final StockOptionDetailListActivity activity;
	TradeOrderListener(StockOptionDetailListActivity context) {
		activity=context;
	}

	@Override
	public void onOptionSelected(StockInfo optionStock) {
		Intent intent = new Intent();
		intent.putExtra("stock_key", optionStock);
		intent.putExtra("code", activity.stockObject.getCode());
		intent.putExtra("option_code", optionStock.getCode());
		// 登录类型
		intent.putExtra("login_trade_type", String
				.valueOf(4));
		ActivityNavigator.navigateTradeActivity(activity,
				"1-21-24-1-1", intent);
	}

}
