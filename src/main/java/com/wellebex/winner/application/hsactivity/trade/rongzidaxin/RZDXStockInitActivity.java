package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

/**
 * 快易融 初始交易(借钱) (menu 1-21-34-1): the first pledge and loan, as 新易融's 质押借款.
 */
public class RZDXStockInitActivity extends RZDXStockZhiyaActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return "初始交易";
	}
}
