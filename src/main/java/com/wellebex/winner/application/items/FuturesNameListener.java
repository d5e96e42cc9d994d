package com.wellebex.winner.application.items;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * An exchange tab of the futures keyboard (Dalian, Zhengzhou, Shanghai, the financial exchange) is marked as the current one.
 */
class FuturesNameListener implements View.OnClickListener {
	final MySoftKeyBoard keyboard;

	FuturesNameListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.futures_name_dl) {
			keyboard.updateFuturesExchangeTab(0);
		} else if (id == R.id.futures_name_zz) {
			keyboard.updateFuturesExchangeTab(1);
		} else if (id == R.id.futures_name_sh) {
			keyboard.updateFuturesExchangeTab(2);
		} else if (id == R.id.futures_name_zj) {
			keyboard.updateFuturesExchangeTab(3);
		}
	}
}
