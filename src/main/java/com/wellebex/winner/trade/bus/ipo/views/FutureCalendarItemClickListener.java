/*
 * Opens a detail screen for a tapped row. The row view's tag holds its index, which picks the item
 * out of the owning list view's data array, and the item goes to the navigator under the key
 * "detail".
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.navigation.TradeNavigator;

class FutureCalendarItemClickListener implements View.OnClickListener {
	final FutureCalendarListView listView;

	FutureCalendarItemClickListener(final FutureCalendarListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(final View view) {
		// The view's tag must be an Integer row index. This cast runs before the try block, so a
		// tag of another type throws here instead of being printed.
		final Integer index = (Integer) view.getTag();
		final Intent intent = new Intent();
		try {
			// If the lookup or the navigation throws, the stack trace is printed and the click has
			// no other effect.
			intent.putExtra("detail", listView.dataArray.getItem(index.intValue()));
			TradeNavigator.navigateWithIntent(listView.getContext(),
					"1-94-1", intent);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
