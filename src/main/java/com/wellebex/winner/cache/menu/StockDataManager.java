package com.wellebex.winner.cache.menu;

import com.wellebex.sdk.common.CodeInfo;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.version.AppConfig;
import com.wellebex.winner.data.user.UserPreferences;
import com.wellebex.winner.model.AccountBranch;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.AccountItem;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The trade sessions of this run: the accounts logged in (one of them current), the trade types
 * the login offers as the config lists them, the futures accounts per exchange and the watch
 * list held in memory.
 *
 * Config keys: "trade_types" the trade type codes ("1,3"); "trade_account_types" the account
 * types ("name:type:subType,..."); "trade_branches" the branches ("name:code,..."); and
 * "trade_safety_types" the safety products; "trade_lock_time" minutes an idle session stays
 * unlocked (0 never locks).
 */
public class StockDataManager {

	private final AppConfig config;
	private final List<AccountInfo> accounts = new ArrayList<AccountInfo>();
	private AccountInfo current;
	private List<AccountBranch> branches;
	private final FundHolder fundHolder = new FundHolder();
	private final List<StockItem> stocks = new ArrayList<StockItem>();
	private boolean stocksLoaded;

	/** The futures accounts of the session, per exchange type. */
	public static class FundHolder {
		private Map<String, List<String>> fundList;

		public Map<String, List<String>> getFundList() {
			return fundList;
		}

		public void setFundList(Map<String, List<String>> fundList) {
			this.fundList = fundList;
		}
	}

	public StockDataManager(AppConfig config) {
		this.config = config;
	}

	// ---------------------------------------------------------------- trade types

	/** The trade types the login offers, built from the config once. */
	public synchronized List<AccountBranch> getBranches() {
		if (branches == null) {
			branches = new ArrayList<AccountBranch>();
			String types = config.getString("trade_types");
			if (types == null || types.trim().length() == 0) {
				types = "1";
			}
			String[][] branchTable = parseBranches(config.getString("trade_branches"));
			for (String t : types.split(",")) {
				int code;
				try {
					code = Integer.parseInt(t.trim());
				} catch (NumberFormatException e) {
					continue;
				}
				AccountBranch b = new AccountBranch(code, AccountBranch.getTypeLabel(code));
				b.setBranches(branchTable);
				b.setSafetyTypes(config.getString("trade_safety_types"));
				String accountTypes = config.getString("trade_account_types");
				if (accountTypes != null) {
					for (String a : accountTypes.split(",")) {
						String[] f = a.split(":");
						if (f.length >= 2) {
							b.addAccount(new AccountItem(f[0].trim(), f[1].trim(), f.length > 2 ? f[2].trim() : "0"));
						}
					}
				}
				branches.add(b);
			}
		}
		return branches;
	}

	/** "name:code,name:code" as row 0 names, row 1 codes; null when none are set. */
	static String[][] parseBranches(String text) {
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		String[] entries = text.split(",");
		String[][] table = new String[2][entries.length];
		for (int i = 0; i < entries.length; i++) {
			String[] f = entries[i].split(":");
			table[0][i] = f[0].trim();
			table[1][i] = f.length > 1 ? f[1].trim() : f[0].trim();
		}
		return table;
	}

	public List<AccountBranch> getBranchList() {
		return getBranches();
	}

	public List<AccountBranch> getTradeTypes() {
		return getBranches();
	}

	public List<AccountBranch> getAccountBranches() {
		return getBranches();
	}

	// ---------------------------------------------------------------- sessions

	/** Makes the account the current one, adding it to the sessions when new. */
	public synchronized void setCurrentAccount(AccountInfo account) {
		if (account != null && !accounts.contains(account)) {
			accounts.add(account);
		}
		current = account;
		if (account != null) {
			account.setLockMillis(config.getInt("trade_lock_time") * 60000L);
			account.touch();
			AccountUtils.notifySessionReady();
		}
	}

	/** The same, and the account becomes the default one when asked. */
	public synchronized void setCurrentAccount(AccountInfo account, boolean asDefault) {
		setCurrentAccount(account);
		if (account != null && asDefault) {
			for (AccountInfo a : accounts) {
				a.setDefault(a == account);
			}
		}
	}

	public void selectAccount(AccountInfo account) {
		setCurrentAccount(account);
	}

	public AccountInfo getCurrentAccount() {
		return current;
	}

	public AccountInfo getAccountInfo() {
		return current;
	}

	public AccountInfo getAccount() {
		return current;
	}

	public AccountInfo getCurrentSession() {
		return current;
	}

	public AccountInfo getCurrentUser() {
		return current;
	}

	public AccountInfo getUser() {
		return current;
	}

	public AccountInfo getCurrent() {
		return current;
	}

	public AccountInfo getTradeSession() {
		return current;
	}

