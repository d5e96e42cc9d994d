/*
 * Reads the stored JSON into a map when built and on reload; getUrl, also reached through
 * getString and getValue, looks a name up there and falls back to the app config.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.content.Context;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.ConfigStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The service addresses the server delivers as "url_service_str" (a JSON object of name to
 * address); a name it lacks is read from the app's own config.
 */
public class QuoteItemsExt implements QuoteItemConfig {
	private final Context context;
	private final Map<String, String> values = new HashMap<String, String>();

	public QuoteItemsExt(Context context) {
		this.context = context;
		reload();
	}

	public synchronized void reload() {
		values.clear();
		String json = ConfigStore.getInstance(context).getString("url_service_str");
		if (json == null || json.trim().length() == 0) {
			return;
		}
		try {
			JSONObject object = new JSONObject(json);
			for (java.util.Iterator<String> keys = object.keys(); keys.hasNext();) {
				String key = keys.next();
				// optString turns each value into text, so a number or nested object is kept as
				// its string form.
				values.put(key, object.optString(key));
			}
		} catch (JSONException e) {
			// A malformed string empties the map, so every name then comes from the app config.
			values.clear();
		}
	}

	@Override
	public synchronized String getUrl(String name) {
		String value = values.get(name);
		if (value == null || value.length() == 0) {
			value = AppCore.getInstance().getConfigManager().getString(name);
		}
		// An empty value in the map also falls through to the config; a name found in neither
		// gives an empty string, and every result is trimmed.
		return value == null ? "" : value.trim();
	}

	public String getString(String name) {
		return getUrl(name);
	}

	public String getValue(String name) {
		return getUrl(name);
	}
}
