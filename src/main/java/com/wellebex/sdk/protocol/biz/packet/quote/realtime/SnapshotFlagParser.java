package com.wellebex.sdk.protocol.biz.packet.quote.realtime;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.QuoteBase;

/**
 * A quote packet, function 1039 of system 109.
 */
public class SnapshotFlagParser extends QuoteBase {
	public SnapshotFlagParser() {
		setSystemNo(109);
		setFunctionId(1039);
	}

	public SnapshotFlagParser(byte[] body) {
		super(body);
		setFunctionId(1039);
	}

	public String getStockName() {
		return getString("stock_name");
	}

	/** Makes a stock's row current; false when the reply has none. */
	public boolean locate(StockItem stock) {
		return seek(stock);
	}
}
