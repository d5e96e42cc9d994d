/*
 * Cancels the row that RZDXWithdrawButtonListener stored in activity.count. funcId is set before
 * sending, and the reply comes to the same queryHandler that the list query uses.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.api.packet.trade.srp.WithdrawResultPacket;
import com.wellebex.sdk.net.app.packet.trade.TradeQuery;
import com.wellebex.winner.network.TradeRequests;

/**
 * The cancel confirmed: the order of the kept row goes as a pledge financing cancel (28760);
 * the screen then reads the reply as the cancel's result.
 */
class RZDXWithdrawConfirmListener implements DialogInterface.OnClickListener {

	final RZDXNewWithdrawActivity activity;

	RZDXWithdrawConfirmListener(RZDXNewWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog closes first, even when no request follows.
		dialog.dismiss();
		// count is checked again because the list may have changed since the tap; an out-of-range
		// row sends nothing.
		if (activity.dataSet == null || activity.count < 0 || activity.count >= activity.dataSet.getRowCount()) {
			return;
		}
		// Re-selecting the row makes entrust_no, exchange_type and stock_account come from the
		// kept row, wherever the cursor has moved since.
		activity.dataSet.setIndex(activity.count);
		TradeQuery request = new TradeQuery(103, WithdrawResultPacket.FUNCTION_ID);
		request.putParam("entrust_no", activity.dataSet.getString("entrust_no"));
		request.putParam("exchange_type", activity.dataSet.getString("exchange_type"));
		request.putParam("stock_account", activity.dataSet.getString("stock_account"));
		request.putParam("srp_kind", "1");
		// Set before the request goes out, so funcId already names the cancel when the reply
		// arrives at the shared queryHandler.
		activity.funcId = WithdrawResultPacket.FUNCTION_ID;
		activity.showProgressDialog();
		TradeRequests.sendTradeRequest(request, activity.queryHandler, false);
	}
}
