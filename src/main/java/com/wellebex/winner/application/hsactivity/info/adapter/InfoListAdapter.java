/*
 * Copies the given items into its own list at construction, so later changes to the caller's list
 * do not show. Each row is a vertical layout with the title view at child 0 and the date view at
 * child 1.
 */
package com.wellebex.winner.application.hsactivity.info.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an info list: each piece's title over its date.
 */
public class InfoListAdapter extends BaseAdapter {

	private final Context context;
	private final List<InfoItem> items = new ArrayList<InfoItem>();

	public InfoListAdapter(Context context, List<InfoItem> items) {
		this.context = context;
		if (items != null) {
			this.items.addAll(items);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public InfoItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, as items carry no numeric id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row;
		// A recycled row is reused as it is and its two text views are refilled below, which
		// relies on every row having been built by this method.
		if (convertView instanceof LinearLayout) {
			row = (LinearLayout) convertView;
		} else {
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
			row.setPadding(pad, pad, pad, pad);
			TextView title = new TextView(context);
			title.setTextSize(16);
			row.addView(title);
			TextView date = new TextView(context);
			date.setTextSize(12);
			row.addView(date);
		}
		InfoItem item = items.get(position);
		((TextView) row.getChildAt(0)).setText(item.title);
		((TextView) row.getChildAt(1)).setText(item.date);
		return row;
	}
}
