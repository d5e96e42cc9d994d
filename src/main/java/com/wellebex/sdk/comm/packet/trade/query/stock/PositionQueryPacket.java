package com.wellebex.sdk.comm.packet.trade.query.stock;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Holdings reply of the account page (405); one row per position with its market value.
 */
public class PositionQueryPacket extends TradePacket {
	public static final int FUNCTION_ID = 405;

	public PositionQueryPacket(byte[] body) {
		super(body);
	}

	private double totalMarketValue;

	/** Sums the market value of every row; the current row is kept. */
	public void computeTotals() {
		int keep = getIndex();
		double sum = 0;
		for (int r = 0; r < getRowCount(); r++) {
			setIndex(r);
			sum += getDouble("market_value");
		}
		setIndex(keep);
		totalMarketValue = sum;
	}

	/** The total of the last {@link #computeTotals()}. */
	public String getTotalMarketValue() {
		return String.valueOf(totalMarketValue);
	}
}
