/*
 * Keeps a money row's expand toggle in step with the adapter: checking shows the row's extra-data
 * layout and unchecking hides it. Either way the adapter-wide expanded flag is updated, and
 * notifyDataSetChanged makes getView apply it to every row.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

class HoldMoneyCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	final HoldMoneyAdapter adapter;
	final LinearLayout moreDataLayout;

	HoldMoneyCheckedListener(final HoldMoneyAdapter adapter,
			LinearLayout moreDataLayout) {
		this.adapter = adapter;
		this.moreDataLayout = moreDataLayout;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			moreDataLayout.setVisibility(View.GONE);
			adapter.expanded = false;
		} else {
			moreDataLayout.setVisibility(View.VISIBLE);
			adapter.expanded = true;
		}
		adapter.notifyDataSetChanged();
	}
}
