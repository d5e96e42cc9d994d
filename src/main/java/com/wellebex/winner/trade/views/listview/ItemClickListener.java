/*
 * Shared click listener for row bodies and menu buttons, telling them apart by view id.
 */
package com.wellebex.winner.trade.views.listview;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class ItemClickListener implements View.OnClickListener {
	final TitleListAdapter adapter;

	ItemClickListener(TitleListAdapter a) {
		adapter = a;
	}

	@Override
	public void onClick(View v) {
		int tag = (int) (v.getTag());

		// A row body's tag is its position; rows with menu items toggle their menu strip, others
		// go to onRowOperate.
		if (v.getId() == R.id.title_list_items) {
			TradeItem item = adapter.items.get(tag);

			if (item.getMenuItems() != null) {
				adapter.toggleChecked(tag);
			} else if (adapter.itemListener != null) {
				adapter.itemListener.onRowOperate(tag);
			}
		} else {
			// Menu button tags are row*10+column, so tag 32 is row 3, column 2; this decoding
			// holds only while a row has at most ten menu items.
			int row = tag / 10;
			int column = tag % 10;

			TradeItem item = adapter.items.get(row);
			if (adapter.itemListener != null) {
				adapter.itemListener.onMenuClick(adapter,
						item.getMenuItems().get(column), row, column);
			}
		}
	}
}
