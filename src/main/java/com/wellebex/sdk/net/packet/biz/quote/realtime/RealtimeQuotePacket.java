package com.wellebex.sdk.net.packet.biz.quote.realtime;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;
import java.util.ArrayList;
import java.util.List;

/**
 * A reply, function 1039 of system 109.
 */
public class RealtimeQuotePacket extends QuotePacket {
	public RealtimeQuotePacket(byte[] body) {
		super(body);
		setFunctionId(1039);
	}

	/** Makes the row of the given stock current; false when the reply has none. */
	public boolean moveToStock(StockItem stock) {
		return seek(stock);
	}

	/** The stocks of the reply, one per row. */
	public List<StockItem> getQuoteList() {
		List<StockItem> list = new ArrayList<StockItem>();
		int keep = getIndex();
		for (int r = 0; r < getRowCount(); r++) {
			setIndex(r);
			list.add(getStock());
		}
		setIndex(keep);
		return list;
	}
}
