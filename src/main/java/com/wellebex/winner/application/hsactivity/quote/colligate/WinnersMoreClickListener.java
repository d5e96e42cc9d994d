package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Intent;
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
		// The full list is the registry's 1-6-8 (个股龙虎榜), opened with the stock.
		Intent intent = new Intent(view.getContext(), WinnersListActivity.class);
		intent.putExtra("stock_key", view.stock);
		ActivityNavigator.navigateWithIntent(view.getContext(), "1-6-8", intent);
	}
}
