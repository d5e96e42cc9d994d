/*
 * Wraps a CacheManager for callers: open or init creates it and loads the home icon flag from its
 * file, start or refresh sends the token requests, close or save writes the flag back, and the get
 * and put methods forward to it.
 */
package com.wellebex.winner.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheHelper {

	private SharedPreferences preferences;
	private CacheManager manager;
	
	private Context context;

	public CacheHelper(Context context) {
		this.context   = context;
		this.preferences = context.getSharedPreferences("pref_winner_data",
				Context.MODE_PRIVATE);
	}

	/**
	 * A new manager replaces any earlier one along with its memory-only values; manager is null
	 * until this runs, so every forwarding method needs it to have run first.
	 */
	public void init() {
		manager = new CacheManager(context);
		manager.loadHomeIconFlag();
	}
	
	public void open() {
		init();
	}

	/** Fetches the tokens once the server config has come in. */
	public void start() {
		refresh();
	}

	public void close() {
		save();
	}

	public CacheHelper getCache() {
		return this;
	}

	public void refresh() {
		manager.refresh();
	}
	
	public void save() {
		manager.saveHomeIconFlag();
	}
	
	public CacheManager getManager() {
		return manager;
	}

	public CacheManager getCacheManager() {
		return manager;
	}

	/** The cached text under the key, null when none is cached. */
	public String getValue(String key) {
		return manager.getString(key, null);
	}

	public String getValue(String key, String defaultValue) {
		return manager.getString(key, defaultValue);
	}

	public Object getObject(String key) {
		return manager.get(key);
	}

	public void put(String key, Object value) {
		manager.put(key, value);
	}
	
}
