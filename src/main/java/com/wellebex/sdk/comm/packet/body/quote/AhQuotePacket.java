package com.wellebex.sdk.comm.packet.body.quote;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;

/**
 * The A+H quote list (5005): one row per pair, the A stock in "code", "code_type", "stock_name" and "last_price", its H pair in the same columns prefixed "pair_".
 */
public class AhQuotePacket extends QuotePacket {
	public static final int FUNCTION_ID = 5005;

	public AhQuotePacket(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	/** Places the cursor before the first row. */
	public void moveToStart() {
		beforeFirst();
	}

	public boolean hasMoreRows() {
		return getIndex() + 1 < getRowCount();
	}

	public boolean moveToNextRow() {
		return nextRow();
	}

	public double getPrice() {
		return getDouble("last_price");
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public StockItem getPairCodeInfo() {
		return new StockItem(getString("pair_code"), getInt("pair_code_type"));
	}

	public double getPairPrice() {
		return getDouble("pair_last_price");
	}

	public String getPairStockName() {
		return getString("pair_stock_name");
	}
}
