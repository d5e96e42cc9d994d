/*
 * Handles clicks on the top grid's item views, reading the Bundle tag set by createItemView. As in
 * BaseItemClickListener, a required user login routes to a login screen first. Otherwise isLogin
 * sends the user to the trade LoginActivity. The jump id "1-21-21-5-7-1" is handed to the owner's
 * OnItemActionListener, and any other id is routed directly.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.ClickCallback;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

class TopItemClickListener implements ClickCallback {

	TopItemClickListener(TradeTopGridView aThis) {
		this.owner = aThis;
	}

	final TradeTopGridView owner;
	@Override
	public void onCallback(View v, boolean isLogin) {
		Bundle data = (Bundle) v.getTag();
		int tradeType = data.getInt("tradeType");
		int index = data.getInt("index");
		String jumpId = data.getString("jumpId");
		// A user_active_mode of 1 opens UserLoginActivity; any other value goes through the "1-3"
		// route, with the target in next_activity_id.
		if (AppCore.getInstance().getPreferences().isUserLoginRequired()) {
			Intent intent = new Intent();
			intent.putExtra("tradeType", tradeType);
			intent.putExtra("index", index);
			intent.putExtra("next_activity_id", jumpId);
			if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1) {
				intent.setClass(v.getContext(),
						UserLoginActivity.class);
				TradeNavigator.startActivityIntent(v.getContext(),
						intent);
			} else {
				TradeNavigator.navigateWithIntent(v.getContext(),
						"1-3", intent);
			}
		} else {
			if (isLogin) {
				final Intent intent = new Intent(v.getContext(), LoginActivity.class);
				intent.putExtra("tradeType", tradeType);
				intent.putExtra("activity_id", "1-21-1");
				intent.putExtra("next_activity_id", jumpId);
				intent.putExtra("index", index);
				v.getContext().startActivity(intent);
			} else {
                // jumpId must be non-null here, and owner.listener must have been set through
                // setListener before this id is clicked.
                if (jumpId.equals("1-21-21-5-7-1")) {
                    owner.listener.onItemAction();
                } else {
                    final Intent intent = new Intent();
                    intent.putExtra("next_activity_id", jumpId);
                    intent.putExtra("tradeType", tradeType);
                    intent.putExtra("index", index);
                    TradeNavigator.routeActivity(v.getContext(), jumpId, intent);
                }
			}
		}

	}

}
