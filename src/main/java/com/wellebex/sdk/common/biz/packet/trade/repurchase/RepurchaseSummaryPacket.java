/*
 * Reads a system-103, function-28540 reply: paid interest, total interest and total principal,
 * each returned as the raw column string with no sums done here.
 */
package com.wellebex.sdk.common.biz.packet.trade.repurchase;

import com.wellebex.sdk.common.biz.packet.BizPacket;

/**
 * A trade packet, function 28540 of system 103.
 */
public class RepurchaseSummaryPacket extends BizPacket {
	public RepurchaseSummaryPacket() {
		setSystemNo(103);
		setFunctionId(28540);
	}

	public RepurchaseSummaryPacket(byte[] body) {
		super(body);
		setFunctionId(28540);
	}

	public String getPaidInterest() {
		return getString("paid_interest");
	}

	public String getTotalInterest() {
		return getString("total_interest");
	}

	public String getTotalPrincipal() {
		return getString("total_principal");
	}
}
