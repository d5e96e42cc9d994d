/*
 * Routes title bar clicks by view id to the activity. Back and search go to the home-button
 * handlers, the arrows step through the shared stock list, the title opens its tag popup, and the
 * remind labels select a tab; other ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class TitleClickListener implements View.OnClickListener {

	TitleClickListener(AbstractStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_back_button:
			activity.handleLeftHomeButton();
			break;
		case R.id.search_button:
			activity.handleRightHomeButton();
			break;
		case R.id.left_button:
			activity.gotoPrevStock();
			break;
		case R.id.right_button:
			activity.gotoNextStock();
			break;
		case R.id.title:
			activity.showTitlePopup();
			break;
		case R.id.set_remind:
			activity.selectSetRemindTab();
			break;
		case R.id.query_remin:
			activity.selectQueryRemindTab();
			break;
		default:
			break;
		}

	}

	final AbstractStockActivity activity;

}
