package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.trade.views.listview.TitleListItem;

/**
 * TitleListItem with a data value that CalendarListAdapter uses to group rows under a title.
 */
public class CalendarItem extends TitleListItem {
	private Object data;

	public Object getData() {
		return data;
	}
}
