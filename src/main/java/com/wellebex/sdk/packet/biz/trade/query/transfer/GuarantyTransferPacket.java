/*
 * Builds a margin guaranty transfer request for function 727 of system 112; each setter stores its
 * text value under one parameter name, and the market goes out as exchange_type.
 */
package com.wellebex.sdk.packet.biz.trade.query.transfer;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Guaranty transfer packet (margin trading): a trade packet, function 727 of system 112.
 */
public class GuarantyTransferPacket extends TradeRequest {
	public GuarantyTransferPacket() {
		super(112, 727);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setCounterpartAccount(String value) {
		putParam("counterpart_account", value);
	}

	public void setInitDate(String value) {
		putParam("init_date", value);
	}

	public void setMarket(String value) {
		putParam("exchange_type", value);
	}
}
