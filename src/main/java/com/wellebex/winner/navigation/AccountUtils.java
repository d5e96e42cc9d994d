package com.wellebex.winner.navigation;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The current trade session's accounts as the trade screens use them: shareholder accounts per
 * exchange type ("1" Shanghai, "2" Shenzhen, ...), spinner adapters of "type-account" entries,
 * the kind of session, the accounts that signed or were checked, and the waiters for the session.
 */
public class AccountUtils {

	private static final List<SessionCallback> callbacks = new CopyOnWriteArrayList<SessionCallback>();
	private static final Set<String> signed = new HashSet<String>();
	private static final Set<String> checked = new HashSet<String>();
	private static String exchangeType;

	private static AccountInfo current() {
		return AppCore.getInstance().getStockDataManager().getCurrentAccount();
	}

	public static AccountInfo getCurrentAccount(Context context) {
		return current();
	}

	/** The current session's fund account, "" when none is logged in. */
	public static String getCurrentAccount() {
		AccountInfo a = current();
		return a == null || a.getFundAccount() == null ? "" : a.getFundAccount();
	}

	public static boolean isLoggedIn() {
		return current() != null;
	}

	public static boolean hasAccount() {
		AccountInfo a = current();
		return a != null && a.getStockAccounts() != null;
	}

	public static Map<String, String> getUserParams() {
		AccountInfo a = current();
		return a == null ? new java.util.HashMap<String, String>() : a.getUserInfo();
	}

	/** The session has a risk level from an adequacy test that has not expired. */
	public static boolean isRiskTested() {
		AccountInfo a = current();
		if (a == null || StringUtils.isBlank(a.getRiskLevel())) {
			return false;
		}
		return !"2".equals(a.getProperty("corp_valid_flag"));
	}

	private static int tradeType() {
		AccountInfo a = current();
		return a == null || a.getTradeType() == null ? 0 : a.getTradeType().getTradeType();
	}

	public static boolean isNormalAccount() {
		return tradeType() == 1;
	}

	public static boolean isSecuritiesAccount() {
		return tradeType() == 1;
	}

	public static boolean isStockQueryAccount() {
		return tradeType() == 1;
	}

	public static boolean isCreditAccount() {
		return tradeType() == 3;
	}

	public static boolean isEntrustPriceAccount() {
		return tradeType() == 3;
	}

	/** New-stock quotas come by market value in newer counters ("counter_type" 2). */
	public static boolean isNewAccount() {
		return AppCore.getInstance().getConfigManager().getInt("counter_type") == 2;
	}

	public static boolean isLegacyAccount() {
		return !isNewAccount();
	}

	/** Trade requests (not queries) carry the sign status on ordinary sessions. */
	public static boolean useTradeRequest() {
		return isNormalAccount();
	}

	/** Hong Kong connect trading: the session holds a connect account ("G" or "S"). */
	public static boolean isHKTradeEnabled() {
		return !getStockAccounts("G").isEmpty() || !getStockAccounts("S").isEmpty();
	}

	public static boolean isStockOrderEnabled() {
		return isNormalAccount();
	}

	public static boolean isTradeOrderEnabled() {
		return isCreditAccount();
	}

	/** Row 0 the exchange types, row 1 the accounts; null without a session. */
	public static CharSequence[][] getStockAccounts() {
		AccountInfo a = current();
		return a == null ? null : a.getStockAccounts();
	}

	/** The shareholder accounts of an exchange type. */
	public static ArrayList<String> getStockAccounts(String type) {
		ArrayList<String> out = new ArrayList<String>();
		CharSequence[][] all = getStockAccounts();
		if (all != null) {
			for (int i = 0; i < all[0].length; i++) {
				if (all[0][i].toString().equals(type)) {
					out.add(all[1][i].toString());
				}
			}
		}
		return out;
	}

	public static ArrayList<String> getAccounts(String type) {
		return getStockAccounts(type);
	}

	public static ArrayList<String> findStockAccounts(String type) {
		return getStockAccounts(type);
	}

	/** The accounts for a stock code: Shanghai ("1") for codes from 5, 6 or 9, else Shenzhen ("2"). */
	public static ArrayList<String> getAccountList(String code) {
		return getStockAccounts(exchangeTypeOf(code));
	}

	static String exchangeTypeOf(String code) {
		if (code == null || code.length() == 0) {
			return "1";
		}
		// A code lookup's market code names the shareholder account of the stock's market.
		AccountInfo a = current();
		if (a != null) {
			for (Map.Entry<String, List<String>> e : a.getStockAccountMap().entrySet()) {
				if (e.getValue().contains(code)) {
					return e.getKey();
				}
			}
		}
		char c = code.charAt(0);
		return c == '5' || c == '6' || c == '9' ? "1" : "2";
	}

	public static ArrayList<String> getMarketAccounts(String type) {
		return getStockAccounts(type);
	}

	/** "上海A-A123456" for a "1-A123456" key. */
	public static String formatAccount(String key) {
		if (key == null) {
			return "";
		}
		int dash = key.indexOf('-');
		if (dash < 0) {
			return key;
		}
		return StringUtils.getExchangeTypeName(key.substring(0, dash)) + "-" + key.substring(dash + 1);
	}

	/** The account of a "name-account" entry. */
	public static String parseAccount(String item) {
		return StringUtils.extractAccount(item);
	}

