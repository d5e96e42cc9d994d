package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The my-stocks edit list: one row a stored stock with its selection box, its name (when the
 * quote reply gave one) and its code. Ticking a row marks its code selected.
 */
class MyStockAdapter extends BaseAdapter {
	final EditMyStockActivity activity;
	final List<String> codes;
	final List<String> names;

	MyStockAdapter(EditMyStockActivity activity, List<String> codes, List<String> names) {
		this.activity = activity;
		this.codes = codes;
		this.names = names;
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
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (position < codes.size()) {
					activity.selectedMap.put(codes.get(position), String.valueOf(((CheckBox) v).isChecked()));
					activity.selectAllBox.setChecked(activity.isAllSelected());
				}
			}
		});
		return convertView;
	}
}
