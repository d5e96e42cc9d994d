package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.biz.trade.TradeDataPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of a query reply's records: a row a record (rows holds their indexes), its date field,
 * name and money, as the history page's titles 日期/名称/金额 head them.
 */
public class TradeTableAdapter extends BaseAdapter {

	protected final Context context;
	protected final String dateField;
	protected TradeDataPacket data;
	protected List<Object> rows = new ArrayList<Object>();

	public TradeTableAdapter(Context context, String dateField) {
		this.context = context;
		this.dateField = dateField;
	}

	/** Shows data's records; rows gets the index of each record shown, in order. */
	public void setData(TradeDataPacket data, List<Object> rows) {
		this.data = data;
		this.rows = rows;
		rows.clear();
		for (int i = 0; data != null && i < data.getRowCount(); i++) {
			rows.add(i);
		}
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** The texts of record index: its date, then its first name field's (…_name) and money field's (…_balance) values. */
	protected List<String> getRowValues(int index) {
		data.moveTo(index);
		List<String> values = new ArrayList<String>();
		values.add(data.getString(dateField));
		for (String suffix : new String[] { "_name", "_balance" }) {
			String field = null;
			for (String column : data.getColumns()) {
				if (field == null && column.endsWith(suffix)) {
					field = column;
				}
			}
			values.add(data.getString(field));
		}
		return values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(context);
		for (String value : getRowValues((Integer) rows.get(position))) {
			TextView cell = new TextView(context);
			cell.setText(value == null ? "--" : value);
			row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		return row;
	}
}
