package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

/** The overlap button: offers the indexes to lay over the intraday chart. */
class OverlapButtonClickListener implements View.OnClickListener {
	final FenshiMainView view;
	final boolean canOverlap;

	OverlapButtonClickListener(FenshiMainView view, boolean canOverlap) {
		this.view = view;
		this.canOverlap = canOverlap;
	}

	@Override
	public void onClick(View v) {
		view.showOverlapPopup(v, canOverlap);
	}
}
