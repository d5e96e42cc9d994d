/*
 * Handles a click on a fund row: it reads the row position stored as the view's Integer tag, moves
 * the shared dataset cursor to that row and then opens the contract dialog, which works from that
 * row.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

class FundSelectClickListener implements View.OnClickListener {
	
	final FundEtcContractSignActivity activity;
	
	FundSelectClickListener(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pendingPosition = (Integer) v.getTag();
		activity.tradeDataset.setIndex(activity.pendingPosition);
		activity.showContractDialog();
	}
	
}
