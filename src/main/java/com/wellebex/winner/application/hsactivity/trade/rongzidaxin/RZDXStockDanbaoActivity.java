package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

/**
 * 补充担保品 / 补充质押 (menus 1-21-33-2, 1-21-34-2): more of a stock pledged to a running loan,
 * on the pledge form with entrust type "2".
 */
public class RZDXStockDanbaoActivity extends RZDXStockZhiyaActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return "补充质押";
	}

	@Override
	protected String getEntrustType() {
		return "2";
	}

	@Override
	protected String buildConfirmText() {
		return "补充质押\n股票代码:" + stockModel.getCode() + "\n股票名称:" + nameText.getText().toString()
				+ "\n质押数量:" + zhiyaNumberText.getText().toString();
	}
}
