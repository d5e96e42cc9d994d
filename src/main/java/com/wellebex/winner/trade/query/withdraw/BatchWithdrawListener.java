/*
 * Positive button of the batch withdrawal confirm dialog: it builds a trade packet with function
 * id 1741, puts the checked rows encoded by buildCheckedParams into the "commbatchentrustinfo"
 * field, and sends it with the page's netCallback, whose reply reaches BatchResultTask.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.biz.trade.TradeDataPacket;
import com.wellebex.winner.network.RequestSender;

final class BatchWithdrawListener implements DialogInterface.OnClickListener {
	final CheckAllClickListener listener;

	BatchWithdrawListener(CheckAllClickListener listener) {
		this.listener = listener;
	}

	public void onClick(DialogInterface dialog, int which) {
		TradeDataPacket batchRequest = new TradeDataPacket(103, 1741);
		batchRequest.setField("commbatchentrustinfo", listener.page.buildCheckedParams(listener.page.checkStates));
		RequestSender.sendTradeRequest(batchRequest, listener.page.netCallback);
	}
}
