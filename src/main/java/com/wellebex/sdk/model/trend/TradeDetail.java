package com.wellebex.sdk.model.trend;

import com.wellebex.quote.protocol.packet.reply.snapshot.trade.TradeRecord;

/**
 * One trade of a stock's trade details: time (HHmm), price and volume.
 */
public class TradeDetail extends TradeRecord {
	public TradeDetail(int time, float price, long volume) {
		super(time, price, volume);
	}
}
