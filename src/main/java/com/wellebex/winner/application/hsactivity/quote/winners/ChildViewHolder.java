/*
 * Caches the text views of one detail item: the net summary fields plus five buy rows and five
 * sell rows. All ten row holders are created in the constructor, so the adapter can assign their
 * views by index.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

import android.widget.TextView;

class ChildViewHolder {
	final WinnersListActivity activity;

	TextView netBalanceView;
	TextView netRateView;
	TextView typeView;
	TextView nameView;
	BuySaleViewHolder[] buyRows = new BuySaleViewHolder[5];
	BuySaleViewHolder[] saleRows = new BuySaleViewHolder[5];

	public ChildViewHolder(WinnersListActivity activity) {
		this.activity = activity;
		for (int i = 0; i < 5; i++) {
			buyRows[i] = new BuySaleViewHolder(this);
		}
		for (int i = 0; i < 5; i++) {
			saleRows[i] = new BuySaleViewHolder(this);
		}
	}

}
