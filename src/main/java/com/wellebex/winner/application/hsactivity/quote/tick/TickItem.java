package com.wellebex.winner.application.hsactivity.quote.tick;

/** One trade of the tick list: its time (HH:mm), price and volume. */
class TickItem {
	String time;
	float price;
	long volume;

	TickItem(String time, float price, long volume) {
		this.time = time;
		this.price = price;
		this.volume = volume;
	}
}
