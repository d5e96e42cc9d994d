/*
 * Flattens paged query replies into one list. addData appends one entry per row, pairing the
 * shared FieldParser with that row's index, so a reply of 3 rows adds three entries that all point
 * to it. getItem moves the parser to the stored index before returning it, so the returned object
 * is positioned correctly only until the next getItem on the same reply. getView builds a two-line
 * row once and reuses it through its holder.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of every page of an OTC earnings or net value query, in the order the pages came. A
 * row shows its first five fields as "title：value", three on the first line and two on the
 * second (OtcRowHolder keeps the views).
 */
public class OtcListAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * pages and rows run in parallel: entry n's reply and row index sit at position n in each
	 * list.
	 */
	private final List<FieldParser> pages = new ArrayList<FieldParser>();
	private final List<Integer> rows = new ArrayList<Integer>();

	public OtcListAdapter(Context context, FieldParser data) {
		this.context = context;
		addData(data);
	}

	public void addData(FieldParser data) {
		// An empty reply adds no entries but still notifies the list.
		for (int i = 0; i < data.getRowCount(); i++) {
			pages.add(data);
			rows.add(i);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	/** The reply holding the row, positioned on it. */
	@Override
	public Object getItem(int position) {
		FieldParser page = pages.get(position);
		page.setIndex(rows.get(position));
		return page;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OtcRowHolder holder;
		if (convertView == null) {
			holder = new OtcRowHolder(this);
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding(10, 8, 10, 8);
			holder.layout1 = new LinearLayout(context);
			holder.layout2 = new LinearLayout(context);
			holder.textView1 = cell(holder.layout1);
			holder.textView2 = cell(holder.layout1);
			holder.textView3 = cell(holder.layout1);
			holder.textView4 = cell(holder.layout2);
			holder.textView5 = cell(holder.layout2);
			row.addView(holder.layout1);
			row.addView(holder.layout2);
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (OtcRowHolder) convertView.getTag();
		}
		FieldParser page = (FieldParser) getItem(position);
		TextView[] cells = { holder.textView1, holder.textView2, holder.textView3, holder.textView4, holder.textView5 };
		for (int i = 0; i < cells.length; i++) {
			// Cells past the reply's column count are blanked, so a recycled row shows no stale
			// text; for example, 4 columns leave textView5 empty.
			if (i < page.getColumnCount()) {
				cells[i].setText(page.getColumnTitle(i) + "：" + page.getString(i));
			} else {
				cells[i].setText("");
			}
		}
		return convertView;
	}

	private TextView cell(LinearLayout line) {
		TextView view = new TextView(context);
		view.setTextColor(Color.BLACK);
		// Zero width with weight 1 splits each line evenly, giving thirds on the first line and
		// halves on the second.
		line.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return view;
	}
}
