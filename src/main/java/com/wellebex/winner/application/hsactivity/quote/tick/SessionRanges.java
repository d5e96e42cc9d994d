package com.wellebex.winner.application.hsactivity.quote.tick;

import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;

import java.util.List;

/** The trading sessions of a tick screen's stock as minute ranges [start, end), in order. */
class SessionRanges {
	final AbstractStockActivity activity;
	final int count;
	final Integer[] starts;
	final Integer[] ends;

	SessionRanges(AbstractStockActivity activity, List<Integer> starts, List<Integer> ends) {
		this.activity = activity;
		this.count = Math.min(starts.size(), ends.size());
		this.starts = starts.toArray(new Integer[0]);
		this.ends = ends.toArray(new Integer[0]);
	}
}
