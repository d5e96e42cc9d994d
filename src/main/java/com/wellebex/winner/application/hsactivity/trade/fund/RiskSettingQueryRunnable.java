/*
 * Calls queryRiskLevel on RiskSettingHelper's activity when run, so the query can be scheduled
 * wherever a Runnable is accepted.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * 风险等级设置 - 查询线程
 */
class RiskSettingQueryRunnable implements Runnable {

	private final RiskSettingHelper helper;

	/**
	 * @param helper 风险等级设置辅助类
	 */
	RiskSettingQueryRunnable(RiskSettingHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		helper.activity.queryRiskLevel();
	}
}
