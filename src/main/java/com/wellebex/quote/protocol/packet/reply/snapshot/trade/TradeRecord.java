package com.wellebex.quote.protocol.packet.reply.snapshot.trade;

/**
 * One point of a trend or one trade: its time (HHmm), price and volume (-1: none).
 */
public class TradeRecord {
	private final int time;
	private final float price;
	private final long volume;

	public TradeRecord(int time, float price, long volume) {
		this.time = time;
		this.price = price;
		this.volume = volume;
	}

	public int getTime() {
		return time;
	}

	public float getPrice() {
		return price;
	}

	public long getVolume() {
		return volume;
	}
}
