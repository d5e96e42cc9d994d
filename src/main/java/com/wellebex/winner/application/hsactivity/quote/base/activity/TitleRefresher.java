/*
 * Rewrites the title bar from the activity's current stock, and refreshTitle runs it on the UI
 * thread. With a stock set, the formatted name goes in the title text and buildStockTitle's
 * bracketed code line in the child text. The arrows show only when the shared stock list holds
 * more than one stock.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StockTypeUtils;
import com.wellebex.winner.navigation.StringUtils;

import java.util.List;

class TitleRefresher implements Runnable {
	TitleRefresher(AbstractStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		List<StockInfo> list = AppCore.getInstance().getHolder().getStockList();

		// Without a current stock both branches are skipped, so the title text and arrows keep
		// their previous state.
		if (null != list && list.size() > 1 && activity.currentStock != null) {
			activity.leftButton.setVisibility(View.VISIBLE);
			activity.rightButton.setVisibility(View.VISIBLE);
			activity.titleChild.setVisibility(View.VISIBLE);
			activity.titleText.setText(StringUtils
					.formatStockName(activity.currentStock.getStockName()));
			String title = activity.buildStockTitle();
			activity.titleChild.setText(title);
		} else if (activity.currentStock != null) {
			activity.leftButton.setVisibility(View.GONE);
			activity.rightButton.setVisibility(View.GONE);
			activity.titleChild.setVisibility(View.VISIBLE);
			activity.titleText.setText(StringUtils
					.formatStockName(activity.currentStock.getStockName()));
			String title = activity.buildStockTitle();
			activity.titleChild.setText(title);
		}

		// Called even when currentStock is null, so showStockTags receives whatever the activity
		// holds.
		StockTypeUtils.showStockTags(activity.currentStock, activity.titleViewA, activity.titleViewB,
				activity.titleViewC, true);
	}

	final AbstractStockActivity activity;


}
