package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHStockBuyActivity;

/** 沪港通买入 (menu 1-21-39-1): the connect buy, whole lots. */
public class HKStockBuyActivity extends SHStockBuyActivity {

	public HKStockBuyActivity() {
		exchangeType = "G";
	}
}
