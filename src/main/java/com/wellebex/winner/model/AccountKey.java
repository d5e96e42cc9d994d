/*
 * Joins a remembered login's four fields into one pipe-separated string and splits that string
 * back into an immutable AccountKey; parse accepts only strings shaped as build writes them with a
 * whole-number trade type.
 */
package com.wellebex.winner.model;

/**
 * A remembered login account, stored as "tradeType|accountType|branch|accountName".
 */
public class AccountKey {
	private final int tradeType;
	private final String accountType;
	private final String branch;
	private final String accountName;

	public AccountKey(int tradeType, String accountType, String branch, String accountName) {
		this.tradeType = tradeType;
		this.accountType = accountType;
		this.branch = branch;
		this.accountName = accountName;
	}

	/**
	 * A field holding "|" gives more than four parts, which parse rejects; a null trade type
	 * becomes "null" and fails parsing.
	 */
	public static String build(Object tradeType, String accountType, String branch, String accountName) {
		return tradeType + "|" + accountType + "|" + branch + "|" + accountName;
	}

	/** Null for an entry that is not four fields with a numeric trade type. */
	public static AccountKey parse(String s) {
		if (s == null) {
			return null;
		}
		// The -1 limit keeps trailing empty fields, so "1|a|b|" still gives four parts, with an
		// empty account name.
		String[] parts = s.split("\\|", -1);
		if (parts.length != 4) {
			return null;
		}
		try {
			// Only the trade type is trimmed; the other fields keep their spaces.
			return new AccountKey(Integer.parseInt(parts[0].trim()), parts[1], parts[2], parts[3]);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public int getTradeType() {
		return tradeType;
	}

	public String getAccountType() {
		return accountType;
	}

	public String getBranch() {
		return branch;
	}

	public String getAccountName() {
		return accountName;
	}
}
