package com.wellebex.sdk.comm.packet.base;

import com.wellebex.protocol.data.table.model.core.DataSet;
import com.wellebex.sdk.comm.net.event.Packet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A packet whose body is a table: named columns and rows of string values, with a current row.
 * A request is one row of params (setField/putParam write into row 0); a reply is the rows the
 * server found. A column may have a title: the columns with titles are the ones a list shows.
 * Body bytes: column count, each column's name and title, row count, then each row's values
 * (strings as in {@link Packet#writeString}).
 * A reply's error number and text also stand in its "error_no" and "error_info" columns.
 */
public class FieldParser extends Packet implements DataSet {
	protected final List<String> columns = new ArrayList<String>();
	protected final List<String> titles = new ArrayList<String>();
	protected final List<List<String>> rows = new ArrayList<List<String>>();
	protected int index;
	/** A freshly read table sits on row 0, and its first {@link #nextRow()} stays there. */
	private boolean fresh;

	public FieldParser() {
	}

	public FieldParser(int systemNo, int functionId) {
		super(systemNo, functionId);
	}

	public FieldParser(byte[] body) {
		super(body);
		parse(body);
	}

	/** Reads the table of a body; a null or unreadable body leaves the table empty. */
	protected void parse(byte[] data) {
		columns.clear();
		titles.clear();
		rows.clear();
		index = 0;
		fresh = true;
		if (data == null || data.length == 0) {
			return;
		}
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			int cols = in.readInt();
			if (cols < 0 || cols > in.available()) {
				throw new IOException("bad column count " + cols);
			}
			for (int i = 0; i < cols; i++) {
				columns.add(readString(in));
				titles.add(readString(in));
			}
			int n = in.readInt();
			if (n < 0 || (cols > 0 && n > in.available())) {
				throw new IOException("bad row count " + n);
			}
			for (int r = 0; r < n; r++) {
				List<String> row = new ArrayList<String>(cols);
				for (int i = 0; i < cols; i++) {
					row.add(readString(in));
				}
				rows.add(row);
			}
		} catch (IOException e) {
			columns.clear();
			titles.clear();
			rows.clear();
		}
		String no = getString("error_no");
		if (no != null && no.length() > 0) {
			errorNo = no;
		}
		String info = getString("error_info");
		if (info != null) {
			errorInfo = info;
		}
	}

	/** The table's bytes; a body read in that held no table comes back as it was. */
	@Override
	public byte[] getBody() {
		if (columns.isEmpty() && body != null && body.length > 0) {
			return body;
		}
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bos);
			out.writeInt(columns.size());
			for (int i = 0; i < columns.size(); i++) {
				writeString(out, columns.get(i));
				writeString(out, titles.get(i));
			}
			out.writeInt(rows.size());
			for (List<String> row : rows) {
				for (int i = 0; i < columns.size(); i++) {
					writeString(out, i < row.size() ? row.get(i) : null);
				}
			}
			out.flush();
			return bos.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void setBody(byte[] body) {
		super.setBody(body);
		parse(body);
	}

	// ---- columns ----

	public int getColumnCount() {
		return columns.size();
	}

	public String getColumnName(int column) {
		return column >= 0 && column < columns.size() ? columns.get(column) : null;
	}

	public List<String> getColumns() {
		return columns;
	}

	public int findColumn(String name) {
		return name == null ? -1 : columns.indexOf(name);
	}

	/** Gives a column (added when missing) the title a list shows it under. */
	public void setTitle(String name, String title) {
		titles.set(addColumn(name), title);
	}

	public String getColumnTitle(int column) {
		return column >= 0 && column < titles.size() ? titles.get(column) : null;
	}

	/** The caption a detail shows a column under: its title, else its name. */
	public String getColumnCaption(int column) {
		String title = getColumnTitle(column);
		return title == null ? getColumnName(column) : title;
	}

	/** The indexes of the columns that have a title, in column order. */
	public int[] getColumnIndexes() {
		int n = 0;
		for (String t : titles) {
			if (t != null) {
				n++;
			}
		}
		int[] out = new int[n];
		n = 0;
		for (int i = 0; i < titles.size(); i++) {
			if (titles.get(i) != null) {
				out[n++] = i;
			}
		}
		return out;
	}

	public int[] getDisplayFieldIds() {
		return getColumnIndexes();
	}

	public String getFieldTitle(int column) {
		return getColumnTitle(column);
	}

	public boolean hasColumn(String name) {
		return findColumn(name) >= 0;
	}

	private int addColumn(String name) {
		int c = findColumn(name);
		if (c < 0) {
			columns.add(name);
			titles.add(null);
			c = columns.size() - 1;
			for (List<String> row : rows) {
				while (row.size() < columns.size()) {
					row.add(null);
				}
			}
		}
		return c;
	}

	// ---- rows ----

	public int getRowCount() {
		return rows.size();
	}

	public int getIndex() {
		return index;
	}

	/** Makes the given row the current one. */
	public void setIndex(int row) {
		index = row;
		fresh = false;
	}

	public void moveTo(int row) {
		setIndex(row);
	}

	public void setRowIndex(int row) {
		setIndex(row);
	}

	public void moveToRow(int row) {
		setIndex(row);
	}

	/** Places the current row before the first, for a loop over {@link #nextRow()}. */
	public void beforeFirst() {
		index = -1;
		fresh = false;
	}

	public void rewind() {
		beforeFirst();
	}

	@Override
	public void reset() {
		beforeFirst();
	}

	@Override
	public boolean hasNext() {
		return (fresh ? 0 : index + 1) < rows.size();
	}

	/** Moves to the next row; false when there is none. */
	public boolean nextRow() {
		if (fresh) {
			fresh = false;
			index = 0;
			return !rows.isEmpty();
		}
		if (index + 1 < rows.size()) {
			index++;
			return true;
		}
		return false;
	}

	public boolean next() {
		return nextRow();
	}

	/** The rows, or null when the table has none. */
	public List<List<String>> getRecords() {
		return rows.isEmpty() ? null : rows;
	}

	/** Adds an empty row and makes it current. */
	public void appendRow() {
		List<String> row = new ArrayList<String>();
		for (int i = 0; i < columns.size(); i++) {
			row.add(null);
		}
		rows.add(row);
		index = rows.size() - 1;
		fresh = false;
	}

	public void deleteRow(int row) {
		if (row >= 0 && row < rows.size()) {
			rows.remove(row);
			if (index >= rows.size()) {
				index = Math.max(0, rows.size() - 1);
			}
		}
	}

	/** The value of a column in the current row; null when the column or row is missing. */
	public String getString(String name) {
		int c = findColumn(name);
		if (c < 0 || index < 0 || index >= rows.size()) {
			return null;
		}
		List<String> row = rows.get(index);
		return c < row.size() ? row.get(c) : null;
	}

	/** A field that carries bytes (Base64 text), or null when it is absent or unreadable. */
	public byte[] getBytes(String name) {
		String text = getString(name);
		if (text == null) {
			return null;
		}
		try {
			return java.util.Base64.getDecoder().decode(text);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public String getCellValue(int column) {
		String v = getString(column);
		return v == null ? "" : v;
	}

	public String getString(int column) {
		if (column < 0 || index < 0 || index >= rows.size()) {
			return null;
		}
		List<String> row = rows.get(index);
		return column < row.size() ? row.get(column) : null;
	}

	@Override
	public String getField(String name) {
		return getString(name);
	}

	public String getValue(String name) {
		return getString(name);
	}

	public String getInfoByParam(String name) {
		return getString(name);
	}

	public void setInfoByParam(String name, String value) {
		setField(name, value);
	}

	public int getInt(String name) {
		try {
			return (int) Double.parseDouble(getString(name).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public double getDouble(String name) {
		try {
			return Double.parseDouble(getString(name).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** Writes a value into the current row, adding the column (and a first row) when missing. */
	@Override
	public void setField(String name, String value) {
		if (name == null) {
			return;
		}
		int c = addColumn(name);
		if (rows.isEmpty()) {
			appendRow();
		}
		if (index < 0 || index >= rows.size()) {
			index = 0;
		}
		List<String> row = rows.get(index);
		while (row.size() <= c) {
			row.add(null);
		}
		row.set(c, value);
	}

	public void putValue(String name, String value) {
		setField(name, value);
	}

	public void put(String name, String value) {
		setField(name, value);
	}

	public void putField(String name, String value) {
		setField(name, value);
	}

	public void putString(String name, String value) {
		setField(name, value);
	}

	public void setString(String name, String value) {
		setField(name, value);
	}

	public void insertString(String name, String value) {
		setField(name, value);
	}

	public void setValue(String name, String value) {
		setField(name, value);
	}

	/** This table, or null when the reply carried none. */
	public FieldParser getDataset() {
		return columns.isEmpty() ? null : this;
	}

	public FieldParser getResult() {
		return getDataset();
	}

	/** Adds the rows of another table after this one's, matching columns by name. */
	public void appendData(FieldParser other) {
		int keep = other.getIndex();
		boolean keepFresh = other.fresh;
		for (int r = 0; r < other.getRowCount(); r++) {
			other.setIndex(r);
			appendRow();
			for (int c = 0; c < other.getColumnCount(); c++) {
				setField(other.getColumnName(c), other.getString(c));
			}
		}
		other.setIndex(keep);
		other.fresh = keepFresh;
	}
}
