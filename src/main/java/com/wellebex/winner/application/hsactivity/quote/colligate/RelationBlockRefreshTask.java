package com.wellebex.winner.application.hsactivity.quote.colligate;

/** Redraws the related blocks grid after the cache was filled. */
class RelationBlockRefreshTask implements Runnable {
	final ColligateStockInfoView view;

	RelationBlockRefreshTask(ColligateStockInfoView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.relationBlockAdapter.notifyDataSetChanged();
	}
}
