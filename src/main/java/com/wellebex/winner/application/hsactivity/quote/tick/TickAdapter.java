/*
 * Supplies one TextView per trade, read straight from the view's tickList. The rows follow
 * whatever LoadDataRunnable last put there, and its notifyDataSetChanged is what makes a new page
 * show.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.navigation.QuoteColors;
import com.wellebex.winner.navigation.StringUtils;

/** The tick list's rows: time, price coloured against the trade before, and volume. */
class TickAdapter extends BaseAdapter {
	final ChengjiaomingxiView view;

	TickAdapter(ChengjiaomingxiView view) {
		this.view = view;
	}

	@Override
	public int getCount() {
		return view.tickList.size();
	}

	@Override
	public TickItem getItem(int position) {
		return view.tickList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
		TickItem item = getItem(position);
		// The first row has no trade before it, so it compares against the stock's previous close.
		// With no stock set, it compares against its own price.
		float before = position > 0 ? getItem(position - 1).price
				: (view.stock != null ? view.stock.getPreClosePrice() : item.price);
		long volume = item.volume;
		if (view.perHand > 0) {
			// This is whole-number division into hands: 1,550 with perHand 100 shows as 15.
			volume /= view.perHand;
		}
		row.setText(item.time + "    " + StringUtils.getDecimalFormat().format(item.price) + "    " + volume);
		row.setTextColor(QuoteColors.compareColor(item.price, before));
		return row;
	}
}
