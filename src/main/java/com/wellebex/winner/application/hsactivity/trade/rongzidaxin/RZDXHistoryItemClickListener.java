/*
 * Shows the tapped row of the history screen's dataSet in a details dialog. The dataSet is read at
 * tap time, so a list refreshed after the listener was made is used.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

/** A contract tapped in the history: its fields, one a line, in a dialog. */
class RZDXHistoryItemClickListener implements AdapterView.OnItemClickListener {

	final RZDXHistoryQueryActivity activity;

	RZDXHistoryItemClickListener(RZDXHistoryQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// No data, or a position outside the row count, shows nothing.
		if (activity.dataSet == null || position < 0 || position >= activity.dataSet.getRowCount()) {
			return;
		}
		// setIndex moves the dataSet's cursor so getString reads the tapped row; the cursor stays
		// there afterwards.
		activity.dataSet.setIndex(position);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < activity.dataSet.getColumnCount(); i++) {
			String name = activity.dataSet.getColumnName(i);
			String title = activity.dataSet.getColumnTitle(i);
			String value = activity.dataSet.getString(name);
			// A column without a title falls back to its name and a null value prints empty, so
			// title 数量 with value 12 gives the line 数量：12.
			text.append(title == null || title.length() == 0 ? name : title).append("：")
					.append(value == null ? "" : value).append('\n');
		}
		// trim drops the last newline.
		new AlertDialog.Builder(activity).setTitle("合同详情").setMessage(text.toString().trim())
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
