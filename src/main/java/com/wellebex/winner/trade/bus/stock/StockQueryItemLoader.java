/*
 * Builds the query menu entries for one function id from the cached menu configuration, looked up
 * by the current trade type, that id's menu group and the id itself.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.menu.ActivityStackManager;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.trade.model.MenuEntry;
import com.wellebex.winner.trade.query.QueryPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 从菜单配置中心提取股票交易查询的各查询菜单
 */
public class StockQueryItemLoader implements QueryPage {

	private String functionId;

	public StockQueryItemLoader(String functionId) {
		this.functionId = functionId;
	}

	@Override
	public List<MenuEntry> loadQueryItems() {
		ArrayList<MenuConfigItem> menuItems;
		List<MenuEntry> menus = new ArrayList<MenuEntry>();
		menuItems = AppCore.getInstance().getCacheStore().getMenuItems(StringUtils.getCurrentTradeType(),
				StringUtils.getMenuGroup(functionId), functionId);
		// A null result gives an empty list silently; a present but empty list also gives an empty
		// list, after a toast on the top activity's context.
		if (menuItems != null) {
			if (menuItems.size() == 0) {
				StringUtils.showToast(ActivityStackManager.getInstance()
						.getTopContext(), "暂无此功能,敬请期待...");
			} else {
				for (MenuConfigItem menuItem : menuItems) {
					MenuEntry menu = new MenuEntry(menuItem.getFunctionId(),
							menuItem.getTitle());
					// The URL is copied only when it is non-null and non-empty, so items without
					// one leave the MenuEntry's own URL untouched.
					if (menuItem.getUrl() != null
							&& !menuItem.getUrl().equals("")) {
						menu.setUrl(menuItem.getUrl());
					}
					menus.add(menu);
				}
			}
		}
		return menus;
	}

}
