package com.wellebex.winner.trade.views.listview;

/**
 * The column titles of a query reply, in the order of its columns.
 */
public class ColumnConfig extends TitleConfig {

	public ColumnConfig(String[] columns) {
		super(columns);
	}
}
