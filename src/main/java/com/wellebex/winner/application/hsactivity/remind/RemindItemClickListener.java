/*
 * Handles the row menu of the remind list: menuId picks the record in the activity's resultSet,
 * and position picks the action. Position 0 loads that stock into the set-remind tab, and position
 * 1 sends a cancel request for it.
 */
package com.wellebex.winner.application.hsactivity.remind;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.NumberParser;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class RemindItemClickListener implements OnRowActionListener {
	final StockRemindActivity activity;

	RemindItemClickListener(StockRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuClick(TitleListAdapter adapter, MenuItem menuItem, int menuId, int position) {
		// Nothing happens until the first query reply has stored resultSet, and any other position
		// is ignored.
		if (activity.resultSet != null) {
			activity.resultSet.setIndex(menuId);
			if (position == 0) {
				activity.currentStock = new StockInfo(new StockItem(activity.resultSet.getStockCode(), NumberParser.parseInt(activity.resultSet.getMarketType(), 0)));
				activity.currentStock.setName(activity.resultSet.getStockName());
				activity.selectSetRemindTab();
				activity.selectRow(menuId);
				activity.initActivityIds();
			} else if (position == 1) {
				// Marking the request this way lets SaveResultTask show the cancel message once
				// the reply succeeds; the record's current flags and prices are sent back
				// unchanged.
				activity.isNewRemind = true;
				activity.sendRemind(activity.resultSet.getStockCode(), activity.resultSet.getMarketType(), activity.resultSet.getStockName(), "d", // 取消提醒
						activity.resultSet.getUpFlag(), activity.resultSet.getUpPrice(), activity.resultSet.getDownFlag(), activity.resultSet.getDownPrice(), activity.resultSet.getPercentFlag(), activity.resultSet.getRisePercent());
			}
		}
	}

	@Override
	public void onRowOperate(int index) {
	}
}
