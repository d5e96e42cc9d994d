package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.model.StockInfo;

/**
 * The indexes of the home strip, in order, for the settings screen: each row shows the index's
 * name and code. Tapping a row marks it as the one to replace.
 */
class IndexStockAdapter extends BaseAdapter {
	final IndexWidgetSetting activity;

	IndexStockAdapter(IndexWidgetSetting activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.stocks == null ? 0 : activity.stocks.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.stocks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		StockInfo stock = activity.stocks.get(position);
		String name = stock.getStockName();
		row.setText((name == null ? "" : name + "  ") + stock.getCode());
		int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
		row.setPadding(pad, pad, pad, pad);
		row.setSelected(position == activity.selectedIndex);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.selectedIndex = position;
				notifyDataSetChanged();
			}
		});
		return row;
	}
}
