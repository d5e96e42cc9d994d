package com.wellebex.sdk.net.app.packet.trade.info;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Code info query (stock trading): a trade packet, function 7281 of system 103.
 */
public class CodeInfoQuery extends TradeRequest {
	public CodeInfoQuery() {
		super(103, 7281);
	}

	public void setItemCode(String value) {
		putParam("item_code", value);
	}

	public void setPrice(String value) {
		putParam("entrust_price", value);
	}

	public void setQuantity(String value) {
		putParam("quantity", value);
	}

	public void setType(String value) {
		putParam("type", value);
	}
}
