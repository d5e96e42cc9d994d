/*
 * Shows a short success toast on RiskSettingHelper's activity when run; as a Runnable, it can be
 * posted to that activity's thread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.Toast;

/**
 * 风险等级设置 -气泡线程
 */
class RiskLevelToastRunnable implements Runnable {

	private final RiskSettingHelper helper;

	/**
	 * @param riskSettingHelper 风险等级设置辅助类
	 */
	RiskLevelToastRunnable(RiskSettingHelper riskSettingHelper) {
		this.helper = riskSettingHelper;
	}

	@Override
	public void run() {
		Toast.makeText(helper.activity, "风险等级设置成功！", Toast.LENGTH_SHORT).show();
	}
}
