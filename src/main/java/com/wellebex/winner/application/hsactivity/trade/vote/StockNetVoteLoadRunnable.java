/*
 * Wraps a call to renderVoteGroups with the given items, so the rendering runs whenever and
 * wherever this runnable is executed.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import java.util.List;

class StockNetVoteLoadRunnable implements Runnable {
	final StockNetVote vote;
	final List items;

	StockNetVoteLoadRunnable(StockNetVote vote, List items) {
		this.vote = vote;
		this.items = items;
	}

	@Override
	public void run() {
		vote.renderVoteGroups(items);
	}
}
