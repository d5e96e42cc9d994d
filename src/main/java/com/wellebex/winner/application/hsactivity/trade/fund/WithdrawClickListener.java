package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * A row's cancel button on the after-hours cancel list: the row (its position is the view's tag)
 * is selected and the cancel is asked to be confirmed (dialog 3).
 */
class WithdrawClickListener implements View.OnClickListener {
	final FundPanHouWithdrawActivity activity;

	WithdrawClickListener(FundPanHouWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		activity.tradeDataset.setIndex(position);
		String entrustNo = activity.tradeDataset.getString("entrust_no");
		String message = "是否撤单?";
		if (entrustNo != null && entrustNo.trim().length() > 0) {
			message = message + " 委托号：" + entrustNo;
		}
		activity.showMessage(message);
	}
}
