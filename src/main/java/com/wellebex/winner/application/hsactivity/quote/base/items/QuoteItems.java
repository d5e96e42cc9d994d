/*
 * Loads the menu from the stored config string when built and again on each reload, refilling the
 * same list in place. getCategories hands out that list itself, so a holder sees later reloads.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteCategory;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteItem;
import com.wellebex.winner.navigation.ConfigStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" quotes menu that the server delivers as "quote_config_str": a JSON array of
 * categories {id, name, items: [{code, name, type, clickable}]}.
 */
public class QuoteItems {
	private final Context context;
	private final List<QuoteCategory> categories = new ArrayList<QuoteCategory>();

	public QuoteItems(Context context) {
		this.context = context;
		reload();
	}

	public synchronized void reload() {
		categories.clear();
		String json = ConfigStore.getInstance(context).getString("quote_config_str");
		// A missing or blank string leaves the menu empty.
		if (json == null || json.trim().length() == 0) {
			return;
		}
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject c = array.getJSONObject(i);
				QuoteCategory category = new QuoteCategory(c.optString("id"), c.optString("name"));
				JSONArray items = c.optJSONArray("items");
				// A category without an items array is still added, with no items.
				for (int j = 0; items != null && j < items.length(); j++) {
					JSONObject o = items.getJSONObject(j);
					QuoteItem item = new QuoteItem();
					item.setCode(o.optString("code"));
					item.setName(o.optString("name"));
					item.setType(o.optInt("type"));
					// Missing fields read as empty text or 0, and clickable defaults to true.
					item.setClickable(o.optBoolean("clickable", true));
					category.getItems().add(item);
				}
				categories.add(category);
			}
		} catch (JSONException e) {
			// Any malformed entry empties the whole menu rather than keeping the categories read
			// before it.
			categories.clear();
		}
	}

	public List<QuoteCategory> getCategories() {
		return categories;
	}
}
