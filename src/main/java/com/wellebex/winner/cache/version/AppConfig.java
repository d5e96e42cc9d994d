package com.wellebex.winner.cache.version;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.core.config.ConfigManager;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.AssetConfigLoader;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.FileDownloader;
import com.wellebex.winner.network.NetworkSender;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The app's configuration. A key is looked up in the values set on this device (setConfig,
 * kept in SharedPreferences "app_config"), then in what the server's config reply saved
 * (ConfigStore), then in the shipped asset config.properties, then in the built-in defaults.
 * The server's config (function 300) and upgrade (204) replies are saved here; files the config
 * names are fetched (303) and handled by VersionResponseHandler.
 */
public class AppConfig extends ConfigManager {

	public static final String ROOT_KEY_SUBFUNCTION_SLOT = "root_key_subfunction_slot";
	public static final String SH_CONNECT_SWITCH = "sh_connect_switch";
	public static final String TRADE_TYPES = "trade_types";

	static final String PREFS_NAME = "app_config";
	private static final Map<String, String> DEFAULTS = new HashMap<String, String>();

	static {
		DEFAULTS.put("network_timeout", "30");
		DEFAULTS.put("cmp_interval_time", "30");
		DEFAULTS.put("site_random_count", "0");
		DEFAULTS.put("network_type", "tcp");
		DEFAULTS.put(TRADE_TYPES, "1");
	}

	final Context context;
	int splashEventId;
	private SharedPreferences overrides;
	private SharedPreferences.Editor pending;
	private Properties assetValues = new Properties();
	private final Handler responseHandler;

	public AppConfig(Context context) {
		this.context = context;
		this.responseHandler = new VersionResponseHandler(this);
	}

	/** Reads the device's values and the shipped config. */
	public void load() {
		overrides = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		assetValues = AssetConfigLoader.getInstance().getProperties(context);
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

	@Override
	public String getString(String key) {
		if (key == null) {
			return null;
		}
		if (pending != null) {
			save();
		}
		String v = overrides().getString(key, null);
		if (v == null) {
			v = ConfigStore.getInstance(context).getString(key);
		}
		if (v == null) {
			v = assetValues.getProperty(key);
		}
		if (v == null) {
			v = DEFAULTS.get(key);
		}
		return v;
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

	public boolean isHomeNoticeEnabled() {
		return getBoolean("home_notice_enable");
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

	/** Saves a value the server delivered. */
	public void saveConfig(ConfigStore store, String key, String value, String extra) {
		store.put(key, value, extra);
	}

	/** Saves a delivered value with the name and value of its source beside it. */
	public void saveConfigWithExtras(ConfigStore store, String key, String value, int flag, String sourceName,
			String sourceValue, String sourceExtra) {
		store.put(key, value, String.valueOf(flag));
		if (sourceName != null) {
			store.put(sourceName, sourceValue, sourceExtra);
		}
	}

	/** Asks the server for its config (300), sending the version this device holds. */
	public void requestConfig(Handler handler) {
		Packet packet = new Packet(0, 300);
		String version = ConfigStore.getInstance(context).getString("version");
		packet.setField("version", version == null ? "0" : version);
		packet.setField("app_type", getString("app_type") == null ? "" : getString("app_type"));
		NetworkSender.sendPacket(packet, handler);
	}

	/**
	 * The config reply (300): each field is saved. A field "url_*" names a file of config to
	 * fetch: it is saved, and the file is asked for (303) unless it is the address it had.
	 */
	public void parseConfig(Packet packet) {
		ConfigStore store = ConfigStore.getInstance(context);
		for (Map.Entry<String, String> e : packet.getFields().entrySet()) {
			String key = e.getKey();
			String value = e.getValue();
			if (key.startsWith("url_") && value != null && value.length() > 0) {
				store.put(key, value, "");
				requestFile(value);
			} else {
				saveConfig(store, key, value, "");
			}
		}
		AppLog.log("AppConfig", "config saved: " + packet.getFields().size() + " values");
	}

	/** Asks the server for a file (303); VersionResponseHandler saves what comes back. */
	void requestFile(String url) {
		FileDownloader.download(url, responseHandler);
	}

	/** The upgrade reply (204) and 300 replies that come back to the file handler. */
	public void handlePacket(Packet packet) {
		handleResponse(packet);
	}

	void handleResponse(Packet packet) {
		if (packet.getFunctionId() == 300) {
			parseConfig(packet);
			return;
		}
		ConfigStore store = ConfigStore.getInstance(context);
		for (Map.Entry<String, String> e : packet.getFields().entrySet()) {
			saveConfig(store, e.getKey(), e.getValue(), "");
		}
	}
}
