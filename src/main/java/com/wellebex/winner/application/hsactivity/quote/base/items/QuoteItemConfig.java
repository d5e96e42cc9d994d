package com.wellebex.winner.application.hsactivity.quote.base.items;

/** The addresses of the web pages the app opens, by name. */
public interface QuoteItemConfig {
	String getUrl(String name);
}
