/*
 * Reads one JSON object into final fields once. Missing keys take defaults chosen in the
 * constructor, and the getters fill gaps between name, title and query title.
 */
package com.wellebex.winner.cache.menu;

import org.json.JSONObject;

/**
 * A menu item of the trade menus: its id, name and title, the menu it sits in (parent) and its
 * group there, the function and page it opens, and the settings of a query screen.
 */
public class MenuConfigItem {

	private final String id;
	private final String name;
	private final String title;
	private final String parent;
	private final String group;
	private final String functionId;
	private final String jumpId;
	private final String url;
	private final String key;
	private final String queryTitle;
	private final String positionParams;
	private final String config;
	private final String attributes;
	private final boolean advanced;
	private final boolean reverse;
	private final boolean tab;

	public MenuConfigItem(JSONObject o) {
		// With a null fallback, an absent key leaves the field null.
		id = o.optString("id", null);
		name = o.optString("name", null);
		// The title falls back to the name, which may itself be null.
		title = o.optString("title", name);
		// Parent and group default to "" rather than null, so callers can compare them with equals
		// directly.
		parent = o.optString("parent", "");
		group = o.optString("group", "");
		functionId = o.optString("function_id", null);
		// The jump id and the key default to the item's own id.
		jumpId = o.optString("jump_id", id);
		url = o.optString("url", null);
		key = o.optString("key", id);
		queryTitle = o.optString("query_title", null);
		positionParams = o.optString("position_params", null);
		config = o.optString("config", null);
		attributes = o.optString("attributes", null);
		// Flags that are absent are false.
		advanced = o.optBoolean("advanced", false);
		reverse = o.optBoolean("reverse", false);
		tab = o.optBoolean("tab", false);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		// When name is absent the title is used: {"title":"Buy"} gives name "Buy".
		return name != null ? name : title;
	}

	public String getTitle() {
		return title != null ? title : name;
	}

	public String getParent() {
		return parent;
	}

	public String getGroup() {
		return group;
	}

	public String getFunctionId() {
		return functionId;
	}

	public String getJumpId() {
		return jumpId;
	}

	public String getUrl() {
		return url;
	}

	public String getKey() {
		return key;
	}

	public String getQueryTitle() {
		// Falls back to the title, then to the name.
		return queryTitle != null ? queryTitle : getTitle();
	}

	public String getPositionParams() {
		return positionParams;
	}

	public String getConfig() {
		return config;
	}

	public String getAttributes() {
		return attributes;
	}

	public boolean isAdvanced() {
		return advanced;
	}

	public boolean isReverse() {
		return reverse;
	}

	public boolean isTab() {
		return tab;
	}
}
