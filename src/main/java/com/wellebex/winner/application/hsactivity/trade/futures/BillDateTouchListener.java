package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.MotionEvent;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * The date field takes no typing: a touch opens the date dialog for it.
 */
class BillDateTouchListener implements View.OnTouchListener {

	final BillActivity activity;

	BillDateTouchListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.showDialog(TradeAbstractActivity.DIALOG_DATE);
		}
		return true;
	}
}
