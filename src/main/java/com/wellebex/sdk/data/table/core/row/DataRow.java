package com.wellebex.sdk.data.table.core.row;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One row of a reply table, read by column name; it keeps its values when the table moves on.
 */
public class DataRow {
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public DataRow() {
	}

	/** The current row of a table. */
	public DataRow(FieldParser table) {
		for (int c = 0; c < table.getColumnCount(); c++) {
			values.put(table.getColumnName(c), table.getString(c));
		}
	}

	public void setValue(String name, String value) {
		values.put(name, value);
	}

	public String getValue(String name) {
		return values.get(name);
	}

	public String getString(String name, String defaultValue) {
		String v = values.get(name);
		return v == null ? defaultValue : v;
	}

	public double getDouble(String name, int defaultValue) {
		try {
			return Double.parseDouble(values.get(name).trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public double getDoubleValue(String name) {
		return getDouble(name, 0);
	}
}
