package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;

import java.util.Map;

/**
 * The drop-down of a trade screen's code box (the code drop-down of StockCodeAdapter).
 */
public class CodeSuggestionAdapter extends StockCodeAdapter {

	public CodeSuggestionAdapter(Context context, Map<String, ?> items, String[] lines) {
		super(context, items, lines);
	}
}