	public AccountInfo getTradeAccount() {
		return current;
	}

	public AccountInfo getHolder() {
		return current;
	}

	public AccountInfo getStockData() {
		return current;
	}

	/** The session logged in to that trade type, null when there is none. */
	public synchronized AccountInfo getSession(int tradeType) {
		for (AccountInfo a : accounts) {
			if (a.getTradeType() != null && a.getTradeType().getTradeType() == tradeType) {
				return a;
			}
		}
		return null;
	}

	public synchronized List<AccountInfo> getAccountList() {
		return new ArrayList<AccountInfo>(accounts);
	}

	public List<AccountInfo> getAccounts() {
		return getAccountList();
	}

	public List<AccountInfo> getSessionList() {
		return getAccountList();
	}

	public boolean isLoggedIn() {
		return current != null;
	}

	public boolean isTradeLogin() {
		return current != null;
	}

	/** Trading is open: a session is logged in. */
	public boolean isEnabled() {
		return current != null;
	}

	/** Ends the current session; another logged-in one, if any, becomes current. */
	public synchronized void logout() {
		if (current != null) {
			accounts.remove(current);
		}
		current = accounts.isEmpty() ? null : accounts.get(0);
	}

	/** The linked (counterpart) account of the current session logs in to this trade type. */
	public synchronized void setAccountBranch(AccountBranch branch) {
		AccountInfo linked = linked();
		if (linked != null) {
			linked.setBranch(branch);
		}
	}

	public synchronized void setPassword(String password) {
		AccountInfo linked = linked();
		if (linked != null) {
			linked.setPassword(password);
		}
	}

	private AccountInfo linked() {
		if (current == null) {
			return null;
		}
		if (current.getLinkedAccount() == null) {
			current.setLinkedAccount(new AccountInfo());
		}
		return current.getLinkedAccount();
	}

	public FundHolder getFundHolder() {
		return fundHolder;
	}

	// ---------------------------------------------------------------- watch list in memory

	public synchronized List<StockItem> getStocks() {
		if (!stocksLoaded) {
			stocks.clear();
			stocks.addAll(AppCore.getInstance().getPreferences().getMyStockList());
			stocksLoaded = true;
		}
		return stocks;
	}

	/** Forgets the watch list held in memory; the next use reads the preferences again. */
	public synchronized void clearStocks() {
		stocks.clear();
		stocksLoaded = false;
	}

	private UserPreferences prefs() {
		return AppCore.getInstance().getPreferences();
	}

	/** Puts the stock first in the watch list; false when it was there already. */
	public synchronized boolean addStock(StockItem item) {
		boolean added = prefs().addStock(item);
		stocksLoaded = false;
		return added;
	}

	public synchronized boolean removeStock(String entry) {
		boolean removed = prefs().removeStock(entry);
		stocksLoaded = false;
		return removed;
	}

	public synchronized boolean removeStock(CodeInfo info) {
		boolean removed = prefs().removeStock(info);
		stocksLoaded = false;
		return removed;
	}

	public boolean isMyStock(StockItem item) {
		return prefs().isMyStock(item);
	}

	public String[] getStockEntries() {
		return prefs().getStockEntries();
	}

	public synchronized void saveStockEntries(String entries) {
		prefs().saveStockEntries(entries);
		stocksLoaded = false;
	}

	public List<StockItem> getStockItems() {
		return new ArrayList<StockItem>(getStocks());
	}

	/** A value of the current session, null without one. */
	public String getValue(String key) {
		return current == null ? null : current.getProperty(key);
	}

	/** Remembers a stock the user looked at, newest first, at most 20 ("stock_history"). */
	public synchronized void record(StockInfo stock) {
		if (stock == null || stock.getCode() == null) {
			return;
		}
		String entry = stock.getCodeType() + "-" + stock.getCode();
		StringBuilder sb = new StringBuilder(entry);
		String history = prefs().getString("stock_history");
		int n = 1;
		if (history != null) {
			for (String e : history.split(",")) {
				if (e.length() > 0 && !e.equals(entry) && n < 20) {
					sb.append(',').append(e);
					n++;
				}
			}
		}
		prefs().put("stock_history", sb.toString());
	}

	/** Ends every session. */
	public synchronized void clear() {
		accounts.clear();
		current = null;
	}

	/** Asks for the snapshots of the watch list; the replies go to the registered quote handlers. */
	public void requestQuotes() {
		ArrayList<StockItem> list = new ArrayList<StockItem>(getStocks());
		if (!list.isEmpty()) {
			TradeRequests.requestSnapshots(list, null, null, null);
		}
	}

	/** Drops the sessions at exit. */
	public synchronized void release() {
		accounts.clear();
		current = null;
		stocks.clear();
		stocksLoaded = false;
	}
}
