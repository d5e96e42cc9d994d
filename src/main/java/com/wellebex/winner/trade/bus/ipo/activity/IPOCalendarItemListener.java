/*
 * Opens a detail dialog titled 申购详情 for a tapped calendar row, filled from the activity's current
 * request at the clicked position. A new dialog is built on every click, so the position must
 * index the rows that request holds.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import com.wellebex.winner.application.hsactivity.trade.base.items.DetailDialog;
import com.wellebex.winner.application.hsactivity.trade.items.OnItemClickListener;

/**
 * 新股列表 listener
 *
 */
class IPOCalendarItemListener implements OnItemClickListener {
	/** activity */
	final IPOCalendarActivity activity;
	/**
	 * 新股列表 listener
	 * @param activity
	 */
	IPOCalendarItemListener(IPOCalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int position) {
		DetailDialog tradeItem = new DetailDialog(activity);
		tradeItem.setDialogTitle("申购详情");
		tradeItem.setData(activity.request, position);
		tradeItem.show();
	}
}
