package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;

/**
 * A row of the quote list tapped: a block (a row naming a block code, field 114) opens the block
 * page (1-10) on that row of its ranking, its stocks; a stock opens its detail screen.
 */
class ChildClickListener implements ExpandableListView.OnChildClickListener {
	final MainQuoteExpandList list;

	ChildClickListener(MainQuoteExpandList list) {
		this.list = list;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		if (parent.getExpandableListAdapter() instanceof GroupAdapter) {
			ResultSet rs = ((GroupAdapter) parent.getExpandableListAdapter()).result(groupPosition);
			rs.moveTo(childPosition);
			String block = rs.getFieldString((byte) 114);
			if (block != null && block.length() > 0) {
				MainQuoteExpandList.currentResult = rs;
				Bundle bundle = new Bundle();
				bundle.putInt("index", childPosition);
				ViewNavigator.getInstance().showView("1-10", bundle);
				return true;
			}
		}
		Object child = parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
		if (child instanceof StockInfo) {
			ActivityNavigator.openStockDetail(list.getContext(), (StockInfo) child);
			return true;
		}
		return false;
	}
}
