package com.wellebex.winner.application.hsactivity.quote.colligate;

/** Installs the news item adapter built from a reply, on the UI thread, and fits the list to it. */
class InfoAdapterTask implements Runnable {
	final ColligateStockInformationView view;

	InfoAdapterTask(ColligateStockInformationView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.setAdapter(view.infoAdapter);
		view.resizeToContent();
	}
}
