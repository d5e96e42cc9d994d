/*
 * Fills the code spinner with the values of stockCodeMap, in the map's iteration order, and
 * enables it. When the map is null or empty, it makes the spinner unclickable instead.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.widget.ArrayAdapter;

class StockNetVoteSpinnerFillTask implements Runnable {
	final StockNetVote vote;

	StockNetVoteSpinnerFillTask(StockNetVote stockNetVote) {
		this.vote = stockNetVote;
	}

	@Override
	public void run() {
		if (vote.stockCodeMap != null && vote.stockCodeMap.size() > 0) {
			// An array sized to the map turns the values into the adapter's fixed list of entries.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(vote,
					android.R.layout.simple_spinner_item, vote.stockCodeMap
					.values().toArray(new String[vote.stockCodeMap.size()]));
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			vote.codeSpinner.setAdapter(adapter);
			vote.codeSpinner.setEnabled(true);

		} else {
			vote.codeSpinner.setClickable(false);
		}
	}
}
