package com.wellebex.winner.application.hsactivity.quote.fundflow;

/** One bar of the net inflow histogram: its caption and its amount (in 10,000 yuan). */
class HistogramBar {
	final String label;
	final float value;

	HistogramBar(String label, float value) {
		this.label = label;
		this.value = value;
	}
}
