/*
 * Button handler for the risk result dialog. Its body is empty, so a click only closes the dialog
 * through the platform's default button behaviour.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * 风险等级设置 - 结果对话框点击事件
 */
class RiskResultDialogClickListener implements DialogInterface.OnClickListener {

	private final RiskResultDialogRunnable runnable;

	/**
	 * @param riskResultDialogRunnable 显示结果对话框的线程
	 */
	RiskResultDialogClickListener(RiskResultDialogRunnable riskResultDialogRunnable) {
		this.runnable = riskResultDialogRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
