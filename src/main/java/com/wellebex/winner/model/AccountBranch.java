package com.wellebex.winner.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A trade type the login offers (1 ordinary stock trading, 2 futures, 3 margin, 4 stock options,
 * 6 Hong Kong): its name, the account types that log in to it, its branches
 * (row 0 names, row 1 codes) and the safety products its login accepts.
 */
public class AccountBranch {

	private int id;
	private int tradeType;
	private int type;
	private int branchType;
	private String typeName;
	private String name;
	private String branchName;
	private String accountType;
	private String safetyTypes;
	private String safetyConfig;
	private String[][] branches;
	private ArrayList<AccountItem> accounts = new ArrayList<AccountItem>();

	public AccountBranch() {
	}

	public AccountBranch(int tradeType, String typeName) {
		this.id = tradeType;
		this.tradeType = tradeType;
		this.type = tradeType;
		this.branchType = tradeType;
		this.typeName = typeName;
		this.name = typeName;
	}

	/** The label of a trade type as the login's type list shows it. */
	public static String getTypeLabel(int tradeType) {
		switch (tradeType) {
		case 1:
			return "普通交易";
		case 2:
			return "期货交易";
		case 3:
			return "融资融券";
		case 4:
			return "股票期权";
		case 6:
			return "港股交易";
		default:
			return "交易";
		}
	}

	public AccountBranch copy() {
		AccountBranch b = new AccountBranch(tradeType, typeName);
		b.id = id;
		b.type = type;
		b.branchType = branchType;
		b.name = name;
		b.branchName = branchName;
		b.accountType = accountType;
		b.safetyTypes = safetyTypes;
		b.safetyConfig = safetyConfig;
		b.branches = branches;
		b.accounts = new ArrayList<AccountItem>(accounts);
		return b;
	}

	public AccountBranch getAccountBranch() {
		return this;
	}

	public int getId() {
		return id;
	}

	public int getTypeId() {
		return id;
	}

	public int getCode() {
		return tradeType;
	}

	public int getValue() {
		return tradeType;
	}

	public int getTradeType() {
		return tradeType;
	}

	public void setTradeType(int tradeType) {
		this.tradeType = tradeType;
		this.branchType = tradeType;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getBranchType() {
		return branchType;
	}

	public void setBranchType(int branchType) {
		this.branchType = branchType;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/** The account's kind as the trade requests name it: the trade type's code. */
	public int getAccountType() {
		return tradeType;
	}

	/** The account type this trade type logs in with by default: the first one offered. */
	public String getDefaultAccountType() {
		if (accountType != null) {
			return accountType;
		}
		return accounts.isEmpty() ? null : accounts.get(0).type;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public ArrayList<AccountItem> getAccounts() {
		return accounts;
	}

	public List<AccountType> getAccountTypes() {
		return new ArrayList<AccountType>(accounts);
	}

	public void addAccount(AccountItem item) {
		accounts.add(item);
	}

	public String[][] getBranches() {
		return branches;
	}

	public String[][] getBranchTable() {
		return branches;
	}

	public void setBranches(String[][] branches) {
		this.branches = branches;
	}

	public String getSafetyTypes() {
		return safetyTypes;
	}

	public void setSafetyTypes(String safetyTypes) {
		this.safetyTypes = safetyTypes;
	}

	public String getSafetyConfig() {
		return safetyConfig != null ? safetyConfig : safetyTypes;
	}

	public void setSafetyConfig(String safetyConfig) {
		this.safetyConfig = safetyConfig;
	}

	@Override
	public String toString() {
		return typeName;
	}
}
