package com.wellebex.core.api.message.format.dataset;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * Reads and writes the rows of a table packet with a cursor of its own. Columns are numbered
 * from 1 when written by number. Rows added to the emptied table (reset) are its header lines,
 * numbered before the data rows: a value written there is the column's title (none when empty).
 */
public class FundListWriter {
	private final FieldParser table;
	private int row = -1;
	private int headers;
	private boolean emptied;

	public FundListWriter(FieldParser table) {
		this.table = table;
	}

	public FieldParser getTable() {
		return table;
	}

	/** Removes every row, keeping the columns. */
	public void reset() {
		while (table.getRowCount() > 0) {
			table.deleteRow(0);
		}
		row = -1;
		headers = 0;
		emptied = true;
	}

	/** Adds an empty row at the end (a header line while the emptied table has no rows) and makes it current. */
	public void addRow() {
		if (emptied && table.getRowCount() == 0) {
			row = headers++;
			return;
		}
		table.appendRow();
		row = headers + table.getRowCount() - 1;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void beforeFirst() {
		row = -1;
	}

	public boolean hasNext() {
		return row + 1 < headers + table.getRowCount();
	}

	public boolean next() {
		if (!hasNext()) {
			return false;
		}
		row++;
		return true;
	}

	public int getRowCount() {
		return table.getRowCount();
	}

	/** Writes a value into column number column (from 1) of the current row. */
	public void setValue(int column, String value) {
		String name = table.getColumnName(column - 1);
		if (name != null && row >= 0 && row < headers) {
			table.setTitle(name, value == null || value.length() == 0 ? null : value);
		} else if (name != null) {
			setValue(name, value);
		}
	}

	public void setValue(String name, String value) {
		if (row >= headers && row - headers < table.getRowCount()) {
			table.setIndex(row - headers);
			table.setField(name, value);
		}
	}

	public String getString(String name) {
		if (row < headers || row - headers >= table.getRowCount()) {
			return null;
		}
		table.setIndex(row - headers);
		return table.getString(name);
	}

	/** The value as a whole number; 0 when missing or not a number. */
	public int getInt(String name) {
		String v = getString(name);
		try {
			return v == null ? 0 : Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
