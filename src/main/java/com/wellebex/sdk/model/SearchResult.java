package com.wellebex.sdk.model;

/**
 * A stock found by the code input's search: code, name and the text shown for it.
 */
public class SearchResult {
	private final String code;
	private final String name;

	public SearchResult(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	/** "code name", as the list shows it. */
	public String getDisplayName() {
		return name == null || name.length() == 0 ? code : code + " " + name;
	}
}
