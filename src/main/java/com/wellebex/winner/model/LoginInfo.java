package com.wellebex.winner.model;

/**
 * What a login leaves to remember: the account, its type, the trade type's index and the
 * branch.
 */
public class LoginInfo {
	public String account;
	public String accountType;
	public int tradeTypeIndex;
	public String branch;
	public String userCode;

	public LoginInfo(String account, String accountType, int tradeTypeIndex, String branch) {
		this.account = account;
		this.accountType = accountType;
		this.tradeTypeIndex = tradeTypeIndex;
		this.branch = branch;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
