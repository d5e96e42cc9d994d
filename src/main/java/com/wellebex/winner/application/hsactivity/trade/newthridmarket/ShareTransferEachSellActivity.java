/*
 * Sell side of the share transfer screen; it reuses the buy screen and switches entrustMode to ES.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

/**
 * 三板 交易--成份划转
 */
public class ShareTransferEachSellActivity extends ShareTransferEachBuyActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		entrustMode = EntrustMode.ES;
		// initViews runs a second time so its setup sees ES, not the EB the parent set.
		initViews();
	}

}
