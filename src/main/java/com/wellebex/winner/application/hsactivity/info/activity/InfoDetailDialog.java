/*
 * Collects arrays through setters, each null turned into an empty array, and builds the whole view
 * only when show is called, so later setter calls need another show to appear. The table has a
 * blank corner cell above the row titles and one name cell per column name, then rowCount rows of
 * one title plus columnCount values each.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * A table of stock information: header lines, then rows (each a row title and columnCount values,
 * read row by row from the column values) under the column names, then footer lines.
 */
public class InfoDetailDialog extends Dialog {

	private String[] rowTitles = new String[0];
	private String[] columnNames = new String[0];
	private String[] columnValues = new String[0];
	private String[] headerValues = new String[0];
	private String[] footerValues = new String[0];
	/**
	 * columnCount and rowCount, not the array lengths, decide the table's size; titles or values
	 * missing for a cell become empty cells.
	 */
	private int columnCount;
	private int rowCount;

	public InfoDetailDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void setRowTitles(String[] rowTitles) {
		this.rowTitles = rowTitles == null ? new String[0] : rowTitles;
	}

	public void setColumnNames(String[] columnNames) {
		this.columnNames = columnNames == null ? new String[0] : columnNames;
	}

	public void setColumnValues(String[] columnValues) {
		this.columnValues = columnValues == null ? new String[0] : columnValues;
	}

	public void setHeaderValues(String[] headerValues) {
		this.headerValues = headerValues == null ? new String[0] : headerValues;
	}

	public void setFooterValues(String[] footerValues) {
		this.footerValues = footerValues == null ? new String[0] : footerValues;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	private TextView cell(String text) {
		TextView view = new TextView(getContext());
		view.setText(text == null ? "" : text);
		// 4dp in pixels, for example 8 at density 2.
		int pad = (int) (4 * getContext().getResources().getDisplayMetrics().density);
		view.setPadding(pad, pad, pad, pad);
		return view;
	}

	private void build() {
		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		for (String line : headerValues) {
			root.addView(cell(line));
		}
		TableLayout table = new TableLayout(getContext());
		TableRow names = new TableRow(getContext());
		names.addView(cell(""));
		for (String name : columnNames) {
			names.addView(cell(name));
		}
		table.addView(names);
		for (int r = 0; r < rowCount; r++) {
			TableRow row = new TableRow(getContext());
			row.addView(cell(r < rowTitles.length ? rowTitles[r] : ""));
			for (int c = 0; c < columnCount; c++) {
				// Values are laid out row by row: with columnCount 3, row 1 column 2 reads
				// columnValues[5].
				int i = r * columnCount + c;
				row.addView(cell(i < columnValues.length ? columnValues[i] : ""));
			}
			table.addView(row);
		}
		root.addView(table);
		for (String line : footerValues) {
			root.addView(cell(line));
		}
		ScrollView scroll = new ScrollView(getContext());
		scroll.addView(root);
		setContentView(scroll);
	}

	@Override
	public void show() {
		// Building here replaces the previous content view, so each show reflects the latest
		// setter values.
		build();
		super.show();
	}
}