	public static ArrayList<String> splitItems(String text) {
		ArrayList<String> out = new ArrayList<String>();
		if (text != null) {
			for (String s : text.split("[,;|]")) {
				if (s.trim().length() > 0) {
					out.add(s.trim());
				}
			}
		}
		return out;
	}

	public static String buildLoginDate(String date, String time) {
		return formatDateTime(date, time);
	}

	/** "2015-03-09 09:30:00" from "20150309" and "93000". */
	public static String formatDateTime(String date, String time) {
		String d = StringUtils.formatTime(date);
		String t = StringUtils.formatTime(time == null ? null : (time.length() == 5 ? "0" + time : time));
		return (d == null ? "" : d) + " " + (t == null ? "" : t);
	}

	private static ArrayAdapter<CharSequence> adapter(Context context, List<CharSequence> items) {
		ArrayAdapter<CharSequence> a = new ArrayAdapter<CharSequence>(context, android.R.layout.simple_spinner_item, items);
		a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return a;
	}

	/** Every shareholder account as "type name-account". */
	public static ArrayAdapter<CharSequence> getAccountAdapter(Context context) {
		List<CharSequence> items = new ArrayList<CharSequence>();
		CharSequence[][] all = getStockAccounts();
		if (all != null) {
			for (int i = 0; i < all[0].length; i++) {
				items.add(StringUtils.getExchangeTypeName(all[0][i]) + "-" + all[1][i]);
			}
		}
		return adapter(context, items);
	}

	public static ArrayAdapter<CharSequence> getStockAccountAdapter(Context context) {
		return getAccountAdapter(context);
	}

	public static ArrayAdapter<CharSequence> getExchangeAccountAdapter(Context context, String type) {
		List<CharSequence> items = new ArrayList<CharSequence>();
		for (String a : getStockAccounts(type)) {
			items.add(StringUtils.getExchangeTypeName(type) + "-" + a);
		}
		return adapter(context, items);
	}

	/** The market's bare accounts: its reader (one-key purchase) sends the chosen text as the account. */
	public static ArrayAdapter<CharSequence> createAccountAdapter(Context context, String type) {
		return adapter(context, new ArrayList<CharSequence>(getStockAccounts(type)));
	}

	public static ArrayAdapter<CharSequence> getCodeAccountAdapter(Context context, String code) {
		return getExchangeAccountAdapter(context, exchangeTypeOf(code));
	}

	public static void setExchangeType(String type) {
		exchangeType = type;
	}

	public static String getExchangeType() {
		return exchangeType;
	}

	public static synchronized void saveSignedAccount(String type, String account) {
		signed.add(type + "|" + account);
	}

	public static synchronized void saveAgreementSigned(String type, String account) {
		signed.add(type + "|" + account);
		AccountInfo a = current();
		if (a != null) {
			a.setDelistingSignFlag(type, account, "Y");
			a.setRiskWarningSignFlag(type, account, "Y");
		}
	}

	public static synchronized void saveCheckedAccount(String type, String account) {
		checked.add(type + "|" + account);
	}

	/** Buying needs the account's agreement signed and its adequacy checked. */
	public static synchronized boolean canBuy(String type, String account) {
		return signed.contains(type + "|" + account) && checked.contains(type + "|" + account);
	}

	public static synchronized boolean canSell(String type, String account) {
		return signed.contains(type + "|" + account);
	}

	/** Forgets the signed and checked accounts, for a new session. */
	public static synchronized void reset() {
		signed.clear();
		checked.clear();
	}

	/**
	 * Puts a login record "account,type,extra" first in the "|" separated history (keep), or drops
	 * it (not keep: a login without 记住, or the edit screen's delete).
	 */
	public static void saveAccount(ConfigStore store, String record, boolean keep) {
		String history = store.getString("account_his_list");
		StringBuilder sb = new StringBuilder(keep ? record : "");
		if (history != null) {
			for (String r : history.split("\\|")) {
				if (r.length() > 0 && !r.equals(record)) {
					sb.append(sb.length() > 0 ? "|" : "").append(r);
				}
			}
		}
		store.put("account_his_list", sb.toString(), null);
	}

	// ---------------------------------------------------------------- waiters for the session

	/** The only waiter: it replaces those waiting; null clears them. */
	public static void setSessionCallback(SessionCallback callback) {
		callbacks.clear();
		if (callback != null) {
			callbacks.add(callback);
		}
	}

	public static void addSessionCallback(SessionCallback callback) {
		if (callback != null && !callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	/** The accounts come with the session: the callback is told when one is current. */
	public static void queryAccounts(SessionCallback callback) {
		if (current() != null && current().getStockAccounts() != null) {
			callback.onSessionReady();
			callback.onLoaded();
			callback.onInitDone();
		} else {
			addSessionCallback(callback);
		}
	}

	public static void setLoadCallback(SessionCallback callback) {
		addSessionCallback(callback);
	}

	/** A session became current: every waiter is told, then forgotten. */
	public static void notifySessionReady() {
		List<SessionCallback> waiting = new ArrayList<SessionCallback>(callbacks);
		callbacks.clear();
		for (SessionCallback cb : waiting) {
			cb.onSessionReady();
			cb.onLoaded();
			cb.onInitDone();
		}
	}
}
