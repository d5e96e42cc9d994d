/*
 * Builds and shows an alert with the risk assessment result text and one OK button when run, using
 * RiskSettingHelper's activity as context; it can therefore be posted to that activity's thread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

/**
 * 风险等级设置 - 对话框显示线程
 */
class RiskResultDialogRunnable implements Runnable {

	private final RiskSettingHelper helper;
	private final String message;

	/**
	 * @param helper 风险等级设置辅助类
	 * @param message 风险测评结果内容
	 */
	RiskResultDialogRunnable(RiskSettingHelper helper, String message) {
		this.helper = helper;
		this.message = message;
	}

	@Override
	public void run() {
		AlertDialog alertDialog = new AlertDialog.Builder(helper.activity)
				.setTitle("风险测评结果")
				.setMessage(message)
				.setPositiveButton("确定", new RiskResultDialogClickListener(this))
				.create();
		alertDialog.show();
	}
}
