package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.os.Bundle;

/**
 * 上证LOF基金转托管 (menu 1-21-51-4): the merge form (code, account, price, count) sending its
 * order under the transfer business type.
 */
public class LofFundZTGActivity extends LofFundMergeActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		businessType = "LFT";
		failureMessage = "转托管操作失败!";
	}
}
