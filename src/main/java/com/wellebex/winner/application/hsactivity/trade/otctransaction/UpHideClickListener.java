package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

/**
 * The "收起" text of the OTC home hides the sub menu.
 */
class UpHideClickListener implements View.OnClickListener {
	final OtcHomeActivity activity;

	UpHideClickListener(OtcHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.subMenuLayout.setVisibility(View.GONE);
	}
}
