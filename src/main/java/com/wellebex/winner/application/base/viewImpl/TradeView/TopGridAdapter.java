/*
 * Grid adapter for the top grid that serves a fixed list of prebuilt item views, one per position,
 * using the position as the item id.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public class TopGridAdapter extends BaseAdapter {

	final TradeTopGridView owner;
	
	private Context context;
	private ArrayList<View> views;

	/**
	 * The list is kept as given; a null list yields an empty grid.
	 */
	public TopGridAdapter(TradeTopGridView aThis, Context context, ArrayList views) {
		this.owner = aThis;

		this.views = views;
		this.context = context;
	}

	public View getViewAt(int position) {
		return views == null ? null : views.get(position);
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public Object getItem(int position) {
		return getViewAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			new Button(context);
		}
		// The returned view is always the prebuilt one for this position; convertView is never
		// returned.
		return getViewAt(position);
	}

}
