package com.wellebex.sdk.net.packet.biz.quote.realtime;

import com.wellebex.sdk.comm.packet.biz.quote.realtime.RealtimePacket;
import com.wellebex.sdk.model.StockItem;

/**
 * The realtime quote reply (function 1039): one row per stock with its quote fields, read by the
 * hold list and the NEEQ confirm screen.
 */
public class RealtimeQuotePacket extends RealtimePacket {
	public static final int FUNCTION_ID = 1039;

	public RealtimeQuotePacket(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	/** Makes the row of the given stock current; false when the reply has none. */
	public boolean moveToStock(StockItem stock) {
		return seek(stock);
	}

	/** The reply's data, or null when it quotes no stock. */
	@Override
	public byte[] getResponseData() {
		return getRowCount() == 0 ? null : getBody();
	}

	/** How many stocks the reply quotes. */
	public int getQuoteList() {
		return getRowCount();
	}
}
