/*
 * Closes the detail list activity when the title bar's back button is clicked; clicks from any
 * other view id do nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class BackClickListener implements View.OnClickListener {
	final StockOptionDetailListActivity activity;
	
	BackClickListener(StockOptionDetailListActivity ctx){
		activity=ctx;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_back_button:
			activity.finish();
			break;
		}
	}
}
