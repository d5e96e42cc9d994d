package com.wellebex.winner.application.hsactivity.quote.fundflow;

/** One slice of the donut chart: its amount, its colour and its caption. */
class SliceEntry {
	final double value;
	final int color;
	final String label;

	SliceEntry(double value, int color, String label) {
		this.value = value;
		this.color = color;
		this.label = label;
	}
}
