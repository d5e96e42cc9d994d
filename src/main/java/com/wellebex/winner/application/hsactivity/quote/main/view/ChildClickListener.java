package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;

/** A stock row of the quote list tapped: opens its detail screen. */
class ChildClickListener implements ExpandableListView.OnChildClickListener {
	final MainQuoteExpandList list;

	ChildClickListener(MainQuoteExpandList list) {
		this.list = list;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Object child = parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
		if (child instanceof StockInfo) {
			ActivityNavigator.openStockDetail(list.getContext(), (StockInfo) child);
			return true;
		}
		return false;
	}
}
