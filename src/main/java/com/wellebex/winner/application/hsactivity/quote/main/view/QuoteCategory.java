package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.ArrayList;
import java.util.List;

/** A titled group of the "more" quotes menu; its code ("1-48": the share transfer group) names it. */
public class QuoteCategory {
	private String code;
	private String name;
	private final List<QuoteItem> items = new ArrayList<QuoteItem>();

	public QuoteCategory(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getId() {
		return code;
	}

	public String getName() {
		return name;
	}

	public List<QuoteItem> getItems() {
		return items;
	}
}
