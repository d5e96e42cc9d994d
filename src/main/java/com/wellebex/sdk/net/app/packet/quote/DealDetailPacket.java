/*
 * Builds a quote request for function 782 of system 109. The short setters write the system,
 * subsystem and sequence numbers as decimal text fields, and loadSecurity names the stock through
 * the inherited setStockItem.
 */
package com.wellebex.sdk.net.app.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;

/**
 * Deal detail packet (quotes): a quote packet, function 782 of system 109.
 */
public class DealDetailPacket extends QuotePacket {
	public DealDetailPacket() {
		super(109, 782);
	}

	public void setSeq(short value) {
		setField("seq", String.valueOf(value));
	}

	public void setSubSysNo(short value) {
		setField("sub_sys_no", String.valueOf(value));
	}

	public void setSysNo(short value) {
		setField("sys_no", String.valueOf(value));
	}

	public void loadSecurity(StockItem stock) {
		setStockItem(stock);
	}
}
