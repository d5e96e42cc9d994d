/*
 * Grid adapter over one page's prebuilt icon views; getView ignores convertView and returns the
 * stored view, so cells are never recycled or rebuilt.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

class IconGridAdapter extends BaseAdapter {
	private List<View> items;
	final HomeIconView iconView;
	
	public IconGridAdapter(HomeIconView iconView, List items) {
		super();
		this.iconView = iconView;
		this.items = items;
	}
	
	public View getItemView(int position) {
		return (items==null)?null:items.get(position);
	}

	@Override
	public int getCount() {
		// A null list gives zero cells.
		return (items==null)?0:items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemView(position);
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
