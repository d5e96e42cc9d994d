/*
 * Runs on the UI thread after the calendar data handler stores a response: a response with rows is
 * parsed and purchase is enabled, and the new-stock list view, when present, receives the response
 * even when it has no rows.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

/** 刷新新股列表 */
class IPOCalendarRefreshTask implements Runnable {
	
	/** 新股 data handler */
	final IPOCalendarDataHandler handler;
	
	/** 刷新新股列表 
	 * @param handler 新股 data handler */
	IPOCalendarRefreshTask(IPOCalendarDataHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		if (handler.activity.request.getRowCount() > 0) {
			//调用parse输出
			handler.activity.parseCalendarResponse(handler.activity.request);
			handler.activity.setPurchaseEnabled(true);
		}
		if (handler.activity.newStockListView != null)
			handler.activity.newStockListView.setData(handler.activity.request);
	}
}
