package com.wellebex.sdk.data.model.table.cell.builder;

/**
 * One cell of a table column: its text ("" when empty).
 */
public class Cell {
	private final String text;

	public Cell(String text) {
		this.text = text == null ? "" : text;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
