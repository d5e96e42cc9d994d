package com.wellebex.core.comm.impl.site;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the site the app last chose, across starts, in the app's preferences.
 */
public class SiteManager {
	private static final String PREFS = "site_manager";
	private static final String KEY_CURRENT = "current_site";
	private static SiteManager instance;

	private SharedPreferences prefs;
	private String currentSite;

	public static synchronized SiteManager getInstance() {
		if (instance == null) {
			instance = new SiteManager();
		}
		return instance;
	}

	public void init(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		currentSite = prefs.getString(KEY_CURRENT, currentSite);
	}

	public String getCurrentSite() {
		return currentSite;
	}

	public void setCurrentSite(String site) {
		currentSite = site;
		if (prefs != null) {
			prefs.edit().putString(KEY_CURRENT, site).apply();
		}
	}
}
