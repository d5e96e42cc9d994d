/*
 * Decides where a tapped home button leads, reading trade type, index and jump id from the
 * button's tag Bundle; int keys that are missing read as 0. A logged-in user goes to screen 1-3
 * with the jump id as next_activity_id. Otherwise isLogin chooses between two paths. One is
 * LoginActivity for trade login as 1-21-1, the other a direct trade navigation to the jump id, and
 * both carry the jump id as the next screen.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.ClickCallback;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.navigation.ActivityNavigator;

class TradeJumpListener implements ClickCallback {
	private final HomeFunctionButtons owner;

	TradeJumpListener(HomeFunctionButtons homeFunctionButtons) {
		owner = homeFunctionButtons;
	}

	@Override
	public void onCallback(View v, boolean isLogin) {
		final Bundle bundle = (Bundle) v.getTag();
		int tradeType = bundle.getInt("tradeType");
		int index = bundle.getInt("index");
		String jumpId = bundle.getString("jumpId");

		if (AppCore.getInstance().getPreferences().isLoggedIn()) {
			Intent intent = new Intent();
			intent.putExtra("tradeType", tradeType);
			intent.putExtra("index", index);
			intent.putExtra("next_activity_id", jumpId);
			ActivityNavigator.navigateWithIntent(v.getContext(), "1-3",
					intent);
		} else if (isLogin) {

			Intent intent = null;
			String app_type = AppCore.getInstance().getConfigManager()
					.getString("app_type");
			intent = new Intent(v.getContext(), LoginActivity.class);
			intent.putExtra("tradeType", tradeType);
			intent.putExtra("activity_id", "1-21-1");
			intent.putExtra("next_activity_id", jumpId);
			intent.putExtra("index", index);
			v.getContext().startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.putExtra("next_activity_id", jumpId); // 完成登录后准备跳转的页面id
			intent.putExtra("tradeType", tradeType);
			intent.putExtra("index", index);
			ActivityNavigator.navigateTradeActivity(v.getContext(),
					jumpId, intent);
		}
	}
}
