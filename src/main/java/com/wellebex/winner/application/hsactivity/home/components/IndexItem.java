package com.wellebex.winner.application.hsactivity.home.components;

/**
 * What one index cell shows: the index and its price, change and colours as texts, ready to
 * draw; loaded and hasQuote tell whether a quote has arrived.
 */
public class IndexItem {
	public String code;
	public String name;
	public String lastPrice;
	public String priceText;
	public String changeValue;
	public String changeText;
	public String changeRate;
	public String changePercentText;
	public String amplitude;
	public String volumeText;
	public float prevClose;
	public int nameColor;
	public int priceColor;
	public int labelColor;
	public int textColor;
	public int trendColor;
	public int volumeColor;
	public boolean loaded;
	public boolean hasQuote;
}
