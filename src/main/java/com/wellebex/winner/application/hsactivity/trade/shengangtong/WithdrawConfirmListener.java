package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

import com.wellebex.sdk.common.business.packet.trade.hk.HKWithdrawRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;

/**
 * The cancel confirmed: the pending order goes as a connect withdraw (the row's exchange, its entrust
 * number); the screen reads the 7765 reply as the result and reloads the list.
 */
class WithdrawConfirmListener implements DialogInterface.OnClickListener {

	final SHWithdrawActivity activity;

	WithdrawConfirmListener(SHWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (activity.dataSet == null || activity.pendingOrderIndex < 0
				|| activity.pendingOrderIndex >= activity.dataSet.getRowCount()) {
			return;
		}
		activity.dataSet.setIndex(activity.pendingOrderIndex);
		HKWithdrawRequest request = new HKWithdrawRequest();
		request.setExchangeType(activity.dataSet.getString("exchange_type"));
		request.setEntrustNo(activity.dataSet.getString("entrust_no"));
		// As the connect withdraw helpers: the account goes along only on counter type 7.
		if (AppCore.getInstance().getConfigManager().getInt("counter_type") == 7) {
			request.putString("stock_account", activity.dataSet.getString("stock_account"));
		}
		activity.requestFunctionId = 7765;
		activity.showProgressDialog();
		TradeRequests.sendRequestNoCheck(request, activity.handler);
	}
}
