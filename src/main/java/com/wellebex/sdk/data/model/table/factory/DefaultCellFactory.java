package com.wellebex.sdk.data.model.table.factory;

import com.wellebex.sdk.data.model.table.cell.builder.Cell;

/**
 * Makes a cell from a value: its text, or an empty cell for null.
 */
public class DefaultCellFactory {
	public Cell create(Object value) {
		return new Cell(value == null ? null : String.valueOf(value));
	}
}
