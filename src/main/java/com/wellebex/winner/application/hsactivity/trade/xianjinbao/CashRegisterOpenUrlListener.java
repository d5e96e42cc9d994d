/*
 * Opens an in-app page for a tapped link: the view's tag supplies the URL and its text the page
 * title, both passed as extras to activity "1-90".
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.navigation.TradeNavigator;

class CashRegisterOpenUrlListener implements View.OnClickListener {
	final CashRegisterActivity activity;


	CashRegisterOpenUrlListener(CashRegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		// The clicked view must be a TextView whose tag is a String, or the casts here and below
		// throw.
		intent.putExtra("key_url", (String) v.getTag());
		intent.putExtra("activity_title_key", ((TextView) v)
				.getText());
		TradeNavigator.openActivity(v.getContext(), "1-90", intent);
	}
}
