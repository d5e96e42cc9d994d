package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

/**
 * A list of reply rows the user picks from: it keeps which rows are picked and marks their row
 * views.
 */
public class CheckableListAdapter<V extends View> extends DataSetAdapter<V> {

	private final Set<Integer> selected = new HashSet<Integer>();

	public CheckableListAdapter(Context context, Class<? extends View> viewClass) {
		super(context, viewClass);
	}

	public boolean isSelected(int position) {
		return selected.contains(position);
	}

	public void select(int position, V view) {
		selected.add(position);
		mark(view, true);
	}

	public void deselect(int position, V view) {
		selected.remove(position);
		mark(view, false);
	}

	public void toggle(int position, V view) {
		if (isSelected(position)) {
			deselect(position, view);
		} else {
			select(position, view);
		}
	}

	/** The row of the master account (main_flag "1"), -1 when the list has none. */
	public int getMasterIndex() {
		if (dataSet == null) {
			return -1;
		}
		for (int i = 0; i < dataSet.getRowCount(); i++) {
			dataSet.setIndex(i);
			if ("1".equals(dataSet.getString("main_flag"))) {
				return i;
			}
		}
		return -1;
	}

	private static void mark(View view, boolean checked) {
		if (view instanceof Checkable) {
			((Checkable) view).setChecked(checked);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		mark(view, isSelected(position));
		return view;
	}
}
