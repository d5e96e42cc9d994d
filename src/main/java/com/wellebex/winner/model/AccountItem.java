package com.wellebex.winner.model;

/**
 * One account type offered at login: its display name, type and sub type, with the code, label
 * and input settings the login screen reads.
 */
public class AccountItem extends AccountType {
	public String type;
	public String subType;
	public String label;
	public String contentType;
	public String inputContent;

	public AccountItem() {
		super(null, null);
	}

	public AccountItem(String name, String type, String subType) {
		super(type, name);
		this.type = type;
		this.subType = subType;
		this.label = name;
		this.contentType = type;
		this.inputContent = subType;
	}

}
