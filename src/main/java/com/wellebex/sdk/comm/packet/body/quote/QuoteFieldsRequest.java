package com.wellebex.sdk.comm.packet.body.quote;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;

import java.util.List;

/**
 * A request for quote fields of a page of stocks (5016): the market, the first row and count, the
 * sort field and order, the field ids and the stocks.
 */
public class QuoteFieldsRequest extends QuotePacket {
	public static final int FUNCTION_ID = 5016;

	public QuoteFieldsRequest() {
		super(QUOTE_SYSTEM, FUNCTION_ID);
	}

	public void setMarketType(int marketType) {
		setField("market_type", String.valueOf(marketType));
	}

	public void setBegin(short begin) {
		setField("begin", String.valueOf(begin));
	}

	public void setCount(short count) {
		setField("count", String.valueOf(count));
	}

	public void setSortFieldId(int sortFieldId) {
		setField("sort_field", String.valueOf(sortFieldId));
	}

	public void setSortOrder(byte sortOrder) {
		setField("sort_order", String.valueOf(sortOrder));
	}

	public void setFieldIds(byte[] fieldIds) {
		setFields(fieldIds);
	}

	public void setCodes(List<StockItem> codes) {
		setStocks(codes);
	}
}
