package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The options a table page offers for a tapped row, one label each, in the order added.
 */
public class OptionAdapter extends ArrayAdapter<String> {

	public OptionAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	public void addOption(String label) {
		add(label);
	}
}
