/*
 * Wraps a parsed IPO payment or abandon reply; its four getters read balance and amount columns of
 * the current row as unparsed text.
 */
package com.wellebex.sdk.comm.biz.packet.trade.ipo;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * IPO lucky payment / abandon reply (356).
 */
public class LuckyAbandonPacket extends TradePacket {
	public static final int FUNCTION_ID = 356;

	public LuckyAbandonPacket(byte[] body) {
		super(body);
	}

	public String getOccurBalance() {
		return getString("occur_balance");
	}

	public String getAbandonAmount() {
		return getString("abandon_amount");
	}

	public String getLuckyAmount() {
		return getString("lucky_amount");
	}

	public String getLuckyBalance() {
		return getString("lucky_balance");
	}
}
