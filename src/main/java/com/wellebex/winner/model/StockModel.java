package com.wellebex.winner.model;

/**
 * A row of a quote list opened as a stock: a StockInfo filled from the list's fields.
 */
public class StockModel extends StockInfo {

	private static final long serialVersionUID = 1L;
}
