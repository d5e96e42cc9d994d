package com.wellebex.winner.model;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One logged-in trade account: the session values the login reply left (fund_account,
 * branch_no, client_id, password, ...), its trade type (AccountBranch) and its shareholder
 * accounts per exchange type.
 */
public class AccountInfo {

	private Map<String, String> session = new HashMap<String, String>();
	private Map<String, String> loginParams = new HashMap<String, String>();
	private Map<String, Object> extras = new HashMap<String, Object>();
	private AccountBranch branch;
	private AccountInfo linkedAccount;
	/** exchange type to its shareholder accounts, in the order the counter sent them */
	private Map<String, List<String>> stockAccounts = new LinkedHashMap<String, List<String>>();
	/** "exchange type|account" to its seat number */
	private Map<String, String> seats = new HashMap<String, String>();
	private Map<String, String> riskSignStatus = new HashMap<String, String>();
	private Map<String, String> agreementSignStatus = new HashMap<String, String>();
	private String loginOptions;
	private String loginExtras;
	private boolean isDefault;
	private long lastActive = System.currentTimeMillis();
	private long lockMillis;
	private CharSequence[][] rateTable;
	private Map<String, String> signFlags = new HashMap<String, String>();

	public AccountInfo() {
	}

	public AccountInfo(Map<String, String> session, AccountBranch branch) {
		setSession(session);
		this.branch = branch;
	}

	private String value(String key) {
		return session.get(key);
	}

	public void setSession(Map<String, String> session) {
		this.session = session == null ? new HashMap<String, String>() : session;
		this.loginParams = this.session;
	}

	public AccountBranch getSession() {
		return branch;
	}

	public Map<String, String> getUserInfo() {
		return session;
	}

	public void setFields(Map<String, String> fields) {
		session.putAll(fields);
	}

	public void setParams(Map<String, String> params) {
		session.putAll(params);
	}

	public Map<String, String> getParams() {
		return session;
	}

	public Map<String, String> getLoginParams() {
		return loginParams;
	}

	public Map<String, Object> getExtras() {
		for (Map.Entry<String, String> e : session.entrySet()) {
			extras.put(e.getKey(), e.getValue());
		}
		return extras;
	}

	public Map<String, Object> getExtraInfo() {
		return getExtras();
	}

	public void setProperty(String key, String value) {
		if (value == null) {
			session.remove(key);
		} else {
			session.put(key, value);
		}
	}

	public String getProperty(String key) {
		return value(key);
	}

	public AccountBranch getTradeType() {
		return branch;
	}

	public AccountBranch getAccountType() {
		return branch;
	}

	public AccountBranch getAccountBranch() {
		return branch;
	}

	public AccountBranch getBranch() {
		return branch;
	}

	public void setAccountBranch(AccountBranch branch) {
		this.branch = branch;
	}

	public void setBranch(AccountBranch branch) {
		this.branch = branch;
	}

	public AccountInfo getLinkedAccount() {
		return linkedAccount;
	}

	public void setLinkedAccount(AccountInfo linkedAccount) {
		this.linkedAccount = linkedAccount;
	}

	public String getLoginOptions() {
		return loginOptions;
	}

	public void setLoginOptions(String loginOptions) {
		this.loginOptions = loginOptions;
	}

	public String getLoginExtras() {
		return loginExtras;
	}

	public void setLoginExtras(String loginExtras) {
		this.loginExtras = loginExtras;
	}

	public String getFundAccount() {
		return value("fund_account");
	}

	public void setFundAccount(String account) {
		session.put("fund_account", account);
	}

	public AccountBranch getAccount() {
		return branch;
	}

	public String getAccountId() {
		return getFundAccount();
	}

	public String getAccountNumber() {
		return getFundAccount();
	}

	public String getAccountCode() {
		return getFundAccount();
	}

	public String getAccountContent() {
		String content = value("account_content");
		return content != null ? content : getFundAccount();
	}

	public AccountInfo getAccountData() {
		return this;
	}

	public int getType() {
		return branch == null ? 0 : branch.getType();
	}

	public String getBranchNo() {
		return value("branch_no");
	}

	public String getOpBranchNo() {
		String op = value("op_branch_no");
		return op != null ? op : getBranchNo();
	}

	public String getClientId() {
		return value("client_id");
	}

	public String getClientNo() {
		return getClientId();
	}

	public String getClientType() {
		return value("client_type");
	}

	public String getUserName() {
		return value("client_name");
	}

	public String getUsername() {
		return getUserName();
	}

	public String getAccountAlias() {
		String name = getUserName();
		String account = getFundAccount();
		return name == null ? account : name + "(" + account + ")";
	}

	public String getPushAlias() {
		return getClientId() != null ? getClientId() : getFundAccount();
	}

	public String getPassword() {
		return value("password");
	}

	public void setPassword(String password) {
		session.put("password", password);
	}

	public String getLastLoginDate() {
		return value("login_date");
	}

	/** The login's date and time, as the login keeps them (under login_date). */
	public String getLastLoginTime() {
		return value("login_date");
	}

