package com.wellebex.common.model;

import com.wellebex.sdk.model.StockItem;

/**
 * A stock found by a search: code, code type and name.
 */
public class StockDetailItem extends StockItem {
	public StockDetailItem(String code, int codeType, String name) {
		super(code, codeType, name);
	}
}
