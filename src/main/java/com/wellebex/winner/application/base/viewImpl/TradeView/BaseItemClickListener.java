/*
 * Builds and routes clicks for the trade function buttons that TradeGridBaseView creates, reading
 * the Bundle each button carries as its tag. A required user login sends the user to a login
 * screen first. Under the "sxzq" app type, the "更多" button toggles the owner's extra grid. Any
 * other click opens the trade LoginActivity or goes straight to the route named by jumpId. The
 * toggle reads and writes moreExpanded and moreGridView on the owner, so this listener and the
 * view share that state.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.ClickCallback;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

import java.util.ArrayList;

/**
 * TradeGridBaseView wraps this in a MenuClickListener, which supplies isLogin; the owner reference
 * gives access to the extra grid and its expanded flag.
 */
class BaseItemClickListener implements ClickCallback {

	BaseItemClickListener(TradeGridBaseView aThis) {
		this.owner = aThis;
	}

	final TradeGridBaseView owner;

	@Override
	public void onCallback(View v, boolean isLogin) {
		// The tag is the Bundle set by createConfiguredButton or createTextButton; keys absent
		// from it read as 0 or null, so createTextButton buttons have a null btn_name and never
		// match the more branch.
		Bundle data = (Bundle) v.getTag();
		int tradeType = data.getInt("tradeType");
		int index = data.getInt("index");
		String jumpId = data.getString("jumpId");
		String name = data.getString("btn_name");
		// This check comes first, so a required user login overrides every later branch, including
		// the more toggle.
		if (AppCore.getInstance().getPreferences().isUserLoginRequired()) {
			Intent intent = new Intent();
			intent.putExtra("tradeType", tradeType);
			intent.putExtra("index", index);
			intent.putExtra("next_activity_id", jumpId);
			// With user_active_mode 1 the intent opens UserLoginActivity directly; any other value
			// routes it through the "1-3" entry, both carrying the button target as
			// next_activity_id.
			if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1) {
				intent.setClass(v.getContext(),
						UserLoginActivity.class);
				TradeNavigator.startActivityIntent(v.getContext(),
						intent);
			} else {
				TradeNavigator.navigateWithIntent(v.getContext(),
						"1-3", intent);
			}
		} else if (name != null && name.equals("更多") && "sxzq".equals(AppCore.getInstance().getConfigManager().getString("app_type"))) {
			// the "more" button toggles an extra grid of menu items below the main one
			if (!owner.moreExpanded) {
				// Items come from the menu cache: trade type 1 reads the general list, 3 the
				// margin list; any other type leaves list null and yields an empty extra grid.
				ArrayList<MenuConfigItem> list = null;
				if (tradeType == 1) {
					list = AppCore.getInstance().getCacheStore().getMenuItems("general",  "1-21-4", "general_stock_other");
				} else if (tradeType == 3) {
					list = AppCore.getInstance().getCacheStore().getMenuItems("margin", "1-21-9-1", "general_stock_other");
				}
				ArrayList<GridItem> moreItems = new ArrayList<GridItem>();
				if (list != null) {
					for (MenuConfigItem item : list) {
						// Every extra item takes the trade type of the owner's first item, so
						// owner.items must be non-empty here; index keeps its default of 0.
						moreItems.add(new GridItem(owner, item.getJumpId(), item.getTitle(), owner.items.get(0).getTradeType()));
					}
				}
				ArrayList<Button> buttons = new ArrayList<Button>();
				for (int i = 0; i < moreItems.size(); i++) {
					GridItem item = moreItems.get(i);
					buttons.add(owner.createTextButton(item.jumpId, item.title, item.tradeType, item.index));
				}
				ButtonGridAdapter adapter = new ButtonGridAdapter(owner, owner.activity, buttons);
				// A new adapter is built on each expand, so the extra grid is refilled from the
				// cache every time it opens.
				owner.moreGridView.setAdapter(adapter);
				owner.moreGridView.setVisibility(View.VISIBLE);
				owner.moreExpanded = true;
				final NineCaseGridView view = owner.moreGridView;
				// The scroll is posted rather than run now so it runs on a later pass of the main
				// loop, after the grid made visible above has had a chance to be measured.
				Handler handler = new Handler();
				handler.post(new ScrollToVisibleRunnable(this, view));
			} else {
				// Collapsing only hides the grid; its adapter stays until the next expand replaces
				// it.
				owner.moreGridView.setVisibility(View.GONE);
				owner.moreExpanded = false;
			}
		} else if (AppCore.getInstance().getPreferences().isUserLoginRequired()) {
			Intent intent = new Intent();
			intent.putExtra("tradeType", tradeType);
			intent.putExtra("index", index);
			intent.putExtra("next_activity_id", jumpId);
			TradeNavigator.navigateWithIntent(v.getContext(), "1-3", intent);
		} else {
			// When isLogin is true the trade LoginActivity opens with activity_id "1-21-1" and the
			// clicked target in next_activity_id.
			if (isLogin) {
				final Intent intent = new Intent(v.getContext(), LoginActivity.class);
				intent.putExtra("tradeType", tradeType);
				intent.putExtra("activity_id", "1-21-1");
				intent.putExtra("next_activity_id", jumpId);
				intent.putExtra("index", index);
				v.getContext().startActivity(intent);
			} else {
				final Intent intent = new Intent();
				intent.putExtra("next_activity_id", jumpId);
				intent.putExtra("tradeType", tradeType);
				intent.putExtra("index", index);
				// Otherwise the route for jumpId opens directly with the same extras.
				TradeNavigator.routeActivity(v.getContext(), jumpId, intent);
			}
		}

	}

}
