package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

/** The base data / winners / related blocks buttons: each selects its page. */
class TabClickListener implements View.OnClickListener {
	final ColligateStockInfoView view;

	TabClickListener(ColligateStockInfoView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.selectTab(v);
	}
}
