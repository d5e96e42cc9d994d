/*
 * Menu screen that opens an entry by its action id: the entry's display name goes into the Intent
 * as "title", and TradeNavigator opens the action; a null action id does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.navigation.TradeNavigator;

public class CashProtectActivity extends TradeMainActivity {
	@Override
	protected void startActivityWithTitle(String actionId, String specialName) {
		Intent intent = new Intent();
		intent.putExtra("title", specialName);
		if (actionId != null) {
			TradeNavigator.navigateWithIntent(this, actionId, intent);
		}
	}
}
