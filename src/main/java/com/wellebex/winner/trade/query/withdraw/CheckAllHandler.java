/*
 * Handler given to the list adapter in refresh. On message 1001 it replaces the page's checkStates
 * with the map stored under "check_all" and then posts CheckAllUpdater to sync the select-all box.
 * Other message codes are ignored.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

class CheckAllHandler extends Handler {
	final TradeWithdrawPage page;

	CheckAllHandler( TradeWithdrawPage page) {
		this.page = page;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 1001) {
			Bundle bundle = msg.getData();
			page.checkStates = ((HashMap) bundle.getSerializable("check_all"));
			
			post(new CheckAllUpdater(this));

			super.handleMessage(msg);
		}
	}
}
