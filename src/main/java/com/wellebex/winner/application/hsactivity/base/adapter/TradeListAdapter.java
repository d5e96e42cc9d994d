package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import java.util.Map;

/**
 * The rows of a trade query reply, each in a row view of the given class. The list may show only
 * some fields of the reply (then extra fields after them), under the titles of setColumnNames
 * (by the field's place), or have a formatter fill each row view.
 */
public class TradeListAdapter extends DataSetAdapter<View> {

	/** Fills a row view from the reply's row. */
	public interface ItemFormatter {
		void format(View item, FieldParser data, int row);
	}

	private Map<Integer, String> columnNames;
	private ItemFormatter formatter;

	public TradeListAdapter(Context context, Class<? extends View> viewClass) {
		super(context, viewClass);
	}

	public void setColumnNames(Map<Integer, String> columnNames) {
		this.columnNames = columnNames;
	}

	public void bindData(FieldParser data, ItemFormatter formatter) {
		this.formatter = formatter;
		setDataSet(data);
	}

	/**
	 * Shows the given fields of each row, then the extra ones; a null list of fields shows the
	 * reply as it is.
	 */
	public void setData(FieldParser data, String[] fields, String[] extras) {
		formatter = null;
		if (data == null || fields == null) {
			setDataSet(data);
			return;
		}
		FieldParser shown = new FieldParser();
		int place = 0;
		for (String field : fields) {
			shown.setTitle(field, titleOf(place++, data, field));
		}
		if (extras != null) {
			for (String field : extras) {
				shown.setTitle(field, titleOf(place++, data, field));
			}
		}
		for (int row = 0; row < data.getRowCount(); row++) {
			data.setIndex(row);
			shown.appendRow();
			for (String field : shown.getColumns()) {
				shown.setField(field, data.getString(field));
			}
		}
		setDataSet(shown);
	}

	private String titleOf(int place, FieldParser data, String field) {
		if (columnNames != null && columnNames.get(place) != null) {
			return columnNames.get(place);
		}
		int column = data.findColumn(field);
		String title = data.getColumnTitle(column);
		return title != null ? title : field;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (formatter == null) {
			return super.getView(position, convertView, parent);
		}
		View view = convertView != null && viewClass.isInstance(convertView) ? convertView : newRowView();
		dataSet.setIndex(position);
		formatter.format(view, dataSet, position);
		return view;
	}
}
