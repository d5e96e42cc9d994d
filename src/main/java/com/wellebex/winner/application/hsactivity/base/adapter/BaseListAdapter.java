/*
 * Keeps its own copy of the rows a screen passes to setItems and answers count, item and id (the
 * position) from it, leaving getView to subclasses.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items the screen sets; the subclass draws each item.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	protected final Context context;
	protected final List<Object> items = new ArrayList<Object>();

	public BaseListAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<?> list) {
		items.clear();
		if (list != null) {
			items.addAll(list);
		}
		// The list is redrawn even when the new list is null or empty, which leaves no rows.
		notifyDataSetChanged();
	}

	public List<Object> getItems() {
		return items;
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
		return position;
	}
}
