/*
 * Refreshes the lucky-draw screen on the UI thread. It fills the titled list from the packet
 * through the activity's query helper, then sums two amount columns over every row of the
 * activity's request and shows the totals in the two total views. Which columns are summed depends
 * on the configured counter type.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;

/**
 * 更新
 *
 */
class IPOLuckyQueryRefreshTask implements Runnable {
	/** 新股中签查询handler */
	final IPOLuckyQueryDataHandler handler;
	/** 服务器返回结果 */
	final Packet data;
	IPOLuckyQueryRefreshTask(IPOLuckyQueryDataHandler handler, Packet data) {
		this.handler = handler;
		this.data = data;
	}

	@Override
	public void run() {
		/**
		 * 初始化已经配置的列
		 */
		if (handler.activity.queryHelper != null) {
			// Without a query helper the list keeps its old contents and only the totals update.
			// Items and column config are set before the titles and adapter are bound, so both use
			// the same columns.
			handler.activity.listAdapter.setItems(handler.activity.queryHelper.parseResponse(
					data));
			handler.activity.listAdapter.setConfig(handler.activity.queryHelper.getColumns());
			handler.activity.titleListView.bindTitles(handler.activity.listAdapter);
			handler.activity.titleListView.setAdapter(handler.activity.listAdapter);
			handler.activity.listAdapter.notifyDataSetChanged();
		}

		double costSum = 0.0;
		double pay = 0.0;
		for (int i = 0; i < handler.activity.request.getRowCount(); i++) {
			handler.activity.request.moveToRow(i);
			// counter_type 7 reads ipo_lucky_amount and pay_amount; any other value reads
			// lucky_balance and ipo_short_balance. Example: two rows with 1000 and 500 give
			// costSum 1500.0, which String.valueOf turns into "1500.0" before formatAmount. Each
			// value must parse as a double, or Double.valueOf throws NumberFormatException out of
			// run.
			if (AppCore.getInstance().getConfigManager()
					.getInt("counter_type") == 7) {
				String itemCost = handler.activity.request
						.getString("ipo_lucky_amount");
				costSum += Double.valueOf(itemCost);
				pay += Double.valueOf(handler.activity.request
						.getString("pay_amount"));
			} else {
				costSum += Double.valueOf(handler.activity.request
						.getString("lucky_balance"));
				pay += Double.valueOf(handler.activity.request
						.getString("ipo_short_balance"));
			}
		}
		handler.activity.luckyPayView.setText(StringUtils.formatAmount(
				String.valueOf(costSum)));
		handler.activity.luckyFillPayView.setText(StringUtils.formatAmount(
				String.valueOf(pay)));
	}
}
