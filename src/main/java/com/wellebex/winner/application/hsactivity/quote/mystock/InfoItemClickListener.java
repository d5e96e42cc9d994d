package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;
import android.widget.AdapterView;

/** A news row tapped: the detail dialog opens on that row, able to page through the others. */
class InfoItemClickListener implements AdapterView.OnItemClickListener {
	final MyStockInformationView view;

	InfoItemClickListener(MyStockInformationView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
		if (view.titles == null || position >= view.visibleCount) {
			return;
		}
		view.pageIndex = position;
		view.showInfoDialog(view.sources, view.values, view.dates, view.visibleCount, position, view.titles, view.ids);
	}
}
