package com.wellebex.sdk.comm.packet.base.query;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * The rows a query found, read by column name.
 */
public class QueryResultPacket extends TradePacket {
	public QueryResultPacket(byte[] body) {
		super(body);
	}
}
