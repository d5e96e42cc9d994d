/*
 * On click, clears the group's header radio group; the check listener ignores the unchecked events
 * this fires, so item answers stay as they are.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

class StockNetVoteChoiceGroupClearListener implements View.OnClickListener {
	final StockNetVoteChoiceGroup group;

	StockNetVoteChoiceGroupClearListener(StockNetVoteChoiceGroup group) {
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		group.parentRadioGroup.clearCheck();
	}
}
