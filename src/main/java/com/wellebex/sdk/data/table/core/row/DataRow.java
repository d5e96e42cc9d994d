package com.wellebex.sdk.data.table.core.row;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * The current row of a reply table, read by column name: it follows the table as it moves on
 * (nextRow, moveTo), so one DataRow reads each row in turn.
 */
public class DataRow {
	private final FieldParser table;

	public DataRow(FieldParser table) {
		this.table = table;
	}

	public String getValue(String name) {
		return table.getString(name);
	}

	public String getString(String name, String defaultValue) {
		String v = getValue(name);
		return v == null ? defaultValue : v;
	}

	public double getDouble(String name, int defaultValue) {
		try {
			return Double.parseDouble(getValue(name).trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public double getDoubleValue(String name) {
		return getDouble(name, 0);
	}
}
