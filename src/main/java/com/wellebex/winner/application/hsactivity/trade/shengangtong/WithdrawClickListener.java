package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.view.View;

/**
 * A row's cancel button: the row (its index is the tag) is kept as the pending order, and the
 * warning dialog asks to confirm.
 */
class WithdrawClickListener implements View.OnClickListener {

	final SHWithdrawActivity activity;

	WithdrawClickListener(SHWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!(v.getTag() instanceof Integer) || activity.dataSet == null) {
			return;
		}
		activity.pendingOrderIndex = (Integer) v.getTag();
		activity.dataSet.setIndex(activity.pendingOrderIndex);
		String entrustNo = activity.dataSet.getString("entrust_no");
		activity.showMessage("证券代码：" + nonNull(activity.dataSet.getString("stock_code")) + "\n委托号："
				+ nonNull(entrustNo) + "\n是否撤单?");
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}
}
