/*
 * Click listener that opens the owning LoanAheadReturnActivity's date dialog and always passes it
 * the shared TradeDateConstants.date value.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;

class LoanAheadReturnDateListener implements View.OnClickListener {
	final LoanAheadReturnActivity activity;

	LoanAheadReturnDateListener(LoanAheadReturnActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        activity.showDateDialog(TradeDateConstants.date);
	}
}
