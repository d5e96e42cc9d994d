/*
 * Opens trade functions from this section's menu by passing the function title, and for two
 * function ids an EntrustMode trade type, to TradeNavigator.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.navigation.TradeNavigator;

public class NewthridmarketActivity extends TradeMainActivity {
	@Override
	protected void startActivityWithTitle(String funcId, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		// 1-21-8-5 opens in IB mode and 1-21-8-6 in IS mode. Any other id gets no tradeType extra.
		if (funcId.equals("1-21-8-5")) {
			intent.putExtra("tradeType", EntrustMode.IB);
		} else if (funcId.equals("1-21-8-6")) {
			intent.putExtra("tradeType", EntrustMode.IS);
		}
		TradeNavigator.navigateWithIntent(this, funcId, intent);
	}
}
