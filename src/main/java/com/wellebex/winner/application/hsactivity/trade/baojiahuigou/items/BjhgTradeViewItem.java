package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.content.Context;

/**
 * A row of the day's repurchase orders: continue, change continue, cancel continue (or stop the
 * appointment) and cancel the order.
 */
public class BjhgTradeViewItem extends BjhgOperationRow {

	public BjhgTradeViewItem(Context context) {
		super(context, new String[] { "续约", "变更续约", "取消续约", "撤单" });
	}
}
