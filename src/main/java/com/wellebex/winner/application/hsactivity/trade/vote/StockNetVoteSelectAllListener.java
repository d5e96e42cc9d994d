/*
 * Applies one answer to the whole screen. Tapping all_r1, all_r2 or all_r3 calls selectAgree,
 * selectOppose or selectAbstain on every choice group of the activity; any other view id does
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class StockNetVoteSelectAllListener implements View.OnClickListener {
	final StockNetVote vote;

	StockNetVoteSelectAllListener(StockNetVote vote) {
		this.vote = vote;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.all_r1) {
			for (StockNetVoteChoiceGroup choiceGroup : vote.choiceGroups) {
				choiceGroup.selectAgree();
			}
		} else if (v.getId() == R.id.all_r2) {
			for (StockNetVoteChoiceGroup choiceGroup : vote.choiceGroups) {
				choiceGroup.selectOppose();
			}
		} else if (v.getId() == R.id.all_r3) {
			for (StockNetVoteChoiceGroup choiceGroup : vote.choiceGroups) {
				choiceGroup.selectAbstain();
			}
		}
	}
}
