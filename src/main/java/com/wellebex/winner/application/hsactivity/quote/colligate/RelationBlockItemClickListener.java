/*
 * Rebuilds a StockInfo from the tapped cell's RelationBlockData so the next page receives the
 * block's code and name under "stock_key".
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;

/** A related block tapped: opens that block's detail (1-10-1), its stocks. */
class RelationBlockItemClickListener implements AdapterView.OnItemClickListener {
	final ColligateStockInfoView view;

	RelationBlockItemClickListener(ColligateStockInfoView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		RelationBlockData data = view.relationBlockAdapter.getItem(position);
		// A position with no cached entry does nothing.
		if (data == null) {
			return;
		}
		StockInfo block = new StockInfo(data.codeInfo);
		// The name is set separately because the StockInfo is built from the code alone.
		block.setStockName(data.name);
		Intent intent = new Intent();
		intent.putExtra("stock_key", block);
		ActivityNavigator.navigateWithIntent(view.getContext(), "1-10-1", intent);
	}
}
