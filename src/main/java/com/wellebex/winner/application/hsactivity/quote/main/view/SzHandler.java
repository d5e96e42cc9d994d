package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.quote.snapshot.ResultSet;

/** The HkSzMainView's list replies: each goes under the title of the list its request asked for. */
class SzHandler extends HkShHandler {
	final HkSzMainView szView;

	SzHandler(HkSzMainView view) {
		super(null);
		this.szView = view;
	}

	@Override
	void show(String title, ResultSet result) {
		szView.results.put(title, result);
		szView.refreshList();
	}

	/** The first request is the HK list, the second the Shenzhen connect list. */
	@Override
	String titleOf(int requestId) {
		if (requestId == szView.requestId1) {
			return HkSzMainView.hkStockConnect;
		}
		return requestId == szView.requestId2 ? HkSzMainView.szStockConnect : null;
	}
}
