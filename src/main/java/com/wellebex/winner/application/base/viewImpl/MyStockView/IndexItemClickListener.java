package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;

/**
 * A tap on an index of the my-stocks index popup closes the popup and opens that index.
 */
class IndexItemClickListener implements AdapterView.OnItemClickListener {
	final MyStockView view;

	IndexItemClickListener(MyStockView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (view.indexPopup != null && view.indexPopup.isShowing()) {
			view.indexPopup.dismiss();
		}
		StockInfo index = view.indexQuotes.get(position);
		ActivityNavigator.openStockDetailOrIndex(view.context2, index);
	}
}
