/*
 * Runs on the UI thread to give the list view the sorted quote items from the data model.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

class UpdateListRunnable implements Runnable {
	final OptionDataHandler handler;
	
	UpdateListRunnable(OptionDataHandler context) {
		handler=context;
	}

	public void run() {
		handler.activity.listView.setQuoteItems(handler.activity.dataModel.getItems());
	}

}
