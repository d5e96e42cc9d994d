package com.wellebex.sdk.packet.biz.trade.margin;

import com.wellebex.sdk.packet.biz.trade.query.transfer.SecuAccountListPacket;

/**
 * Guaranty query packet (margin trading): a reply read by row, function 728 of system 112.
 */
public class GuarantyQueryPacket extends SecuAccountListPacket {
	public GuarantyQueryPacket(byte[] body) {
		super(body);
		setFunctionId(728);
	}
}
