package com.wellebex.winner.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.navigation.ConfigStore;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The app's configuration by key. A key is looked up in the values set on this device
 * (setConfig, kept in SharedPreferences "app_config"), then in what the server's config reply
 * saved (ConfigStore), then in the shipped asset config.properties, then in the built-in
 * defaults.
 */
public class ConfigManager {

	static final String PREFS_NAME = "app_config";
	private static final Map<String, String> DEFAULTS = new HashMap<String, String>();

	static {
		DEFAULTS.put("network_timeout", "30");
		DEFAULTS.put("cmp_interval_time", "30");
		DEFAULTS.put("site_random_count", "0");
		DEFAULTS.put("network_type", "tcp");
		DEFAULTS.put("trade_types", "1");
	}

	private final Context appContext;
	private SharedPreferences overrides;
	private SharedPreferences.Editor pending;
	private Properties assetValues = new Properties();

	public ConfigManager(Context context) {
		this.appContext = context;
	}

	/** Reads the device's values and the shipped config. */
	public void load() {
		overrides = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		assetValues = AssetConfigLoader.getInstance().getProperties(appContext);
	}

	public void reload() {
		AssetConfigLoader.getInstance().reset();
		load();
	}

	private SharedPreferences overrides() {
		if (overrides == null) {
			load();
		}
		return overrides;
	}

	public String getString(String key) {
		if (key == null) {
			return null;
		}
		if (pending != null) {
			save();
		}
		String v = overrides().getString(key, null);
		if (v == null) {
			v = ConfigStore.getInstance(appContext).getString(key);
		}
		if (v == null) {
			v = assetValues.getProperty(key);
		}
		if (v == null) {
			v = DEFAULTS.get(key);
		}
		return v;
	}

	/** The value as a whole number, 0 when absent or not a number. */
	public int getInt(String key) {
		String v = getString(key);
		if (v == null) {
			return 0;
		}
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** "true", "1" or "yes" (any case) are true. */
	public boolean getBoolean(String key) {
		String v = getString(key);
		if (v == null) {
			return false;
		}
		v = v.trim();
		return "true".equalsIgnoreCase(v) || "1".equals(v) || "yes".equalsIgnoreCase(v);
	}

	public String get(String key) {
		return getString(key);
	}

	public String getConfig(String key) {
		return getString(key);
	}

	public String getValue(String key) {
		return getString(key);
	}

	public String getConfigValue(String key) {
		return getString(key);
	}

	public String getConfigString(String key) {
		return getString(key);
	}

	public String getStringValue(String key) {
		return getString(key);
	}

	public String getItemvalue(String key) {
		return getString(key);
	}

	public int getConfigInt(String key) {
		return getInt(key);
	}

	public int getIntConfig(String key) {
		return getInt(key);
	}

	public int getIntValue(String key) {
		return getInt(key);
	}

	public boolean getBooleanConfig(String key) {
		return getBoolean(key);
	}

	public boolean getConfigBoolean(String key) {
		return getBoolean(key);
	}

	/** Sets a value on this device; it wins over the server's and the shipped ones. Null removes it. */
	public synchronized void setConfig(String key, String value) {
		if (pending == null) {
			pending = overrides().edit();
		}
		if (value == null) {
			pending.remove(key);
		} else {
			pending.putString(key, value);
		}
		save();
	}

	public void putString(String key, String value) {
		setConfig(key, value);
	}

	public void setString(String key, String value) {
		setConfig(key, value);
	}

	public void setValue(String key, String value) {
		setConfig(key, value);
	}

	public synchronized void save() {
		if (pending != null) {
			pending.commit();
			pending = null;
		}
	}

	public void saveConfig() {
		save();
	}

	/** Forgets every value set on this device. */
	public synchronized void clearAll() {
		overrides().edit().clear().commit();
		pending = null;
	}

	/** Forgets the sites set on this device, so the shipped ones apply again. */
	public void clearSiteConfig() {
		setConfig("site_cm", null);
		setConfig("site_ct", null);
		setConfig("site_un", null);
		setConfig("site_random_count", null);
	}

	public void resetConfig() {
		clearAll();
		reload();
	}
}
