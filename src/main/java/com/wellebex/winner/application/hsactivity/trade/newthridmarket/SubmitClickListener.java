/*
 * Confirmation button handler that sends a prepared EntrustRequest once. It closes the dialog,
 * shows the progress dialog and sends the request through the activity's networkHandler.
 * EntrustHandler then closes the progress dialog when the reply arrives.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.sdk.common.biz.base.margin.EntrustRequest;
import com.wellebex.winner.network.TradeRequests;

class SubmitClickListener implements DialogInterface.OnClickListener {
	final NewthridmarketEntrustBaseActivity activity;
	final EntrustRequest request;
	/**
	 * Once set, this flag makes further clicks on the same listener do nothing, so a double tap
	 * sends one request.
	 */
	private boolean submitted;

	SubmitClickListener(NewthridmarketEntrustBaseActivity activity,
			EntrustRequest request) {
		super();
		this.activity = activity;
		this.request = request;
		this.submitted = false;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		if (!submitted) {
			submitted = true;
			arg0.dismiss();
			activity.showProgressDialog();

			TradeRequests.sendRequestNoCheck(request,
					activity.networkHandler);
		}
	}

}
