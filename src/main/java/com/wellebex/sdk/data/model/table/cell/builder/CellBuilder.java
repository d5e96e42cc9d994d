/*
 * Wraps a DefaultCellFactory so that cells are built through one object. Each value goes straight
 * to the factory, which turns null into an empty cell.
 */
package com.wellebex.sdk.data.model.table.cell.builder;

import com.wellebex.sdk.data.model.table.factory.DefaultCellFactory;

/**
 * Builds table cells through a cell factory.
 */
public class CellBuilder {
	private final DefaultCellFactory factory;

	private CellBuilder(DefaultCellFactory factory) {
		this.factory = factory;
	}

	public static CellBuilder create(DefaultCellFactory factory) {
		return new CellBuilder(factory);
	}

	public Cell build(Object value) {
		return factory.create(value);
	}
}
