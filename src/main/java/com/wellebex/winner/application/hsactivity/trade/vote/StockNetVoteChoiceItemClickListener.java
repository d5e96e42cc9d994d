/*
 * A click on any radio in an item clears both the extra group and the group's header radio group,
 * so no header answer stays shown once one item is set on its own.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

class StockNetVoteChoiceItemClickListener implements View.OnClickListener {

	final StockNetVoteChoiceItem parent;

	StockNetVoteChoiceItemClickListener(StockNetVoteChoiceItem parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.extraGroup.clearCheck();
		parent.group.parentRadioGroup.clearCheck();
	}
}
