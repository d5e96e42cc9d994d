package com.wellebex.sdk.comm.packet.data.quote.realtime;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;

/**
 * The market snapshot of a stock (1039): name, halt state, trade unit, type, precision and previous settlement.
 */
public class MarketSnapshot extends QuotePacket {
	public static final int FUNCTION_ID = 1039;

	public MarketSnapshot(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public int getHaltState() {
		return getInt("halt_state");
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public int getTradeUnit() {
		return getInt("trade_unit");
	}

	public int getStockType() {
		return getInt("code_type");
	}

	public int getPrecision() {
		return getInt("precision");
	}

	public float getPrevSettlementPrice() {
		return (float) getDouble("prev_settlement");
	}

	/** Whether the current row quotes the given stock. */
	public boolean matchesCode(StockItem stock) {
		return matches(stock);
	}
}
