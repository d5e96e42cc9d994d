package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.Map;

/**
 * The drop-down of a stock code box: "code-name" lines, filtered by the typed text, with the
 * stock each line stands for (keyed as the caller keyed it).
 */
public class StockCodeAdapter extends ArrayAdapter<String> {

	private final Map<String, ?> items;

	public StockCodeAdapter(Context context, Map<String, ?> items, String[] lines) {
		super(context, android.R.layout.simple_dropdown_item_1line, lines);
		this.items = items;
	}

	/**
	 * The stock kept under the key, or null.
	 */
	public Object getStock(String key) {
		return items == null ? null : items.get(key);
	}
}
