package com.wellebex.winner.data.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.sdk.common.CodeInfo;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.cache.version.AppConfig;
import com.wellebex.winner.model.HospitalDepartment;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.DeviceUuidHelper;
import com.wellebex.winner.navigation.NumberParser;

import java.util.ArrayList;
import java.util.Map;

/**
 * The user's own values, kept in SharedPreferences ("winner_prefs"): the watch list, the phone
 * and login state, site choices, display settings and traffic counters. A value never saved
 * falls back to the app config of the same name. It is a ConfigStore, so code that saves
 * through a ConfigStore can be handed the preferences.
 */
public class UserPreferences extends ConfigStore {

	public static final String PREFS_NAME = "winner_prefs";
	private static final String MY_STOCKS = "my_stock_codes";
	private static final String SEARCH_HISTORY = "search_history";
	private static final int SEARCH_HISTORY_SIZE = 10;

	private final AppConfig config;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public UserPreferences(Context context, AppConfig config) {
		super(context);
		this.config = config;
	}

	/** Opens the preferences file. */
	public void load() {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private SharedPreferences prefs() {
		if (prefs == null) {
			load();
		}
		return prefs;
	}

	private SharedPreferences.Editor editor() {
		if (editor == null) {
			editor = prefs().edit();
		}
		return editor;
	}

	/** Writes what was put since the last save. */
	public synchronized void save() {
		if (editor != null) {
			editor.commit();
			editor = null;
		}
	}

	public void flush() {
		save();
	}

	public void close() {
		save();
	}

	/** The saved value, else the config's value of that name. */
	@Override
	public synchronized String getString(String key) {
		if (editor != null) {
			save();
		}
		String v = prefs().getString(key, null);
		if (v == null && config != null) {
			v = config.getString(key);
		}
		return v;
	}

	public String getString(String key, String defaultValue) {
		String v = getString(key);
		return v == null ? defaultValue : v;
	}

	@Override
	public String get(String key) {
		return getString(key);
	}

	@Override
	public String getValue(String key) {
		return getString(key);
	}

	public String getPref(String key) {
		return getString(key);
	}

	@Override
	public int getInt(String key) {
		return NumberParser.parseInt(getString(key), 0);
	}

	public long getLong(String key) {
		return NumberParser.parseLong(getString(key), 0L);
	}

	public boolean getBoolean(String key) {
		String v = getString(key);
		return v != null && ("true".equalsIgnoreCase(v.trim()) || "1".equals(v.trim()));
	}

	/** Saves a value; null removes it. */
	@Override
	public synchronized void put(String key, String value, String extra) {
		if (value == null) {
			editor().remove(key);
		} else {
			editor().putString(key, value);
		}
		save();
	}

	@Override
	public void put(String key, String value) {
		put(key, value, null);
	}

	public void put(String key, int value) {
		put(key, String.valueOf(value), null);
	}

	public void putString(String key, String value) {
		put(key, value, null);
	}

	@Override
	public void setString(String key, String value) {
		put(key, value, null);
	}

	public void setValue(String key, String value) {
		put(key, value, null);
	}

	public void saveString(String key, String value) {
		put(key, value, null);
	}

	@Override
	public synchronized void remove(String key) {
		editor().remove(key);
		save();
	}

	/** Removes every saved value. */
	public synchronized void clearAll() {
		editor().clear();
		save();
	}

	public void reset() {
		clearAll();
	}

	/** Drops the cached pages and lists, keeping the user's account and settings. */
	public void clearCache() {
		remove(SEARCH_HISTORY);
		remove("home_cache_time");
		remove("home_cache_data");
	}

	public void resetSite() {
		remove("site_current");
	}

	public void resetSiteList() {
		remove("site_tcp_list");
		remove("site_ssl_list");
	}

	// ---------------------------------------------------------------- watch list

	/** The watch list as saved, one "codeType-code" entry per stock. */
	public String[] getMyStockCodes() {
		String codes = getMyStockCodeString();
		return codes.length() == 0 ? new String[0] : codes.split(",");
	}

	/** The watch list as saved: "codeType-code" entries joined by commas. */
	public String getMyStockCodeString() {
		String codes = getString(MY_STOCKS);
		return codes == null ? "" : codes;
	}

	public void setMyStockCodes(String codes) {
		put(MY_STOCKS, codes == null ? "" : codes);
	}

	private static String entryOf(String code, int codeType) {
		return codeType + "-" + code;
	}

	/** Drops the stock ("codeType-code") from the watch list; false when it was not there. */
	public boolean removeStock(String entry) {
		StockItem gone = new StockItem(entry);
		StringBuilder sb = new StringBuilder();
		boolean removed = false;
		for (String s : getMyStocks()) {
			StockItem other = new StockItem(s.trim());
			if (other.getCode().equals(gone.getCode()) && other.getCodeType() == gone.getCodeType()) {
				removed = true;
				continue;
			}
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(s.trim());
		}
		if (removed) {
			setMyStockCodes(sb.toString());
		}
		return removed;
	}

	public boolean removeStock(StockItem item) {
		return removeStock(entryOf(item.getCode(), item.getCodeType()));
	}

	public boolean removeStock(CodeInfo info) {
		return removeStock(entryOf(info.getCode(), info.getCodeType()));
	}

	public boolean isMyStock(StockItem item) {
		for (StockItem s : getMyStockList()) {
			if (s.getCode().equals(item.getCode()) && s.getCodeType() == item.getCodeType()) {
				return true;
			}
		}
		return false;
	}

	/** Puts the stock first in the watch list; false when it was there already. */
	public boolean addStock(StockItem item) {
		if (isMyStock(item)) {
			return false;
		}
		String codes = getMyStockCodeString();
		String entry = entryOf(item.getCode(), item.getCodeType());
		setMyStockCodes(codes.length() == 0 ? entry : entry + "," + codes);
		return true;
	}

	public String[] getStockEntries() {
		return getMyStocks();
	}

	public void saveStockEntries(String entries) {
		setMyStockCodes(entries);
	}

	public ArrayList<StockItem> getStockItems() {
		return getMyStockList();
	}

	/** The remembered trade sessions ("sessions", "|" separated). */
	public String[] getSessions() {
		String s = getString("sessions");
		return s == null || s.length() == 0 ? new String[0] : s.split("\\|");
	}

	public void saveMyStocks(String codes) {
		setMyStockCodes(codes);
	}

	/** The user centre's id of the user logged in: kept as the client id and as the user id ("user_id") the cloud my stocks go under. */
	public void setClientId(String clientId) {
		put("client_id", clientId);
		put("user_id", clientId);
	}

	/** The text density: the screen's density times the text size scale of the settings. */
	public float getScaledDensity() {
		return context.getResources().getDisplayMetrics().density * getFloat();
	}

	public void putPref(String key, String value) {
		put(key, value, null);
	}

	public String[] getMyStocks() {
		return getMyStockCodes();
	}

	public ArrayList<StockItem> getMyStockList() {
		ArrayList<StockItem> list = new ArrayList<StockItem>();
		for (String s : getMyStocks()) {
			if (s.trim().length() > 0) {
				list.add(new StockItem(s.trim()));
			}
		}
		return list;
	}

	public ArrayList<StockItem> getStockList() {
		return getMyStockList();
	}

	/** The codes searched last, newest first. */
	public ArrayList<String> getSearchHistory() {
		ArrayList<String> list = new ArrayList<String>();
		String s = getString(SEARCH_HISTORY);
		if (s != null) {
			for (String code : s.split(",")) {
				if (code.length() > 0) {
					list.add(code);
				}
			}
		}
		return list;
	}

	/** The stock's code is in the search history. */
	public boolean containsHistory(StockItem item) {
		return item != null && getSearchHistory().contains(item.getCode());
	}

	public void addSearchHistory(String code) {
		ArrayList<String> list = getSearchHistory();
		list.remove(code);
		list.add(0, code);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size() && i < SEARCH_HISTORY_SIZE; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(list.get(i));
		}
		put(SEARCH_HISTORY, sb.toString());
	}

