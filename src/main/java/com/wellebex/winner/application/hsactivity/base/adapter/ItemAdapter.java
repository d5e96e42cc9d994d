package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A paged list of reply rows: at most pageSize rows show; in append mode a new reply's rows are
 * added after the ones shown, otherwise it replaces them.
 */
public class ItemAdapter<V extends View> extends DataSetAdapter<V> {

	private boolean appendMode;
	private int pageSize;

	public ItemAdapter(Context context, Class<? extends View> viewClass) {
		super(context, viewClass);
	}

	public void setAppendMode(boolean appendMode) {
		this.appendMode = appendMode;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setData(FieldParser data) {
		if (appendMode && dataSet != null && data != null && dataSet != data) {
			for (int i = 0; i < data.getRowCount(); i++) {
				data.setIndex(i);
				dataSet.appendRow();
				for (String column : data.getColumns()) {
					dataSet.setField(column, data.getString(column));
				}
			}
			notifyDataSetChanged();
		} else {
			setDataSet(data);
		}
	}

	@Override
	public int getCount() {
		int count = super.getCount();
		return pageSize > 0 ? Math.min(count, pageSize) : count;
	}
}
