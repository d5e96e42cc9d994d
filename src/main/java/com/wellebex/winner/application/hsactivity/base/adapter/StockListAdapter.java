package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;

import com.wellebex.quote.snapshot.ResultSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a paged stock list (see DataAdapter): the reply they come from, the rows of the page
 * shown (start and end), or a plain list of items set by the screen.
 */
public class StockListAdapter extends QuoteListAdapter {

	private int pageStart;
	private int pageEnd;
	private final List<Object> items = new ArrayList<Object>();

	public StockListAdapter(Context context) {
		this(context, null, 0);
	}

	public StockListAdapter(Context context, byte[] extraParams, int columnCount) {
		super(context, extraParams, columnCount);
	}

	/**
	 * The reply the rows come from, or null before the first.
	 */
	public ResultSet getDataSource() {
		return getData();
	}

	public void setPageStart(int start) {
		pageStart = start;
	}

	public void setPageEnd(int end) {
		pageEnd = end;
	}

	public int getPageStart() {
		return pageStart;
	}

	public int getPageEnd() {
		return pageEnd;
	}

	/**
	 * A list of items shown as they are, in place of reply rows.
	 */
	public void setItems(List<?> list) {
		items.clear();
		if (list != null) {
			items.addAll(list);
		}
		setCount(items.size());
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.isEmpty() ? super.getCount() : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.isEmpty() ? super.getItem(position) : items.get(position);
	}

	@Override
	public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
		if (items.isEmpty()) {
			return super.getView(position, convertView, parent);
		}
		android.widget.TextView row = convertView instanceof android.widget.TextView ? (android.widget.TextView) convertView
				: new android.widget.TextView(getContext());
		row.setText(String.valueOf(items.get(position)));
		return row;
	}
}
