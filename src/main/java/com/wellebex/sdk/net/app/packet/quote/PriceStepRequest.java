package com.wellebex.sdk.net.app.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * Price step request (quotes): a quote packet, function 784 of system 109.
 */
public class PriceStepRequest extends QuotePacket {
	public PriceStepRequest() {
		super(109, 784);
	}

	public void setSubSysNo(short value) {
		setField("sub_sys_no", String.valueOf(value));
	}

	public void setSysNo(short value) {
		setField("sys_no", String.valueOf(value));
	}
}
