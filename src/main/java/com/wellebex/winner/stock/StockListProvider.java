package com.wellebex.winner.stock;

import com.wellebex.sdk.model.StockItem;

import java.util.List;

/**
 * A home component that shows stocks and names them.
 */
public interface StockListProvider {

	List<StockItem> getStockList();
}
