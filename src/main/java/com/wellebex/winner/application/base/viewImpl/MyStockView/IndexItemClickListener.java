package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.model.StockInfo;
<<<<<<< HEAD

/** An index picked in the popup grid: it moves first, so the header shows it, and the popup closes. */
=======
import com.wellebex.winner.navigation.ActivityNavigator;

/**
 * A tap on an index of the my-stocks index popup closes the popup and opens that index.
 */
>>>>>>> part9
class IndexItemClickListener implements AdapterView.OnItemClickListener {
	final MyStockView view;

	IndexItemClickListener(MyStockView view) {
		this.view = view;
	}

	@Override
<<<<<<< HEAD
	public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
		StockInfo picked = view.indexQuotes.remove(position);
		view.indexQuotes.add(0, picked);
		view.bindIndexView(picked, (IndexViewHolder) view.indexView.getTag());
		if (view.indexPopup != null) {
			view.indexPopup.dismiss();
		}
=======
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (view.indexPopup != null && view.indexPopup.isShowing()) {
			view.indexPopup.dismiss();
		}
		StockInfo index = view.indexQuotes.get(position);
		ActivityNavigator.openStockDetailOrIndex(view.context2, index);
>>>>>>> part9
	}
}
