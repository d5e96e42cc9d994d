/*
 * On a tap in the news list, reads the tapped row's fields from the adapter's parser and stores
 * them on the list view as one-element arrays. It then opens the view's detail dialog with those
 * arrays.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A news row tapped: its title, date, source and content fill the detail dialog, one row of one
 * column.
 */
class InfoItemClickListener implements AdapterView.OnItemClickListener {
	final ColligateStockInformationView view;

	InfoItemClickListener(ColligateStockInformationView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
		Object data = parent.getItemAtPosition(position);
		// A tap whose item is not a parser is ignored.
		if (!(data instanceof FieldParser)) {
			return;
		}
		FieldParser row = (FieldParser) data;
		row.moveTo(position);
		view.rowTitles = new String[] { row.getString("vc_title") };
		view.columnNames = new String[] { row.getString("vc_source") };
		view.columnValues = new String[] { row.getString("vc_content") };
		view.headerValues = new String[] { row.getString("l_send_date") };
		// vc_source fills both the column name and the footer.
		view.footerValues = new String[] { row.getString("vc_source") };
		view.showInfoDialog(view.columnNames, view.columnValues, view.rowTitles, 1, 1, view.headerValues,
				view.footerValues);
	}
}
