package com.wellebex.winner.model;

/**
 * One account type offered at login: its display name, type and sub type, with the code, label
 * and input settings the login screen reads.
 */
public class AccountItem {
	public String name;
	public String type;
	public String subType;
	public String code;
	public String label;
	public String contentType;
	public String inputContent;

	public AccountItem() {
	}

	public AccountItem(String name, String type, String subType) {
		this.name = name;
		this.type = type;
		this.subType = subType;
		this.code = type;
		this.label = name;
		this.contentType = type;
		this.inputContent = subType;
	}

	@Override
	public String toString() {
		return name;
	}
}
