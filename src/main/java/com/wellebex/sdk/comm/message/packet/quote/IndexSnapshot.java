package com.wellebex.sdk.comm.message.packet.quote;

import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.sdk.model.StockItem;

/**
 * The snapshot of an index (527): its status, type and previous close, one row per index.
 */
public class IndexSnapshot extends QuoteBase {
	public static final int FUNCTION_ID = 527;

	public IndexSnapshot(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public int getStatus() {
		return getInt("status");
	}

	public int getStockType() {
		return getInt("code_type");
	}

	public float getPrevClosePrice() {
		return (float) getDouble("prev_close");
	}

	public float getPreClosePrice() {
		return (float) getDouble("prev_close");
	}

	/** Whether the current row quotes the given stock. */
	public boolean matchesCode(StockItem stock) {
		return matches(stock);
	}

	/** Whether the current row quotes the given stock. */
	public boolean isSameCode(StockItem stock) {
		return matches(stock);
	}
}
