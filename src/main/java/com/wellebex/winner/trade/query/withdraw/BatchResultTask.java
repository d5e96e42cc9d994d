/*
 * Runs each reply posted by WithdrawCallback and splits it by function id: a reply with id 1741 is
 * the batch withdrawal result and is shown as an alert with its "entrust_no" field, and any other
 * reply goes to the page's query-result handling.
 */
package com.wellebex.winner.trade.query.withdraw;

import com.wellebex.sdk.comm.message.event.ResponseEvent;
import com.wellebex.sdk.comm.packet.biz.trade.TradeDataPacket;
import com.wellebex.winner.tools.UiUtils;

final class BatchResultTask implements Runnable {
	final WithdrawCallback callback;
	final ResponseEvent result;

	BatchResultTask(WithdrawCallback callback, ResponseEvent result) {
		this.callback = callback;
		this.result = result;
	}

	public void run() {
		if (this.result.getFunctionId() == 1741) {
			TradeDataPacket batchPacket = new TradeDataPacket(this.result
					.getMessageBody());
			// Pressing OK on this alert reloads the list and unchecks the select-all box through
			// RefreshAfterSuccessListener.
			UiUtils
					.showAlert(callback.page.getContext(), "批量撤单成功,委托编号:"
							+ batchPacket.getField("entrust_no"), new RefreshAfterSuccessListener(
							this));
		} else {
			callback.page.handleQueryResult(this.result);
		}
	}
}
