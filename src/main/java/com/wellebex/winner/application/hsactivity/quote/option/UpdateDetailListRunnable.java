/*
 * Runs on the UI thread to give the list view the expiry dates parsed from a 5017 reply.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import java.util.ArrayList;

class UpdateDetailListRunnable implements Runnable {
	final OptionDataHandler handler;
	final ArrayList items; 
	UpdateDetailListRunnable(OptionDataHandler context,ArrayList list) {
		handler=context;
		items=list;
	}

	public void run() {
		handler.activity.listView.setExpiryDates(items);
	}

}
