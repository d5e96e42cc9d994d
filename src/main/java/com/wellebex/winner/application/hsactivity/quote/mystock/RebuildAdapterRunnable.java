package com.wellebex.winner.application.hsactivity.quote.mystock;

/** Attaches the edit list's rebuilt adapter on the UI thread. */
class RebuildAdapterRunnable implements Runnable {
	final EditMyStockActivity activity;

	RebuildAdapterRunnable(EditMyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.editList.setAdapter(activity.adapter);
		activity.editList.postInvalidate();
	}
}
