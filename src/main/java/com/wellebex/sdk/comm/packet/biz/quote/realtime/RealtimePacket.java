package com.wellebex.sdk.comm.packet.biz.quote.realtime;

import com.wellebex.sdk.comm.packet.model.quote.RealtimeQuote;
import com.wellebex.sdk.model.StockItem;

/**
 * The realtime quote reply (1039): one row per stock quoted, read row by row with setIndex or
 * locateStock.
 */
public class RealtimePacket extends RealtimeQuote {
	public static final int FUNCTION_ID = 1039;

	public RealtimePacket(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	/** The number of stocks the reply quotes. */
	public int getStockType() {
		return getRowCount();
	}

	/** Makes the row of the given stock current; false when the reply has none. */
	public boolean locateStock(StockItem stock) {
		return seek(stock);
	}

	public String getStatusText() {
		return getString("status_text");
	}

	public int getStockStatus() {
		return getInt("stock_status");
	}

	public float getSettlePrice() {
		return getFloat("settle_price");
	}

	/** The traded amount in ten thousands. */
	public float getAmount() {
		return getFloat("51") / 10000.0F;
	}

	/** What a price of this reply is divided by. */
	public float getPriceUnit() {
		return getPriceScale();
	}

	public int getTradeUnit() {
		return getInt("trade_unit");
	}

	/** The limit prices in thousandths, as the screens divide them by getPriceUnit. */
	public float getUpLimitPrice() {
		return getMilli("up_price");
	}

	public float getDownLimitPrice() {
		return getMilli("down_price");
	}
}
