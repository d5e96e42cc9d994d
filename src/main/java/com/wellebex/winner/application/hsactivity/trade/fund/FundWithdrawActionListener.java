package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;

/**
 * A row's cancel button: the row (its position is the view's tag) is selected and the cancel is
 * asked to be confirmed (dialog 3).
 */
class FundWithdrawActionListener implements View.OnClickListener {
	final TradeAbstractListActivity activity;

	FundWithdrawActionListener(TradeAbstractListActivity activity) {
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
