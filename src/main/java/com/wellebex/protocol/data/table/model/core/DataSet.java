package com.wellebex.protocol.data.table.model.core;

/**
 * A table read row by row: named columns, a current row, and string values.
 */
public interface DataSet {
	int getRowCount();

	int getColumnCount();

	String getColumnName(int column);

	/** Places the current row before the first. */
	void reset();

	void setIndex(int row);

	boolean hasNext();

	/** Moves to the next row; false when there is none. */
	boolean next();

	String getString(String column);
}
