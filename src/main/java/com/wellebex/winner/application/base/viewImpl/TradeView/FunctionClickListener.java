/*
 * Decides what a tap on a trade function tile does, using the Bundle that NineCaseFunctionGrid
 * stores as each tile's tag. When the app preferences say a user login is needed, it opens a user
 * login screen. When the caller requires a trade login, it opens the trade login screen.
 * Otherwise, if the current account has holder accounts, it asks the owning activity to check
 * priority rights, then either opens the trade screen or shows the no-priority dialog. With no
 * holder accounts, the tap does nothing.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.ClickCallback;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.newthridmarket.NeeqStockMainActivity;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

class FunctionClickListener implements ClickCallback {

	final NineCaseFunctionGrid owner;

	FunctionClickListener(NineCaseFunctionGrid grid) {
		this.owner = grid;
	}

	@Override
	public void onCallback(View view, boolean requireLogin) {
		// The tag must be a Bundle. Missing keys come back as 0 from getInt and null from
		// getString.
		Bundle bundle = (Bundle) view.getTag();
		int tradeType = bundle.getInt("tradeType");
		int tab = bundle.getInt("index");
		String id = bundle.getString("jumpId");
		Context context = view.getContext();
		// The user-login check is tested before requireLogin, so it wins when both hold. Each
		// branch copies the tile's trade type, tab index and jump id into its intent as extras.
		if (AppCore.getInstance().getPreferences().needsUserLogin()) {
			Intent intent = new Intent();
			intent.putExtra("tradeType", tradeType);
			intent.putExtra("index", tab);
			intent.putExtra("next_activity_id", id);
			// A user_active_mode of 1 starts UserLoginActivity directly; any other value goes
			// through the navigator with id "1-3".
			if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1) {
				intent.setClass(context, UserLoginActivity.class);
				TradeNavigator.startWithIntent(context, intent);
			} else {
				TradeNavigator.navigateWithIntent(context, "1-3", intent);
			}
		} else if (requireLogin) {
			AppCore.getInstance().getConfigManager().getString("app_type");
			// The trade login is opened with activity id "1-21-1" and carries the tile's jump id
			// as next_activity_id.
			Intent intent = new Intent(context, LoginActivity.class);
			intent.putExtra("tradeType", tradeType);
			intent.putExtra("activity_id", "1-21-1");
			intent.putExtra("next_activity_id", id);
			intent.putExtra("index", tab);
			context.startActivity(intent);
		} else if (AppCore.getInstance().getStockDataManager().getCurrentAccount().getHolderAccounts() != null
				&& AppCore.getInstance().getStockDataManager().getCurrentAccount().getHolderAccounts().length != 0) {
			((NeeqStockMainActivity) this.owner.activity).checkPriorityRight();
			// The flag is read right after checkPriorityRight is called. Both casts require the
			// grid's activity to be a NeeqStockMainActivity.
			if (((NeeqStockMainActivity) this.owner.activity).hasPriorityStock) {
				Intent intent = new Intent();
				intent.putExtra("next_activity_id", id);
				intent.putExtra("tradeType", tradeType);
				intent.putExtra("index", tab);
				TradeNavigator.navigateToTrade(context, id, intent);
			} else {
				((NeeqStockMainActivity) this.owner.activity).showNoPriorityDialog();
			}
		}
	}
}
