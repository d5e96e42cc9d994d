/*
 * Builds a quote request for function 783 of system 109. Its flag, sequence, system and subsystem
 * numbers are given as shorts and stored as decimal text fields, so 5 becomes "5" and -3 becomes
 * "-3".
 */
package com.wellebex.sdk.net.app.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * Multi field request (quotes): a quote packet, function 783 of system 109.
 */
public class MultiFieldRequest extends QuotePacket {
	public MultiFieldRequest() {
		super(109, 783);
	}

	public void setFlag(short value) {
		setField("flag", String.valueOf(value));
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
}
