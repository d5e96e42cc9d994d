package com.wellebex.winner.model;

/**
 * A selectable account type: its code and name.
 */
public class AccountType {
	public String code;
	public String name;

	public AccountType(String code, String name) {
		this.code = code;
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
