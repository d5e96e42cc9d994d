package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Hears a tapped row of a trade list, by position.
 */
public interface OnItemClickListener {
	void onItemClick(int position);
}
