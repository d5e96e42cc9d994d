package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;

/** A related block tapped: opens that block's stock list. */
class RelationBlockItemClickListener implements AdapterView.OnItemClickListener {
	final ColligateStockInfoView view;

	RelationBlockItemClickListener(ColligateStockInfoView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		RelationBlockData data = view.relationBlockAdapter.getItem(position);
		if (data == null) {
			return;
		}
		StockInfo block = new StockInfo(data.codeInfo);
		block.setStockName(data.name);
		ActivityNavigator.openStockBlock(view.getContext(), block);
	}
}
