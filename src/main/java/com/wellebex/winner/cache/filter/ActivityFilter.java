/*
 * load reads the shipped properties, then rebuilds the function list, the hidden set and the
 * renames, with renames written over the listed titles. Each key is looked up in the stored config
 * first and in the shipped properties second. The many is* and get* methods come down to
 * hasFunction, isHidden and getBoolean, and the synchronized getters return copies.
 */
package com.wellebex.winner.cache.filter;

import android.content.Context;

import com.wellebex.winner.cache.config.MenuConfig;
import com.wellebex.winner.cache.entry.CacheEntry;
import com.wellebex.winner.cache.menu.MenuSetting;
import com.wellebex.winner.cache.page.PageInfo;
import com.wellebex.winner.data.menu.MenuItem;
import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.navigation.ConfigStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Which functions (pages by id) this version offers and under what titles, from the config:
 * "function_list" ("id:title,..."), "function_hidden" (ids), "function_renamed"
 * ("id:title,..."), with switches "app_mode", "trade_mode", "custom_exit",
 * "special_market_enable", "use_two_decimals" and "securities_trade". The server's
 * "function_config_str" (the same "id:title" list) replaces the shipped list. A function listed
 * without a title (a switch such as 1-21-5-13, the fund purchase's risk match) is no menu item.
 */
public class ActivityFilter {

	private final Context context;
	/**
	 * Insertion-ordered, so menu maps built from it keep the listed order.
	 */
	private final LinkedHashMap<String, String> functions = new LinkedHashMap<String, String>();
	private final Set<String> hidden = new HashSet<String>();
	private final HashMap<String, String> renamed = new HashMap<String, String>();
	/**
	 * Empty until load runs, so before that value() can only return stored entries.
	 */
	private Properties config = new Properties();

	public ActivityFilter(Context context) {
		this.context = context;
	}

	/**
	 * Splits on commas, and the first colon separates id from title: "a:b:c" gives id "a" and
	 * title "b:c". An entry with no colon gets an empty title, and blank entries are skipped. A
	 * repeated id takes the later title but keeps its first position.
	 */
	private static void parsePairs(String text, Map<String, String> into) {
		if (text == null) {
			return;
		}
		for (String entry : text.split(",")) {
			int colon = entry.indexOf(':');
			if (colon > 0) {
				into.put(entry.substring(0, colon).trim(), entry.substring(colon + 1).trim());
			} else if (entry.trim().length() > 0) {
				into.put(entry.trim(), "");
			}
		}
	}

	private String value(String key) {
		// Only a missing stored value falls back; a stored empty string is returned as it is.
		String v = ConfigStore.getInstance(context).getString(key);
		return v != null ? v : config.getProperty(key);
	}

	public synchronized void load() {
		config = AssetConfigLoader.getInstance().getProperties(context);
		functions.clear();
		hidden.clear();
		renamed.clear();
		// The server list is read under its own key and replaces the shipped "function_list"
		// entirely rather than merging with it.
		String list = ConfigStore.getInstance(context).getString("function_config_str");
		parsePairs(list != null ? list : config.getProperty("function_list"), functions);
		String h = value("function_hidden");
		if (h != null) {
			for (String id : h.split(",")) {
				if (id.trim().length() > 0) {
					hidden.add(id.trim());
				}
			}
		}
		parsePairs(value("function_renamed"), renamed);
		// A rename only changes titles of listed functions; an id that is renamed but not listed
		// is not added.
		for (Map.Entry<String, String> e : renamed.entrySet()) {
			if (functions.containsKey(e.getKey())) {
				functions.put(e.getKey(), e.getValue());
			}
		}
	}

	public String getAppType() {
		return value("app_type");
	}

	public boolean getBoolean(String key) {
		String v = value(key);
		// Only "true" in any case or "1" counts as on; "yes" or a missing key counts as off.
		return v != null && ("true".equalsIgnoreCase(v.trim()) || "1".equals(v.trim()));
	}

	public String getMode() {
		String v = value("app_mode");
		return v == null ? "stock" : v;
	}

	public String getTradeType() {
		String v = value("trade_mode");
		return v == null ? "stock" : v;
	}

	public synchronized Map<String, String> getFunctionMap() {
		return new LinkedHashMap<String, String>(functions);
	}

	public Map<String, String> getFunctions() {
		return getFunctionMap();
	}

	public synchronized Set<String> getHiddenItemNames() {
		return new HashSet<String>(hidden);
	}

	public synchronized HashMap<String, String> getRenamedItems() {
		return new HashMap<String, String>(renamed);
	}

	public synchronized HashMap<String, MenuItem> getMenuItems() {
		// A LinkedHashMap behind the HashMap type, so the listed order is kept.
		HashMap<String, MenuItem> m = new LinkedHashMap<String, MenuItem>();
		for (Map.Entry<String, String> e : functions.entrySet()) {
			if (e.getValue().length() > 0) {
				m.put(e.getKey(), new MenuItem(e.getKey(), e.getValue()));
			}
		}
		return m;
	}

	public synchronized HashMap<String, MenuConfig> getMenuConfigs() {
		HashMap<String, MenuConfig> m = new LinkedHashMap<String, MenuConfig>();
		for (Map.Entry<String, String> e : functions.entrySet()) {
			m.put(e.getKey(), new MenuConfig(e.getKey(), e.getValue()));
		}
		return m;
	}

	public synchronized HashMap<String, MenuSetting> getMenuSettings() {
		HashMap<String, MenuSetting> m = new LinkedHashMap<String, MenuSetting>();
		for (Map.Entry<String, String> e : functions.entrySet()) {
			m.put(e.getKey(), new MenuSetting(e.getKey(), e.getValue()));
		}
		return m;
	}

	public synchronized Map<String, PageInfo> getPages() {
		Map<String, PageInfo> m = new LinkedHashMap<String, PageInfo>();
		for (Map.Entry<String, String> e : functions.entrySet()) {
			m.put(e.getKey(), new PageInfo(e.getKey(), e.getValue()));
		}
		return m;
	}

	public synchronized Map<String, CacheEntry> getItems() {
		Map<String, CacheEntry> m = new LinkedHashMap<String, CacheEntry>();
		for (Map.Entry<String, String> e : functions.entrySet()) {
			m.put(e.getKey(), new CacheEntry(e.getKey(), e.getValue()));
		}
		return m;
	}

	public synchronized boolean hasFunction(String id) {
		return functions.containsKey(id);
	}

	public synchronized boolean isHidden(String id) {
		// A rename overrides hiding: an id that is both hidden and renamed counts as visible.
		return hidden.contains(id) && !renamed.containsKey(id);
	}

	public boolean isBlocked(String id) {
		return isHidden(id);
	}

	/** Offered and not hidden. */
	public boolean isEnabled(String id) {
		// With "a:Buy" listed and "a" hidden, a is off; adding the rename "a:Buy2" turns it back
		// on.
		return hasFunction(id) && !isHidden(id);
	}

	public boolean isFunctionEnabled(String id) {
		return isEnabled(id);
	}

	public boolean isFeatureEnabled(String id) {
		return isEnabled(id);
	}

	public boolean isMenuEnabled(String id) {
		return isEnabled(id);
	}

	public boolean isSupported(String id) {
		return isEnabled(id);
	}

	/**
	 * The "custom_exit" switch, as the trade menu screens (TradeMainActivity) read it: on, they are
	 * the app's roots as the login is, and back asks to exit; off, back goes back.
	 */
	public boolean isLoggedIn() {
		return isCustomExit();
	}

	public boolean isCustomExit() {
		return getBoolean("custom_exit");
	}

	public boolean isSecuritiesTrade() {
		// Any trade mode except "future", including the "stock" default, counts as securities.
		return !"future".equals(getTradeType());
	}

	public boolean isSpecialMarketEnabled() {
		return getBoolean("special_market_enable");
	}

	public boolean useTwoDecimals() {
		return getBoolean("use_two_decimals");
	}
}
