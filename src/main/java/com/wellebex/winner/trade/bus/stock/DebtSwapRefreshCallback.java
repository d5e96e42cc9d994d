/*
 * Refresh callback for the debt swap page that clears the page's current stock by calling
 * clearStock(true).
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.listener.RefreshListener;

class DebtSwapRefreshCallback implements RefreshListener {

	final DebtSwapPage page;
	
	DebtSwapRefreshCallback(DebtSwapPage page) {
		this.page = page;
	}
	
	@Override
	public void onRefresh() {
		page.clearStock(true);		
	}

}
