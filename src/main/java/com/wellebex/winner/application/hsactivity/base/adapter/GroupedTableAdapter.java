package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

import java.util.Map;

/**
 * The rows of one reply in up to three groups, each under a header row: the records come grouped
 * by the table config's column (its first entry), and each run of one value of it is a group
 * headed by that value; with no config all rows are one group. List position p of the first
 * group's rows is record p - 1, of the second's p - 2, of the third's p - 3.
 */
public class GroupedTableAdapter<T extends View> extends DataSetAdapter<T> {

	public int firstCount;
	public int secondCount;
	public int thirdCount;
	private String[] tableConfig;
	private Map<String, View.OnClickListener> buttons;

	public GroupedTableAdapter(Context context, Class<T> viewClass) {
		super(context, viewClass);
	}

	public void setTableConfig(String[] tableConfig) {
		this.tableConfig = tableConfig;
	}

	/** The rows with their buttons: each label with what it does. */
	public void bindData(FieldParser data, Map<String, View.OnClickListener> buttons) {
		this.buttons = buttons;
		setDataSet(data, null, null);
	}

	/** The rows with one button. */
	public void bindDataWithButton(FieldParser data, View.OnClickListener listener, String text) {
		this.buttons = null;
		setDataSet(data, listener, text);
	}

	@Override
	public void setDataSet(FieldParser data) {
		firstCount = secondCount = thirdCount = 0;
		int[] counts = new int[3];
		String column = tableConfig == null || tableConfig.length == 0 ? null : tableConfig[0];
		String last = null;
		int group = -1;
		for (int r = 0; data != null && r < data.getRowCount(); r++) {
			data.setIndex(r);
			String key = column == null ? "" : data.getString(column);
			if (group < 0 || (group < 2 && !String.valueOf(key).equals(last))) {
				group++;
				last = String.valueOf(key);
			}
			counts[group]++;
		}
		firstCount = counts[0];
		secondCount = counts[1];
		thirdCount = counts[2];
		super.setDataSet(data);
	}

	private int groupCount() {
		return (firstCount > 0 ? 1 : 0) + (secondCount > 0 ? 1 : 0) + (thirdCount > 0 ? 1 : 0);
	}

	@Override
	public int getCount() {
		return firstCount + secondCount + thirdCount + groupCount();
	}

	/** The record at a list position; -1 for a header. */
	private int recordAt(int position) {
		if (position == 0 || position == firstCount + 1 || position == firstCount + secondCount + 2) {
			return -1;
		}
		if (position < firstCount + 1) {
			return position - 1;
		}
		return position < firstCount + secondCount + 2 ? position - 2 : position - 3;
	}

	@Override
	public Object getItem(int position) {
		int record = recordAt(position);
		return record < 0 ? null : super.getItem(record);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return recordAt(position) < 0 ? 1 : 0;
	}

	@Override
	public boolean isEnabled(int position) {
		return recordAt(position) >= 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int record = recordAt(position);
		if (record < 0) {
			TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
			int first = position == 0 ? 0 : position == firstCount + 1 ? firstCount : firstCount + secondCount;
			String column = tableConfig == null || tableConfig.length == 0 ? null : tableConfig[0];
			dataSet.setIndex(first);
			header.setText(column == null ? "" : dataSet.getString(column));
			return header;
		}
		View view = super.getView(record, convertView, parent);
		if (buttons != null && view instanceof DataSetTableView) {
			for (Map.Entry<String, View.OnClickListener> button : buttons.entrySet()) {
				((DataSetTableView) view).setButton(button.getValue(), button.getKey());
			}
		}
		return view;
	}
}