	// ---------------------------------------------------------------- user

	public String getClientId() {
		return getString("client_id");
	}

	public String getUserId() {
		return getString("user_id");
	}

	public String getUserName() {
		return getString("user_name");
	}

	public String getToken() {
		return getString("user_token");
	}

	public String getTelephone() {
		return getString("user_telephone");
	}

	public String getPhoneNumber() {
		return getTelephone();
	}

	public String getDefaultPhone() {
		return getTelephone();
	}

	public String getUserAccount() {
		return getString("user_account", "");
	}

	/**
	 * The trade account a login remembered (its 记住 box), in the ConfigStore's database: the
	 * account login keeps it as "account", the trade login as "account" + its trade type's index.
	 */
	public String getLoginAccount() {
		ConfigStore store = ConfigStore.getInstance(context);
		String account = store.getString("account");
		return account != null ? account : store.getString("account" + store.getString("tradetype"));
	}

	/** The user's own sales department, saved as HospitalDepartment's text; null when none. */
	public HospitalDepartment getSalesDepartment() {
		return HospitalDepartment.parse(getString("my_sale_department"));
	}

	public void setSalesDepartment(HospitalDepartment department) {
		put("my_sale_department", department == null ? null : department.toString());
	}

	/** The station text the counter wants with each login: the phone, else the device id. */
	public String getStation() {
		String phone = getTelephone();
		return phone != null && phone.length() > 0 ? phone : getDeviceUuid();
	}

