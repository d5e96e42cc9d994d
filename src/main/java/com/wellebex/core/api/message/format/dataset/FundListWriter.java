package com.wellebex.core.api.message.format.dataset;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * Reads and writes the rows of a table packet with a cursor of its own. Columns are numbered
 * from 1 when written by number.
 */
public class FundListWriter {
	private final FieldParser table;
	private int row = -1;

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
	}

	/** Adds an empty row at the end and makes it current. */
	public void addRow() {
		table.appendRow();
		row = table.getRowCount() - 1;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void beforeFirst() {
		row = -1;
	}

	public boolean hasNext() {
		return row + 1 < table.getRowCount();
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
		if (name != null && row >= 0 && row < table.getRowCount()) {
			table.setIndex(row);
			table.setField(name, value);
		}
	}

	public void setValue(String name, String value) {
		if (row >= 0 && row < table.getRowCount()) {
			table.setIndex(row);
			table.setField(name, value);
		}
	}

	public String getString(String name) {
		if (row < 0 || row >= table.getRowCount()) {
			return null;
		}
		table.setIndex(row);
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
