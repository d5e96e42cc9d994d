package com.wellebex.winner.cache.menu;

import android.content.Context;

import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.navigation.ConfigStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The trade menus: for each account kind ("general", "margin", "option") the menu items, each in
 * a parent menu and a group. They come from the config the server sent ("trade_config_str"),
 * else from the shipped asset trade_config.json: {"general":[{"id":..,"title":..,"parent":..,
 * "group":..,...}], ...}. Ids are looked up across all kinds.
 */
public class MenuConfigManager {

	public static final String TRADE_CONFIG_ASSET = "trade_config.json";

	private final Context context;
	private final Map<String, List<MenuConfigItem>> byKind = new LinkedHashMap<String, List<MenuConfigItem>>();
	private final LinkedHashMap<String, MenuConfigItem> byId = new LinkedHashMap<String, MenuConfigItem>();

	public MenuConfigManager(Context context) {
		this.context = context;
	}

	/** Reads the menus: the server's config when there is one, else the shipped one. */
	public synchronized void load() {
		String json = ConfigStore.getInstance(context).getString("trade_config_str");
		if (json == null || json.trim().length() == 0) {
			json = readAsset();
		}
		parse(json);
	}

	private String readAsset() {
		InputStream in = null;
		try {
			in = context.getAssets().open(TRADE_CONFIG_ASSET);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			AssetConfigLoader.copy(in, out);
			return out.toString("UTF-8");
		} catch (IOException e) {
			AppLog.log("MenuConfigManager", "no trade menu config: " + e.getMessage());
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	synchronized void parse(String json) {
		byKind.clear();
		byId.clear();
		if (json == null) {
			return;
		}
		try {
			JSONObject root = new JSONObject(json);
			JSONArray kinds = root.names();
			for (int k = 0; kinds != null && k < kinds.length(); k++) {
				String kind = kinds.getString(k);
				JSONArray items = root.optJSONArray(kind);
				List<MenuConfigItem> list = new ArrayList<MenuConfigItem>();
				for (int i = 0; items != null && i < items.length(); i++) {
					MenuConfigItem item = new MenuConfigItem(items.getJSONObject(i));
					list.add(item);
					if (item.getId() != null && !byId.containsKey(item.getId())) {
						byId.put(item.getId(), item);
					}
				}
				byKind.put(kind, list);
			}
		} catch (JSONException e) {
			AppLog.log("MenuConfigManager", "bad trade menu config: " + e.getMessage());
		}
	}

	/** The account kind of a trade type: 3 margin, 4 option, else general. */
	public static String kindOf(int tradeType) {
		return tradeType == 3 ? "margin" : tradeType == 4 ? "option" : "general";
	}

	private List<MenuConfigItem> kind(String kind) {
		List<MenuConfigItem> l = byKind.get(kind);
		return l == null ? new ArrayList<MenuConfigItem>() : l;
	}

	/** The items of a menu, of one group when one is given. */
	public synchronized ArrayList<MenuConfigItem> getMenuItems(String kind, String parent, String group) {
		ArrayList<MenuConfigItem> out = new ArrayList<MenuConfigItem>();
		for (MenuConfigItem item : kind(kind)) {
			if (item.getParent().equals(parent) && (group == null || group.equals(item.getGroup()))) {
				out.add(item);
			}
		}
		return out;
	}

	public ArrayList<MenuConfigItem> getMenuItems(String kind, String parent) {
		return getMenuItems(kind, parent, null);
	}

	public ArrayList<MenuConfigItem> getMenuItems(int tradeType, String parent, String group) {
		return getMenuItems(kindOf(tradeType), parent, group);
	}

	public ArrayList<MenuConfigItem> getMenuConfigs(String kind, String group) {
		ArrayList<MenuConfigItem> out = new ArrayList<MenuConfigItem>();
		for (MenuConfigItem item : kind(kind)) {
			if (group.equals(item.getGroup())) {
				out.add(item);
			}
		}
		return out;
	}

	/** The tabs of a menu screen: its items marked as tabs. */
	public ArrayList<MenuConfigItem> getMenuTabs(String kind, String parent) {
		ArrayList<MenuConfigItem> out = new ArrayList<MenuConfigItem>();
		for (MenuConfigItem item : getMenuItems(kind, parent, null)) {
			if (item.isTab()) {
				out.add(item);
			}
		}
		return out;
	}

	/** The groups of a menu: its items that are themselves parents of items. */
	public ArrayList<MenuConfigItem> getMenuGroups(String kind, String parent) {
		ArrayList<MenuConfigItem> out = new ArrayList<MenuConfigItem>();
		for (MenuConfigItem item : getMenuItems(kind, parent, null)) {
			if (!getMenuItems(kind, item.getId(), null).isEmpty()) {
				out.add(item);
			}
		}
		return out;
	}

	/** The items under the menu's groups, or under one group. */
	public ArrayList<MenuConfigItem> getSubMenuItems(String kind, String parent, String groupId) {
		ArrayList<MenuConfigItem> out = new ArrayList<MenuConfigItem>();
		for (MenuConfigItem g : getMenuGroups(kind, parent)) {
			if (groupId == null || groupId.equals(g.getId())) {
				out.addAll(getMenuItems(kind, g.getId(), null));
			}
		}
		return out;
	}

	public synchronized HashMap<String, MenuConfigItem> getMenuMap() {
		return new HashMap<String, MenuConfigItem>(byId);
	}

	public HashMap<String, MenuConfigItem> getMenus() {
		return getMenuMap();
	}

	public String getMenuName(String id) {
		MenuConfigItem item = getMenuItem(id);
		return item == null ? null : item.getName();
	}

	public Map<String, MenuConfigItem> getAll() {
		return getMenuMap();
	}

	public Map<String, MenuConfigItem> getMenuItems() {
		return getMenuMap();
	}

	public Map<String, MenuConfigItem> getFunctionMap() {
		return getMenuMap();
	}

	/** The query screens: items that name a query function. */
	public synchronized Map<String, MenuConfigItem> getQueryItems() {
		Map<String, MenuConfigItem> out = new LinkedHashMap<String, MenuConfigItem>();
		for (MenuConfigItem item : byId.values()) {
			if (item.getConfig() != null || item.getFunctionId() != null) {
				out.put(item.getId(), item);
			}
		}
		return out;
	}

	public synchronized MenuConfigItem getMenuItem(String id) {
		return byId.get(id);
	}

	public MenuConfigItem getEntry(String id) {
		return getMenuItem(id);
	}

	public MenuConfigItem get(String id) {
		return getMenuItem(id);
	}

	/** The item of that id in a menu of that kind, null when absent. */
	public MenuConfigItem query(String kind, String id, String group) {
		for (MenuConfigItem item : kind(kind)) {
			if (id.equals(item.getId()) && (group == null || group.equals(item.getGroup()))) {
				return item;
			}
		}
		return null;
	}

	public boolean hasMenu(String id) {
		return getMenuItem(id) != null;
	}

	public boolean hasFunction(String id) {
		return hasMenu(id);
	}

	/** The item's title, null when the id is unknown. */
	public String getTitle(String id) {
		MenuConfigItem item = getMenuItem(id);
		return item == null ? null : item.getTitle();
	}

	public String getTitle(String kind, String id, String group) {
		MenuConfigItem item = query(kind, id, group);
		return item == null ? getTitle(id) : item.getTitle();
	}

	public String getTitleById(String id) {
		return getTitle(id);
	}

	public String getActivityTitle(String id) {
		return getTitle(id);
	}

	public String getValue(String id) {
		return getTitle(id);
	}

	/** The title of the general menu's item, else of any kind's. */
	public String getDefaultTitle(String id) {
		return getTitle("general", id, null);
	}
}