	public String getRiskLevel() {
		return value("corp_risk_level");
	}

	public String getRiskLevelName() {
		return value("corp_risklevel_name");
	}

	public void setRiskLevel(String level) {
		setProperty("corp_risk_level", level);
	}

	public void setRiskLevelName(String name) {
		setProperty("corp_risklevel_name", name);
	}

	public String getRiskName() {
		return getRiskLevelName();
	}

	/** The name of a risk level code, for a login that sent the level without its name. */
	public static String getRiskLevelName(String level) {
		if (level == null) {
			return "";
		}
		switch (level.trim()) {
		case "0":
			return "最低风险等级";
		case "1":
			return "保守型";
		case "2":
			return "谨慎型";
		case "3":
			return "稳健型";
		case "4":
			return "积极型";
		case "5":
			return "激进型";
		default:
			return level;
		}
	}

	public static String formatRiskLevel(String level) {
		return getRiskLevelName(level);
	}

	public void setRiskFlag(String flag) {
		session.put("risk_flag", flag);
	}

	public void setLoginType(String type) {
		session.put("login_type", type);
	}

	public void setEntrustWay(String way) {
		session.put("entrust_way", way);
	}

	public void setEntrustWayName(String name) {
		session.put("entrust_way_name", name);
	}

	public String getReservedInfo() {
		return value("reserved_info");
	}

	public void setReservedInfo(String info) {
		session.put("reserved_info", info);
	}

	public String getNetworkAddress() {
		return value("network_addr");
	}

	public void setNetworkAddr(String addr) {
		session.put("network_addr", addr);
	}

	public String getMacAddress() {
		return value("mac_addr");
	}

	public void setMacAddr(String addr) {
		session.put("mac_addr", addr);
	}

	public String getAddress() {
		return value("address");
	}

	public void setAddress(String addr) {
		session.put("address", addr);
	}

	public String getCounterpartAccount() {
		return linkedAccount == null ? null : linkedAccount.getFundAccount();
	}

	public AccountBranch getTradeAccount() {
		return branch;
	}

	public String getAccountNo() {
		return getFundAccount();
	}

	/** Marks the session used now; an idle session locks after lockMillis. */
	public void touch() {
		lastActive = System.currentTimeMillis();
	}

	public void setLockMillis(long lockMillis) {
		this.lockMillis = lockMillis;
	}

