package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A trade list row (a reply row view) of up to six titled fields of one record, two to a line: each
 * column's title and its value (formatValue), income columns in red above zero and green below when incomeColored.
 */
public class SixTradeView extends DataSetTableView {

	protected static final int FIELD_COUNT = 6;
	protected final TextView[] labels = new TextView[FIELD_COUNT];
	protected final TextView[] values = new TextView[FIELD_COUNT];
	protected boolean incomeColored;
	private int defaultColor;

	public SixTradeView(Context context) {
		super(context);
		init();
	}

	public SixTradeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		setPadding(12, 8, 12, 8);
		for (int line = 0; line < FIELD_COUNT / 2; line++) {
			LinearLayout row = new LinearLayout(getContext());
			for (int j = 0; j < 2; j++) {
				int i = line * 2 + j;
				labels[i] = new TextView(getContext());
				values[i] = new TextView(getContext());
				row.addView(labels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				row.addView(values[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			addView(row);
		}
		defaultColor = values[0].getCurrentTextColor();
	}

	/** A list adapter's row: record index of item. */
	@Override
	public void bindItem(FieldParser item, int index) {
		super.bindItem(item, index);
		setData(item);
	}

	/** Shows the current record of data. */
	public void setData(FieldParser data) {
		int[] columns = data.getColumnIndexes();
		for (int i = 0; i < FIELD_COUNT; i++) {
			if (i >= columns.length) {
				labels[i].setText("");
				values[i].setText("");
				continue;
			}
			String column = data.getColumnName(columns[i]);
			String value = formatValue(column, data.getString(columns[i]));
			labels[i].setText(data.getColumnTitle(columns[i]));
			values[i].setText(value);
			values[i].setTextColor(valueColor(column, value));
		}
	}

	protected String formatValue(String column, String value) {
		return value == null ? "" : value;
	}

	protected int valueColor(String column, String value) {
		if (!incomeColored || !(column.contains("income") || column.contains("profit"))) {
			return defaultColor;
		}
		try {
			double v = Double.parseDouble(value);
			return v > 0 ? Color.RED : v < 0 ? Color.rgb(0, 153, 0) : defaultColor;
		} catch (NumberFormatException e) {
			return defaultColor;
		}
	}
}
