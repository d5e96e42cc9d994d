package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

/**
 * A row's cancel button: the row (its position is the view's tag) is kept and the cancel is asked
 * to be confirmed.
 */
class CancelOperateClickListener implements View.OnClickListener {
	final NewthridmarketWeiTuoCheDanActivity activity;

	CancelOperateClickListener(NewthridmarketWeiTuoCheDanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedPosition = (Integer) v.getTag();
		activity.tradeDataset.setIndex(activity.selectedPosition);
		String entrustNo = activity.tradeDataset.getString("entrust_no");
		activity.showMessage(entrustNo == null || entrustNo.trim().length() == 0 ? "是否撤单?" : "是否撤单? 委托号：" + entrustNo);
	}
}
