/*
 * Shows the subscribe-all button only on tab 0 and sets it to GONE on any other tab, so it then
 * takes no space.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.view.View;

import com.wellebex.winner.application.widget.OnTabChangeListener;

/** 新股 选项卡切换 */
class IPOCalendarTabListener implements OnTabChangeListener {
	/** 新股日历 activity */
	final IPOCalendarActivity activity;

	/** 新股 选项卡切换 
	 * @param activity 新股日历 activity */
	IPOCalendarTabListener(IPOCalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(int type) {
		if (type == 0){
			activity.purchaseAllButton.setVisibility(View.VISIBLE);
		}else{
			activity.purchaseAllButton.setVisibility(View.GONE);
		}
	}
}
