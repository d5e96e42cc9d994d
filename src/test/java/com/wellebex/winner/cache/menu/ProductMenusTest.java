package com.wellebex.winner.cache.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.wellebex.winner.application.menu.MenuRegistry2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The product menus the shipped trade config builds (更多 and the product groups under it) name
 * only screens the registry opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductMenusTest {

	@Test
	public void productMenusNameRegisteredScreens() {
		MenuConfigManager menus = new MenuConfigManager(RuntimeEnvironment.getApplication());
		menus.load();
		MenuRegistry2 registry = MenuRegistry2.getInstance();
		for (MenuConfigItem item : menus.getMenuItems("general", "1-21-4", "general_stock_other")) {
			assertNotNull(item.getTitle(), registry.getItem(item.getFunctionId()));
		}
		for (String group : new String[] { "1-21-5", "1-21-13", "1-21-17", "1-21-21", "1-21-11" }) {
			assertFalse(group, menus.getMenuItems("general", group).isEmpty());
			for (MenuConfigItem item : menus.getMenuItems("general", group)) {
				if (item.getConfig() == null) {
					assertNotNull(item.getId(), registry.getItem(item.getId()));
				}
			}
		}
	}
}
