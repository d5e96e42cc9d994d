package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * The account opening form's OK button: the opening is checked and sent.
 */
class OpenAccountClickListener implements View.OnClickListener {
	final FundOpenAccountActivity activity;

	OpenAccountClickListener(FundOpenAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitAccount();
	}
}
