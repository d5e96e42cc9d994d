/*
 * The three tables are made once by the open helper; only the config table goes through the memory
 * cache, which the first read or write fills through load, and put and remove change SQLite before
 * the cache so both hold the same pairs. Setting and site rows go straight to the database on each
 * call, with no cache. getInstance hands out one shared instance.
 */
package com.wellebex.winner.navigation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own saved settings, in an SQLite file: a name/value table (what the server's config
 * reply and the screens save), a settings table keyed by type, version and device id, and the
 * site table of the addresses a user added. Values are cached in memory after load.
 */
public class ConfigStore {

	private static final String DB_NAME = "winner_config.db";
	/**
	 * onUpgrade is empty, so raising this number changes no existing table.
	 */
	private static final int DB_VERSION = 1;
	private static ConfigStore instance;

	private final Helper helper;
	protected final Context context;
	/**
	 * Copy of the config table's name/value pairs, meaningful only once loaded is true; the extra
	 * column is not kept here.
	 */
	private final Map<String, String> cache = new HashMap<String, String>();
	private boolean loaded;

	private static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE config (name TEXT PRIMARY KEY, value TEXT, extra TEXT)");
			db.execSQL("CREATE TABLE setting (type TEXT, version INTEGER, value TEXT, devid TEXT, title TEXT, channel TEXT)");
			db.execSQL("CREATE TABLE site (network TEXT, site_id INTEGER, site_type TEXT, name TEXT, tcp TEXT, ssl TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	protected ConfigStore(Context context) {
		// The application context is kept when there is one, so the shared instance does not hold
		// the screen that first asked for it.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.helper = new Helper(this.context);
	}

