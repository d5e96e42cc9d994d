package com.wellebex.winner.application.hsactivity.quote.main.view;

/** One entry of a quotes menu category: the page code it opens, its name and its market type. */
public class QuoteItem {
	private String code;
	private String name;
	private int type;
	private boolean clickable;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isClickable() {
		return clickable;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}
}
