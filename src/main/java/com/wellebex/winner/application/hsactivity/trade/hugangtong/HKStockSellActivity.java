package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHStockSellActivity;

/** 沪港通卖出 (menu 1-21-39-2): the connect sell of the "G" holdings. */
public class HKStockSellActivity extends SHStockSellActivity {

	public HKStockSellActivity() {
		exchangeType = "G";
	}
}
