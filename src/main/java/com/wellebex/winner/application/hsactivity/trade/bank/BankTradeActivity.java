/*
 * Menu screen that opens the chosen entry through TradeNavigator, passing its title, the id as
 * next_activity_id, and extras for some ids. Its title depends on the current account's trade
 * type.
 */
package com.wellebex.winner.application.hsactivity.trade.bank;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.stockwinner.dhzq.R;

public class BankTradeActivity extends TradeMainActivity {
	private int tabType = 1;
	public RelativeLayout screenLayout;

	@Override
	protected void startActivityWithTitle(String id, String withTitle) {
		Intent i = new Intent();
		i.putExtra("title", withTitle);
		// A null id opens nothing.
		if (id != null) {
			// key_bank is true for 1-21-6-1 and false for 1-21-6-2; 1-21-6-4 gets only
			// fromActivity, and other ids get neither.
			if (id.equals("1-21-6-1")) {
				i.putExtra("key_bank", true);
				i.putExtra("fromActivity", "1-21-6-1");
			} else if (id.equals("1-21-6-2")) {
				i.putExtra("key_bank", false);
				i.putExtra("fromActivity", "1-21-6-2");

			} else if (id.equals("1-21-6-4")) {
				i.putExtra("fromActivity", "1-21-6-4");

			}
			i.putExtra("next_activity_id", id);
			TradeNavigator.navigateWithIntent(this, id, i);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		screenLayout = (RelativeLayout) findViewById(R.id.screen);
		// The background changes only for app_type "gszq", and only if the layout has a view with
		// the screen id.
		if ("gszq".equals(AppCore.getInstance().getConfigManager().getValue("app_type"))) {
			if (screenLayout != null)
				screenLayout.setBackgroundResource(R.drawable.stock_item_bgd1);
		}
		// Reset on every call, so with no current account the default title is used.
		tabType = 1;
		if (AppCore.getInstance().getStockDataManager().getCurrentAccount() != null) {
			tabType = AppCore.getInstance().getStockDataManager().getCurrentAccount().getTradeType().getCode();
		}
		// Trade type 3 uses the margin title for 1-21-6 and 4 the option title; any other code
		// falls back to the default title.
		if (tabType == 3) {
			return AppCore.getInstance().getCacheStore().getTitle("margin", "1-21-6", null);
		}
		if (tabType == 4) {
			return AppCore.getInstance().getCacheStore().getTitle("option", "1-21-6", null);
		}
		return AppCore.getInstance().getCacheStore().getDefaultTitle("1-21-6");
	}
}
