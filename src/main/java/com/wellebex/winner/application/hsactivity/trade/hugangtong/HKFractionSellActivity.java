/*
 * Odd-lot sell screen that reuses the shengangtong odd-lot sell with its exchange type set to "G".
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.winner.application.hsactivity.trade.shengangtong.SHFractionSellActivity;

/** 沪港通零股卖出 (menu 1-21-39-21): the odd-lot sell (odd_flag "1"). */
public class HKFractionSellActivity extends SHFractionSellActivity {

	public HKFractionSellActivity() {
		exchangeType = "G";
	}
}
