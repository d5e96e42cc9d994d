package com.wellebex.winner.application.hsactivity.quote.fundflow;

import java.util.Comparator;

/** Orders the donut's slices from the largest amount down. */
class SliceComparator implements Comparator<SliceEntry> {
	final CircularView view;

	SliceComparator(CircularView view) {
		this.view = view;
	}

	@Override
	public int compare(SliceEntry a, SliceEntry b) {
		return Double.compare(b.value, a.value);
	}
}
