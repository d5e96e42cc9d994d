package com.wellebex.winner.cache.version;

import android.content.Context;
import android.os.Handler;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.net.app.packet.service.VersionRequest;
import com.wellebex.winner.core.config.ConfigManager;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.FileDownloader;
import com.wellebex.winner.network.NetworkSender;

import java.util.Map;

/**
 * The app's configuration (lookup order in ConfigManager). The server's config (function 300)
 * and upgrade (204) replies are saved here; files the config names are fetched (303) and handled
 * by VersionResponseHandler.
 */
public class AppConfig extends ConfigManager {

	public static final String ROOT_KEY_SUBFUNCTION_SLOT = "root_key_subfunction_slot";
	public static final String SH_CONNECT_SWITCH = "sh_connect_switch";
	public static final String TRADE_TYPES = "trade_types";

	final Context context;
	int splashEventId;
	private final Handler responseHandler;

	public AppConfig(Context context) {
		super(context);
		this.context = context;
		this.responseHandler = new VersionResponseHandler(this);
	}

	public long getLong(String key) {
		String v = getString(key);
		try {
			return v == null ? 0L : Long.parseLong(v.trim());
		} catch (NumberFormatException e) {
			return 0L;
		}
	}

	public String getPref(String key) {
		return getString(key);
	}

	public void putPref(String key, String value) {
		setConfig(key, value);
	}

	/** The server's config reply. */
	public void update(Packet packet) {
		parseConfig(packet);
	}

	public boolean isHomeNoticeEnabled() {
		return getBoolean("home_notice_enable");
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

	/**
	 * Asks the server for its config (300), sending the version this device holds, then for the
	 * version it offers (204), whose reply VersionResponseHandler saves (c_update_sug_ver, which
	 * 检查更新 compares).
	 */
	public void requestConfig(Handler handler) {
		Packet packet = new Packet(0, 300);
		String version = ConfigStore.getInstance(context).getString("version");
		packet.setField("version", version == null ? "0" : version);
		packet.setField("app_type", getString("app_type") == null ? "" : getString("app_type"));
		NetworkSender.sendPacket(packet, handler);
		NetworkSender.send(new VersionRequest(), responseHandler);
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
				String previous = store.getString(key);
				store.put(key, value, "");
				if (!value.equals(previous)) {
					requestFile(value);
				}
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
