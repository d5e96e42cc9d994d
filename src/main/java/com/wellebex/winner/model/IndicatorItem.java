package com.wellebex.winner.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart indicator of the K-line settings: its name and its parameters (the keys they are
 * saved under and their labels). MA has the moving-average days, MACD short, long and mid days.
 */
public class IndicatorItem {

	private final String name;
	private final String title;
	private final List<String> paramNames = new ArrayList<String>();
	private final List<String> paramLabels = new ArrayList<String>();

	private IndicatorItem(String name, String title) {
		this.name = name;
		this.title = title;
	}

	/** An indicator with the parameters the settings screen edits for it. */
	public static IndicatorItem create(String name, String title) {
		IndicatorItem item = new IndicatorItem(name, title);
		if ("均线".equals(name)) {
			item.add("kline_ma1", "MA1");
			item.add("kline_ma2", "MA2");
			item.add("kline_ma3", "MA3");
		} else if ("MACD".equals(name)) {
			item.add("kline_macd_short", "SHORT");
			item.add("kline_macd_long", "LONG");
			item.add("kline_macd_mid", "MID");
		} else if ("KDJ".equals(name)) {
			item.add("kline_kdj_n", "N");
			item.add("kline_kdj_m1", "M1");
			item.add("kline_kdj_m2", "M2");
		} else if ("RSI".equals(name)) {
			item.add("kline_rsi1", "N1");
			item.add("kline_rsi2", "N2");
			item.add("kline_rsi3", "N3");
		} else if ("BOLL".equals(name)) {
			item.add("kline_boll_n", "N");
			item.add("kline_boll_p", "P");
		} else if ("WR".equals(name)) {
			item.add("kline_wr_n", "N");
		}
		return item;
	}

	private void add(String key, String label) {
		paramNames.add(key);
		paramLabels.add(label);
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	/** The parameters' keys, null for an indicator without parameters. */
	public List<String> getParamNames() {
		return paramNames.isEmpty() ? null : paramNames;
	}

	public List<String> getParamLabels() {
		return paramLabels.isEmpty() ? null : paramLabels;
	}
}
