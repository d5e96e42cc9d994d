package com.wellebex.winner.application.hsactivity.trade.base.helper;

import android.content.Context;

/**
 * A sell helper that refreshes its page once its orders are in: onRefresh gets how many orders
 * the last submit took.
 */
public abstract class PageRefreshHelper extends SellHelper {

	public PageRefreshHelper(Context context) {
		super(context);
	}

	@Override
	protected void onEntrustDone(int count) {
		onRefresh(count);
	}

	protected abstract void onRefresh(int nPageCount);
}
