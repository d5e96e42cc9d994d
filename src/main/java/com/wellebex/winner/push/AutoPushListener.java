package com.wellebex.winner.push;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;

import java.util.List;

/**
 * A list screen whose rows are pushed (auto push): it names the stocks of its rows.
 */
public interface AutoPushListener {

	List<StockItem> getStockList();

	/** A reply of the list's recurring quote request. */
	void onResponse(QuotePacket result);
}
