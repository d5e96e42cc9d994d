/*
 * A BaseAdapter over a list of MenuConfigItem for the trade menu; getView shows each item's title
 * in a one-line TextView, reusing a recycled TextView when the list hands one back.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.cache.menu.MenuConfigItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The trade menu's items, one row a title; an item is its MenuConfigItem.
 */
public class TradeItemAdapter extends BaseAdapter {

	private final Context context;
	private List<MenuConfigItem> items = new ArrayList<MenuConfigItem>();

	public TradeItemAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<MenuConfigItem> items) {
		// Null becomes an empty list so getCount never fails; the given list is kept as is, and
		// nothing here calls notifyDataSetChanged, so the caller must after changing items.
		this.items = items == null ? new ArrayList<MenuConfigItem>() : items;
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
		// The id is the position, so ids are not stable across setItems.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Any recycled view that is not a TextView is ignored and a new row is inflated.
		TextView row = convertView instanceof TextView ? (TextView) convertView
				: (TextView) View.inflate(context, android.R.layout.simple_list_item_1, null);
		row.setText(items.get(position).getTitle());
		return row;
	}
}
