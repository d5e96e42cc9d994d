package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.winners.WinnersListActivity;
import com.wellebex.winner.navigation.ActivityNavigator;

/** "More" on the winners page: opens the full list, handing the data already fetched on. */
class WinnersMoreClickListener implements View.OnClickListener {
	final ColligateStockInfoView view;

	WinnersMoreClickListener(ColligateStockInfoView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.winnersData == null) {
			return;
		}
		AppCore.getInstance().getHolder().setData(view.winnersData);
		ActivityNavigator.openStockActivity(view.getContext(), WinnersListActivity.class, view.stock);
	}
}
