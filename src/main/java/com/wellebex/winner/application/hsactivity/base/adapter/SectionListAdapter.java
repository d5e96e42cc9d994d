package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of sections, each a title row above the rows of its own adapter. getRealPosition gives
 * a list position's row within its section.
 */
public class SectionListAdapter extends BaseAdapter {

	private final Context context;
	private final List<String> titles = new ArrayList<String>();
	private final List<ListAdapter> sections = new ArrayList<ListAdapter>();

	public SectionListAdapter(Context context) {
		this.context = context;
	}

	public void addSection(String title, ListAdapter adapter) {
		titles.add(title);
		sections.add(adapter);
		notifyDataSetChanged();
	}

	/** The section holding a list position, or -1 past the end. */
	private int sectionAt(int position) {
		for (int s = 0; s < sections.size(); s++) {
			int size = sections.get(s).getCount() + 1;
			if (position < size) {
				return s;
			}
			position -= size;
		}
		return -1;
	}

	/** A list position's row within its section; -1 for a section's title row. */
	public int getRealPosition(int position) {
		for (ListAdapter section : sections) {
			int size = section.getCount() + 1;
			if (position < size) {
				return position - 1;
			}
			position -= size;
		}
		return -1;
	}

	@Override
	public int getCount() {
		int count = 0;
		for (ListAdapter section : sections) {
			count += section.getCount() + 1;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		int row = getRealPosition(position);
		return row < 0 ? titles.get(sectionAt(position)) : sections.get(sectionAt(position)).getItem(row);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return getRealPosition(position) >= 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int row = getRealPosition(position);
		if (row < 0) {
			TextView title = new TextView(context);
			title.setText(titles.get(sectionAt(position)));
			return title;
		}
		return sections.get(sectionAt(position)).getView(row, null, parent);
	}
}
