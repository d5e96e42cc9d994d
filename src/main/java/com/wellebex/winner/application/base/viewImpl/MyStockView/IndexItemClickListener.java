package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.model.StockInfo;

/** An index picked in the popup grid: it moves first, so the header shows it, and the popup closes. */
class IndexItemClickListener implements AdapterView.OnItemClickListener {
	final MyStockView view;

	IndexItemClickListener(MyStockView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
		StockInfo picked = view.indexQuotes.remove(position);
		view.indexQuotes.add(0, picked);
		view.bindIndexView(picked, (IndexViewHolder) view.indexView.getTag());
		if (view.indexPopup != null) {
			view.indexPopup.dismiss();
		}
	}
}
