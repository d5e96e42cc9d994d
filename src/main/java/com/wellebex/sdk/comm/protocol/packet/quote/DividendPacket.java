package com.wellebex.sdk.comm.protocol.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.comm.protocol.packet.quote.reply.data.DividendData;
import com.wellebex.sdk.comm.protocol.packet.quote.reply.data.DividendItem;
import com.wellebex.sdk.model.StockItem;

/**
 * The dividend request of a stock and its reply (1028): one row per dividend with the stock
 * ("code", "code_type"), "date", "bonus_shares", "rights_shares", "rights_price" and
 * "cash_dividend".
 */
public class DividendPacket extends QuotePacket {
	public static final int FUNCTION_ID = 1028;

	public DividendPacket() {
		super(QUOTE_SYSTEM, FUNCTION_ID);
	}

	public DividendPacket(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}

	/** The dividends of the given stock, or null when the reply has none of it. */
	public DividendData getDividendData(StockItem stock) {
		DividendData data = null;
		int keep = getIndex();
		for (int r = 0; r < getRowCount(); r++) {
			setIndex(r);
			if (!matches(stock)) {
				continue;
			}
			if (data == null) {
				data = new DividendData();
			}
			DividendItem item = new DividendItem();
			item.date = getInt("date");
			item.bonusShares = (float) getDouble("bonus_shares");
			item.rightsShares = (float) getDouble("rights_shares");
			item.rightsPrice = (float) getDouble("rights_price");
			item.cashDividend = (float) getDouble("cash_dividend");
			data.items.add(item);
		}
		setIndex(keep);
		return data;
	}
}