	public String getOpStation() {
		return getStation();
	}

	public String getStationInfo() {
		return "MOBILE:" + getStation() + ";UUID:" + getDeviceUuid();
	}

	public String getDiskSerialId() {
		return getDeviceUuid();
	}

	public String getDeviceUuid() {
		return DeviceUuidHelper.getInstance(context).getUuid();
	}

	/** A phone number has been bound (registered) to this install. */
	public boolean isPhoneBound() {
		String phone = getTelephone();
		return phone != null && phone.length() > 0;
	}

	public boolean isPhoneVerified() {
		return isPhoneBound() && getBoolean("phone_verified");
	}

	public boolean isRegistered() {
		return isPhoneBound();
	}

	public boolean isGuest() {
		return !isRegistered();
	}

	public boolean isGuestUser() {
		return isGuest();
	}

	/**
	 * This install still has to log in (activation or user-centre login), as its callers take it: they
	 * send the user to 1-3 when it is true. Same as needsLogin().
	 */
	public boolean isLoggedIn() {
		return needsLogin();
	}

	/** This install is activated: a phone activation kept "is_registed", or a user-centre login its client id. */
	public boolean isActivated() {
		String clientId = getClientId();
		return getBoolean("is_registed") || clientId != null && clientId.length() > 0;
	}

	public boolean hasLoggedIn() {
		return isLoggedIn();
	}

	public boolean hasTradeAccount() {
		String a = getLoginAccount();
		return a != null && a.length() > 0;
	}

	/** The config asks for a user login ("is_need_user_login") and the install is not activated. */
	public boolean needsLogin() {
		return config != null && config.getBoolean("is_need_user_login") && !isActivated();
	}

	public boolean needsUserLogin() {
		return needsLogin();
	}

	public boolean isUserLoginRequired() {
		return needsLogin();
	}

	public boolean isLoginRequired() {
		return needsLogin();
	}

	/** This install still has to log in, as its caller (账号管理's +) takes it: same as needsLogin(). */
	public boolean isUserLoginEnabled() {
		return needsLogin();
	}

	/** The config asks for activation ("is_need_user_activation") and the install is not activated. */
	public boolean isUserActivationEnabled() {
		return config != null && config.getBoolean("is_need_user_activation") && !isActivated();
	}

	/** No network use: the "offline" switch of the settings. */
	public boolean isOffline() {
		return getBoolean("offline");
	}

	/** The text size scale of the settings, 1.0 when never set. */
	public float getFloat() {
		return NumberParser.parseFloat(getString("text_size_scale"), 1.0f);
	}

	/** The chosen text scale; the system's own scale until one is chosen. */
	public float getTextSize() {
		return NumberParser.parseFloat(getString("text_size"),
				android.content.res.Resources.getSystem().getDisplayMetrics().scaledDensity);
	}

	public void setTextSize(String size) {
		put("text_size", size);
		put("text_size_scale", size);
	}

	public Map<String, ?> getAll() {
		return prefs().getAll();
	}
}
