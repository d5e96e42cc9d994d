/*
 * Row action listener for the today calendar list. Operating a row starts IPOStockDetailActivity
 * with that row's item from the list's data array and an is_purcahse extra; menu clicks are
 * ignored.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Intent;

import com.wellebex.winner.trade.bus.ipo.activity.IPOStockDetailActivity;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class TodayCalendarItemClickListener implements OnRowActionListener {
	final TodayCalendarListView calendarListView;

	TodayCalendarItemClickListener(final TodayCalendarListView calendarListView) {
		this.calendarListView = calendarListView;
	}

	@Override
	public void onMenuClick(final TitleListAdapter adapter,
			final MenuItem menuItem, final int position, final int arg) {
	}

	@Override
	public void onRowOperate(final int index) {
		final Intent intent = new Intent(calendarListView.getContext(),
				IPOStockDetailActivity.class);
		// The key is spelled is_purcahse and the value is the String "true", not a boolean, so a
		// reader must use this exact key and a String getter.
		intent.putExtra("is_purcahse", "true");
		try {
			// The item lookup is inside the try, so a bad index or a failed activity start is only
			// printed and the user stays on the list.
			intent.putExtra("detail", calendarListView.dataArray.getItem(index));
			calendarListView.getContext().startActivity(intent);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
