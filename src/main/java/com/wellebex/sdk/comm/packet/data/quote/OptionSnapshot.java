package com.wellebex.sdk.comm.packet.data.quote;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;

/**
 * The snapshot of an option (4623): its status and previous close, one row per option.
 */
public class OptionSnapshot extends QuotePacket {
	public static final int FUNCTION_ID = 4623;

	public OptionSnapshot(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public int getStatus() {
		return getInt("status");
	}

	public float getPrevClosePrice() {
		return (float) getDouble("prev_close");
	}

	/** Whether the current row quotes the given stock. */
	public boolean matchesCode(StockItem stock) {
		return matches(stock);
	}
}
