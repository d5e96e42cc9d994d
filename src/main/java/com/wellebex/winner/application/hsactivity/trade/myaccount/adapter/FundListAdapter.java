/*
 * Backs a list of fund holdings. setItems swaps the list and tells the view to redraw. getView
 * builds or reuses a horizontal row of three equal-width TextViews and fills it from one FundItem.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's fund holdings, one row each: name, units and market value.
 */
public class FundListAdapter extends BaseAdapter {

	private final Context context;
	private List<FundItem> items = new ArrayList<FundItem>();

	public FundListAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<FundItem> items) {
		// A null list becomes an empty one, so getCount returns 0 instead of throwing.
		this.items = items == null ? new ArrayList<FundItem>() : items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when setItems replaces the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row;
		// A recycled row already has its three children, so only a new row is built.
		if (convertView instanceof LinearLayout) {
			row = (LinearLayout) convertView;
		} else {
			row = new LinearLayout(context);
			row.setPadding(16, 12, 16, 12);
			for (int i = 0; i < 3; i++) {
				// A zero width with weight 1 makes the three TextViews share the row's width
				// equally.
				row.addView(new TextView(context), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
		}
		FundItem item = items.get(position);
		((TextView) row.getChildAt(0)).setText(item.getFundName());
		((TextView) row.getChildAt(1)).setText("份额 " + item.getCurrentAmount());
		((TextView) row.getChildAt(2)).setText("市值 " + item.getMarketValue());
		return row;
	}
}
