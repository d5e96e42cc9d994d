/*
 * Wraps a parsed withdraw reply and adds no getters, so callers read it through TradePacket's own
 * methods.
 */
package com.wellebex.sdk.comm.api.packet.trade.srp;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Pledge financing withdraw reply (28760).
 */
public class WithdrawResultPacket extends TradePacket {
	public static final int FUNCTION_ID = 28760;

	public WithdrawResultPacket(byte[] body) {
		super(body);
	}
}