	/** Idle longer than the lock time (0 never locks) since it was last used. */
	public boolean isLocked() {
		return lockMillis > 0 && System.currentTimeMillis() - lastActive > lockMillis;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	private int tradeTypeCode() {
		return branch == null ? 1 : branch.getTradeType();
	}

	/** Trade type 1: ordinary stock trading. */
	public boolean isStockAccount() {
		return tradeTypeCode() == 1;
	}

	public boolean isNormalAccount() {
		return tradeTypeCode() == 1;
	}

	public boolean isGeneralAccount() {
		return tradeTypeCode() == 1;
	}

	/** A session locked (idle past the trade lock time): the navigator sends its screens to the trade lock (5-1). */
	public boolean isExchangeAccount() {
		return isLocked();
	}

	/** Trade type 2: funds. */
	public boolean isFundAccount() {
		return tradeTypeCode() == 2;
	}

	/** Trade type 3: margin (credit). */
	public boolean isCreditAccount() {
		return tradeTypeCode() == 3;
	}

	public boolean isMarginAccount() {
		return tradeTypeCode() == 3;
	}

	/** As isExchangeAccount, for the other navigator: a locked session goes through the trade lock (5-1). */
	public boolean isSubAccount() {
		return isLocked();
	}

	/** Trade type 2: futures. */
	public boolean isFuturesAccount() {
		return tradeTypeCode() == 2;
	}

	public boolean isFutureAccount() {
		return tradeTypeCode() == 2;
	}

	/** Trade type 6: Hong Kong. */
	public boolean isHkAccount() {
		return tradeTypeCode() == 6;
	}

	/** Trade type 7: simulated trading. */
	public boolean isSimulatedAccount() {
		return tradeTypeCode() == 7;
	}

	/** Adds a shareholder account of an exchange type, with its seat. */
	public void addStockAccount(String exchangeType, String account, String seat) {
		List<String> list = stockAccounts.get(exchangeType);
		if (list == null) {
			list = new ArrayList<String>();
			stockAccounts.put(exchangeType, list);
		}
		if (!list.contains(account)) {
			list.add(account);
		}
		if (seat != null) {
			seats.put(exchangeType + "|" + account, seat);
		}
	}

	public Map<String, List<String>> getStockAccountMap() {
		return stockAccounts;
	}

	/** Row 0 the exchange types, row 1 the accounts, one column per shareholder account. */
	public CharSequence[][] getStockAccounts() {
		List<String> types = new ArrayList<String>();
		List<String> accounts = new ArrayList<String>();
		for (Map.Entry<String, List<String>> e : stockAccounts.entrySet()) {
			for (String a : e.getValue()) {
				types.add(e.getKey());
				accounts.add(a);
			}
		}
		if (types.isEmpty()) {
			return null;
		}
		return new CharSequence[][] { types.toArray(new CharSequence[0]), accounts.toArray(new CharSequence[0]) };
	}

	/** The account's kind: its trade type (getAccountType() gives the code). */
	public AccountBranch getAccountInfo() {
		return branch;
	}

	public String getAccount(String exchangeType, int index) {
		return getStockAccount(exchangeType, index);
	}

	/** The nested account of a margin session (its guarantee account). */
	public void setAccountInfo(AccountInfo account) {
		setLinkedAccount(account);
	}

	public AccountInfo getGuarantyAccount() {
		return linkedAccount;
	}

	public AccountBranch getAccountDetail() {
		return branch;
	}

	public AccountBranch getBusinessInfo() {
		return branch;
	}

	public Map<String, String> getAccountRights() {
		return session;
	}

	public Map<String, String> getExtraMap() {
		return session;
	}

	public String getClientName() {
		return value("client_name");
	}

	public String getBranchCode() {
		return getBranchNo();
	}

	public String getUserId() {
		return getClientId();
	}

	public String getInfoId() {
		String id = value("info_id");
		return id != null ? id : getClientId();
	}

	public void setRiskValidDate(String date) {
		session.put("corp_end_date", date);
	}

	public boolean isSecu() {
		return tradeTypeCode() == 1;
	}

	public boolean isMargin() {
		return tradeTypeCode() == 3;
	}

	public boolean isOption() {
		return tradeTypeCode() == 4;
	}

	public boolean isFutures() {
		return tradeTypeCode() == 2;
	}

	public CharSequence[][] getStockAccountTable() {
		return getStockAccounts();
	}

	public CharSequence[][] getHolderAccounts() {
		return getStockAccounts();
	}

	public CharSequence[][] getShareholderAccounts() {
		return getStockAccounts();
	}

	/** The shareholder account of an exchange type at the index, null when there is none. */
	public String getStockAccount(String exchangeType, int index) {
		List<String> list = stockAccounts.get(exchangeType);
		return list == null || index < 0 || index >= list.size() ? null : list.get(index);
	}

	/** The margin rates the counter sent (row 0 names, row 1 rates), null before they came. */
	public CharSequence[][] getRateTable() {
		return rateTable;
	}

	public void setRateTable(CharSequence[][] rateTable) {
		this.rateTable = rateTable;
	}

	public void setDelistingSignFlag(String exchangeType, String account, String flag) {
		signFlags.put("delisting|" + exchangeType + "|" + account, flag);
	}

	public String getDelistingSignFlag(String exchangeType, String account) {
		return signFlags.get("delisting|" + exchangeType + "|" + account);
	}

	public void setRiskWarningSignFlag(String exchangeType, String account, String flag) {
		signFlags.put("risk|" + exchangeType + "|" + account, flag);
	}

	public String getRiskWarningSignFlag(String exchangeType, String account) {
		return signFlags.get("risk|" + exchangeType + "|" + account);
	}

	/** Row name then branch number: {branch name, branch_no}. */
	public String[] getBranchInfo() {
		return new String[] { value("branch_name"), getBranchNo() };
	}

	public boolean isOptionAccount() {
		return tradeTypeCode() == 4;
	}

	public void setClientId(String clientId) {
		session.put("client_id", clientId);
	}

	/** The client's details the counter sent (client id, name, ...), kept with the session. */
	public void setUserInfo(FieldParser info) {
		for (String column : info.getColumns()) {
			String v = info.getString(column);
			if (v != null) {
				session.put(column, v);
			}
		}
	}

	/** A reply carrying session values (function 7700): its first row's fields join the session. */
	public void updateSessionData(FieldParser reply) {
		reply.beforeFirst();
		if (reply.next()) {
			setUserInfo(reply);
		}
	}

	/**
	 * The sign statuses per shareholder account from the sign info reply (function 407): rows of
	 * exchange_type, stock_account, risk_sign_status and agreement_sign_status.
	 */
	public void updateSignInfo(FieldParser reply) {
		reply.beforeFirst();
		while (reply.next()) {
			String type = reply.getString("exchange_type");
			String account = reply.getString("stock_account");
			setRiskSignStatus(type, account, reply.getString("risk_sign_status"));
			setAgreementSignStatus(type, account, reply.getString("agreement_sign_status"));
		}
	}

	public CharSequence[][] getValues() {
		return getStockAccounts();
	}

	public String getSeatNo(String exchangeType, String account) {
		return seats.get(exchangeType + "|" + account);
	}

	public void setRiskSignStatus(String type, String account, String status) {
		riskSignStatus.put(type + "|" + account, status);
	}

	public String getRiskSignStatus(String type, String account) {
		return riskSignStatus.get(type + "|" + account);
	}

	public void setAgreementSignStatus(String type, String account, String status) {
		agreementSignStatus.put(type + "|" + account, status);
	}

	public String getAgreementSignStatus(String type, String account) {
		return agreementSignStatus.get(type + "|" + account);
	}
}
