/*
 * Trade menu screen for the unified authentication area. It opens the chosen screen through
 * TradeNavigator, with the item name as the title extra. When the menu items change, one item is
 * dropped depending on the account's entrust_safety value.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.content.Intent;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.navigation.TradeNavigator;

import java.util.ArrayList;
import java.util.Iterator;

public class UnifiedAuthActivity extends TradeMainActivity {
	@Override
	protected void startActivityWithTitle(String activityId, String name) {
		Intent intent = new Intent();
		intent.putExtra("title", name);
		if (activityId != null) {
			TradeNavigator.navigateWithIntent(this, activityId, intent);
		}
	}

	/**
	 * 根据entrust_safety来判断显示哪些菜单项
	 */
    @Override
    protected void onItemsChanged(ArrayList<MenuConfigItem> menuConfig) {
        // Item 1-21-20-3 is removed unless entrust_safety is exactly "6"; a null list is left
        // alone.
        if (null != menuConfig && !"6".equals(AppCore.getInstance().getStockDataManager().getCurrentAccount().getUserInfo().get("entrust_safety"))) {
            for (Iterator<MenuConfigItem> it = menuConfig.iterator(); it.hasNext();) {
                MenuConfigItem menuItem = it.next();
                if (menuItem.getId().equals("1-21-20-3")) {
                    // Returning right after the remove stops the iterator from advancing on the
                    // changed list, which would throw ConcurrentModificationException. Only the
                    // first match is removed.
                    menuConfig.remove(menuItem);
                    return;
                }
            }
        }
    }
}
