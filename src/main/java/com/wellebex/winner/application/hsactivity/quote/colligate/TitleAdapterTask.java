package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.base.list.TitleListAdapter;

/** Installs the news title adapter built from a reply, on the UI thread, and fits the list to it. */
class TitleAdapterTask implements Runnable {
	final ColligateStockInformationView view;
	final TitleListAdapter adapter;

	TitleAdapterTask(ColligateStockInformationView view, TitleListAdapter adapter) {
		this.view = view;
		this.adapter = adapter;
	}

	@Override
	public void run() {
		view.setAdapter(adapter);
		view.resizeToContent();
	}
}
