package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;

/**
 * A tap on an index of the home strip opens that index's quote.
 */
class IndexClickListener implements View.OnClickListener {
	final IndexComponent component;

	IndexClickListener(IndexComponent component) {
		this.component = component;
	}

	@Override
	public void onClick(View v) {
		int position = component.rowViews == null ? -1 : component.rowViews.indexOf(v);
		if (position < 0 || component.allItems == null || position >= component.allItems.size()) {
			return;
		}
		StockInfo stock = new StockInfo();
		stock.setCodeInfo(component.allItems.get(position));
		if (position < component.rowModels.size()) {
			// The row's name, which the quote reply keeps under lastPrice (the strip's index_name).
			stock.setName(component.rowModels.get(position).lastPrice);
		}
		ActivityNavigator.openStockDetailOrIndex(component.activity, stock);
	}
}