	/**
	 * Only the first call's context is used; later callers' contexts are ignored.
	 */
	public static synchronized ConfigStore getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigStore(context);
		}
		return instance;
	}

	public SQLiteDatabase getDatabase() {
		return helper.getWritableDatabase();
	}

	/** Reads every saved value into memory. */
	public synchronized void load() {
		// Clearing first makes load a full refresh: names deleted from the table by other means
		// drop out of memory too.
		cache.clear();
		Cursor c = getDatabase().query("config", new String[] { "name", "value" }, null, null, null, null, null);
		try {
			while (c.moveToNext()) {
				cache.put(c.getString(0), c.getString(1));
			}
		} finally {
			c.close();
		}
		loaded = true;
	}

	private void ensureLoaded() {
		if (!loaded) {
			load();
		}
	}

	public synchronized String getString(String name) {
		// The first read loads the whole table, so it can touch the disk.
		ensureLoaded();
		return cache.get(name);
	}

	public String get(String name) {
		return getString(name);
	}

	public String getValue(String name) {
		return getString(name);
	}

	public int getInt(String name) {
		// 0 is passed as NumberParser's fallback value.
		return NumberParser.parseInt(getString(name), 0);
	}

	public synchronized boolean contains(String name) {
		ensureLoaded();
		return cache.containsKey(name);
	}

	/** Saves a value; a null value removes the name. */
	public synchronized void put(String name, String value, String extra) {
		ensureLoaded();
		// A null value deletes the row and the cached entry instead of storing null.
		if (value == null) {
			remove(name);
			return;
		}
		ContentValues cv = new ContentValues();
		cv.put("name", name);
		cv.put("value", value);
		cv.put("extra", extra);
		// name is the primary key, so saving an existing name replaces its whole row, extra
		// included: put("a","1","x") then put("a","2",null) leaves value "2" with a null extra.
		getDatabase().insertWithOnConflict("config", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
		// The cache changes only after the database call returns, so a write that throws leaves
		// memory unchanged.
		cache.put(name, value);
	}

	public void put(String name, String value) {
		put(name, value, null);
	}

	public void setString(String name, String value) {
		put(name, value, null);
	}

	public void saveValue(String name, String value, String extra) {
		put(name, value, extra);
	}

	public void insert(String name, String value, String extra) {
		put(name, value, extra);
	}

	public void update(String name, String value, String extra) {
		put(name, value, extra);
	}

	public synchronized void remove(String name) {
		ensureLoaded();
		getDatabase().delete("config", "name = ?", new String[] { name });
		cache.remove(name);
	}

	/** Removes every saved name/value. */
	public synchronized void clear() {
		// loaded is left as it is: if already loaded, the empty cache matches the empty table; if
		// not, the next read loads the empty table.
		getDatabase().delete("config", null, null);
		cache.clear();
	}

	private static String[] settingKey(String type, int version, String devid) {
		// A null devid becomes "", the same as insert stores, so rows saved with null are found
		// again with null; the version is bound as text and SQLite converts it to compare with the
		// INTEGER column.
		return new String[] { type, String.valueOf(version), devid == null ? "" : devid };
	}

	/** The value of a setting row, null when there is none. */
	public String query(String type, int version, String devid) {
		Cursor c = getDatabase().query("setting", new String[] { "value" }, "type = ? AND version = ? AND devid = ?",
				settingKey(type, version, devid), null, null, null);
		try {
			// Only the first matching row is read, since insert adds rows without checking for a
			// key already present.
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	public String find(String type, int version, String devid) {
		return query(type, version, devid);
	}

	public void insert(String type, int version, String value, String devid, String title, String channel) {
		ContentValues cv = new ContentValues();
		cv.put("type", type);
		cv.put("version", version);
		cv.put("value", value);
		cv.put("devid", devid == null ? "" : devid);
		cv.put("title", title);
		cv.put("channel", channel);
		// Always adds a new row, even for a key that already has one.
		getDatabase().insert("setting", null, cv);
	}

	public void update(String type, int version, String value, String devid, String title, String channel) {
		ContentValues cv = new ContentValues();
		cv.put("value", value);
		cv.put("title", title);
		cv.put("channel", channel);
		// Changes value, title and channel on every row with this key; when no row matches,
		// nothing is written and no row is added.
		getDatabase().update("setting", cv, "type = ? AND version = ? AND devid = ?", settingKey(type, version, devid));
	}

	/** The "tcp|ssl" addresses of a saved site, null when there is none. */
	public String findSite(String network, int siteId, String name) {
		Cursor c = getDatabase().query("site", new String[] { "tcp", "ssl" }, "network = ? AND site_id = ? AND name = ?",
				new String[] { network, String.valueOf(siteId), name }, null, null, null);
		try {
			// A null tcp or ssl column shows up as the text "null" in the joined result, for
			// example "host:80|null".
			return c.moveToFirst() ? c.getString(0) + "|" + c.getString(1) : null;
		} finally {
			c.close();
		}
	}

	public void insertSite(String network, int siteId, String siteType, String name, String tcp, String ssl) {
		ContentValues cv = new ContentValues();
		cv.put("network", network);
		cv.put("site_id", siteId);
		cv.put("site_type", siteType);
		cv.put("name", name);
		cv.put("tcp", tcp);
		cv.put("ssl", ssl);
		// Like the setting insert, this adds a row without looking for an existing site with the
		// same key.
		getDatabase().insert("site", null, cv);
	}

	public void updateSite(String network, int siteId, String siteType, String name, String tcp, String ssl) {
		ContentValues cv = new ContentValues();
		cv.put("site_type", siteType);
		cv.put("tcp", tcp);
		cv.put("ssl", ssl);
		// network, site_id and name pick the rows and stay unchanged; only the type and the two
		// addresses are replaced.
		getDatabase().update("site", cv, "network = ? AND site_id = ? AND name = ?",
				new String[] { network, String.valueOf(siteId), name });
	}

	public void clearSites() {
		// Deletes every site row; the config and setting tables are untouched.
		getDatabase().delete("site", null, null);
	}
}
