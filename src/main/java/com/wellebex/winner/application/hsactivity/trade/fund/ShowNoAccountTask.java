package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

/**
 * The opening's reply (7418): the client is told the account is opened at that company.
 */
class ShowNoAccountTask implements Runnable {
	final FundMoreAccountActivity activity;

	ShowNoAccountTask(FundMoreAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dismissProgressDialog();
		activity.dialog = new AlertDialog.Builder(activity).setTitle("开户")
				.setMessage("开户申请已提交！").setPositiveButton("确定", null).show();
	}
}
