package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items;

import android.content.Context;

/**
 * A row of the repurchases that may be bought back early: immediately, by appointment, cancel
 * the appointment, or through the early repurchase form.
 */
public class BjhgTiQianGouHuiViewItem extends BjhgOperationRow {

	public BjhgTiQianGouHuiViewItem(Context context) {
		super(context, new String[] { "立即购回", "预约购回", "取消预约", "提前购回" });
	}
}
