package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * The my-stocks edit list: one row a stored stock with its selection box, its name (when the
 * quote reply gave one) and its code. Ticking a row marks its market and code selected.
 */
class MyStockAdapter extends BaseAdapter {
	final EditMyStockActivity activity;
	final List<String> codes;
	final List<String> names;
	/** The row being dragged, -1 while none is. */
	int dragPosition = -1;

	MyStockAdapter(EditMyStockActivity activity, List<String> codes, List<String> names) {
		this.activity = activity;
		this.codes = codes;
		this.names = names;
	}

	/** Swaps two rows' codes and markets, and their names where both have one. */
	void swapItems(int from, int to) {
		Collections.swap(codes, from, to);
		Collections.swap(activity.marketCodes, from, to);
		if (from < names.size() && to < names.size()) {
			Collections.swap(names, from, to);
		}
	}

	void setDragPosition(int position) {
		dragPosition = position;
	}

	@Override
	public int getCount() {
		return codes.size();
	}

	@Override
	public Object getItem(int position) {
		return codes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyStockHolder holder;
		if (convertView == null) {
			LinearLayout row = new LinearLayout(activity);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			holder = new MyStockHolder();
			holder.checkBox = new CheckBox(activity);
			holder.nameView = new TextView(activity);
			holder.codeView = new TextView(activity);
			row.addView(holder.checkBox);
			row.addView(holder.nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			row.addView(holder.codeView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (MyStockHolder) convertView.getTag();
		}
		EditMyStockActivity.access$4100(activity, holder, position);
		convertView.setBackgroundColor(position == dragPosition ? Color.LTGRAY : Color.TRANSPARENT);
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (position < codes.size()) {
					activity.selectedMap.put(activity.marketCodes.get(position) + "-" + codes.get(position), String.valueOf(((CheckBox) v).isChecked()));
					activity.selectAllBox.setChecked(activity.isAllSelected());
				}
			}
		});
		return convertView;
	}
}
