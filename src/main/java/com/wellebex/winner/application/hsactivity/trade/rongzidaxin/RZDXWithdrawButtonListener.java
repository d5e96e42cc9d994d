package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;

/**
 * A row's cancel button: the row (its index is the tag) is kept in count, and the warning dialog
 * asks to confirm the cancel.
 */
class RZDXWithdrawButtonListener implements View.OnClickListener {

	final RZDXNewWithdrawActivity activity;

	RZDXWithdrawButtonListener(RZDXNewWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!(v.getTag() instanceof Integer) || activity.dataSet == null) {
			return;
		}
		activity.count = (Integer) v.getTag();
		activity.dataSet.setIndex(activity.count);
		String entrustNo = activity.dataSet.getString("entrust_no");
		activity.showMessage(entrustNo != null && entrustNo.trim().length() > 0 ? "是否撤单? 委托号：" + entrustNo : "是否撤单?");
	}
}
