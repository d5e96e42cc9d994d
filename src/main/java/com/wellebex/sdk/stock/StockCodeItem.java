package com.wellebex.sdk.stock;

import com.wellebex.sdk.model.StockItem;

/**
 * A stock named by code and code type, with its name.
 */
public class StockCodeItem extends StockItem {
	public StockCodeItem(String code, short codeType) {
		super(code, codeType);
	}
}
