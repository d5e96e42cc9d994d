/*
 * Network handler shared by the page's requests. Every response is posted as a BatchResultTask,
 * which separates batch withdrawal replies from query replies. An error for function id 1741 also
 * shows an alert whose OK button reloads the list, and every error is then passed to the base
 * handler. Network errors are ignored.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.os.Message;

import com.wellebex.sdk.comm.message.event.ResponseEvent;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.UiUtils;

class WithdrawCallback extends ResponseHandler {
	final TradeWithdrawPage page;

	WithdrawCallback(TradeWithdrawPage page) {
		this.page = page;
	}

	@Override
	public void handleResponse(Message msg) {

		final ResponseEvent result = (ResponseEvent) msg.obj;
		// 批量撤单要专门处理
		post(new BatchResultTask(this, result));

	}

	;

	@Override
	public void onNetError() {
	}

	public void handleError(final ResponseEvent result) {
		if (result.getFunctionId() == 1741) {
			UiUtils.showAlert(page.getContext(),
					result.getErrorInfo(), new DismissRefreshListener(this));
		}

		super.handleError(result);
	};
}
