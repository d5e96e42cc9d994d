package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list of reply rows with at most one row picked (-1 for none); the picked row's view is drawn
 * selected.
 */
public class SelectableListAdapter<V extends View> extends DataSetAdapter<V> {

	private int selectedIndex = -1;

	public SelectableListAdapter(Context context, Class<? extends View> viewClass) {
		super(context, viewClass);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		view.setSelected(position == selectedIndex);
		return view;
	}
}
