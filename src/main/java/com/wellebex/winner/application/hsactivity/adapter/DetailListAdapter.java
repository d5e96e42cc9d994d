package com.wellebex.winner.application.hsactivity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over ready-made detail rows: row i is the i-th view group of the list it was
 * given. The list is kept, not copied, so rows added after construction show too.
 */
public class DetailListAdapter extends BaseAdapter {

	protected final Context context;
	protected final List<ViewGroup> items;

	public DetailListAdapter(Context context, List<ViewGroup> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return items.get(position);
	}
}
