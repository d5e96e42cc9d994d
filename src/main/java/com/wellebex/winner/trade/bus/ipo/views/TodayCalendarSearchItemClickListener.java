/*
 * Row action listener for search results in the today calendar. Operating a row opens
 * IPOStockDetailActivity with the record at that index from the search view's records list; menu
 * clicks are ignored.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Intent;

import com.wellebex.winner.trade.bus.ipo.activity.IPOStockDetailActivity;
import com.wellebex.winner.trade.bus.ipo.model.IpoRecord;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class TodayCalendarSearchItemClickListener implements OnRowActionListener {
	final TodayCalendarSearchListView searchListView;

	TodayCalendarSearchItemClickListener(final TodayCalendarSearchListView listView) {
		this.searchListView = listView;
	}

	@Override
	public void onMenuClick(final TitleListAdapter adapter,
			final MenuItem menuItem, final int position, final int arg) {
	}

	@Override
	public void onRowOperate(final int index) {
		final Intent intent = new Intent(searchListView.getContext(),
				IPOStockDetailActivity.class);
		// Unlike the plain calendar listener, the record goes under the key "datas" rather than
		// "detail", so the detail activity gets a different extra on this path.
		intent.putExtra("is_purcahse", "true");
		// This list lookup runs before the try block, so the catch covers only the activity start.
		intent.putExtra("datas", searchListView.records.get(index));
		try {
			searchListView.getContext().startActivity(intent);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
