/*
 * Wraps the private SharedPreferences file "pref_user_info" as a lazily created singleton, so the
 * context from the first getInstance call is the one kept. SiteOfferManager reads it as its second
 * config source. Writes use commit, which saves synchronously before returning.
 */
package com.wellebex.winner.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class UserInfoPrefs {
	private static UserInfoPrefs instance;
	
	private SharedPreferences preferences = null;

	private UserInfoPrefs(Context context) {
		this.preferences = context.getSharedPreferences("pref_user_info",
				Context.MODE_PRIVATE);
	}

	public static UserInfoPrefs getInstance(Context context) {
		if (instance == null) {
			instance = new UserInfoPrefs(context);
		}
		return instance;
	}

	public String getString(final String key, final String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public Map<String, ?> getAll() {
		return this.preferences.getAll();
	}

	public void clear() {
		SharedPreferences.Editor editor = this.preferences.edit();
		editor.clear();
		editor.commit();
	}

	public void putString(final String key, final String value) {
		SharedPreferences.Editor editor = this.preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
}
