package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

/**
 * 还款解质 / 购回交易 (menus 1-21-33-3, 1-21-34-3): the loan repaid and the pledge released, on the
 * pledge form with entrust type "3".
 */
public class RZDXStockBackActivity extends RZDXStockZhiyaActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return "还款解质";
	}

	@Override
	protected String getEntrustType() {
		return "3";
	}

	@Override
	protected String buildConfirmText() {
		return "还款解质\n股票代码:" + stockModel.getCode() + "\n股票名称:" + nameText.getText().toString()
				+ "\n还款金额:" + numberEdit.getText().toString() + "\n解质数量:" + zhiyaNumberText.getText().toString();
	}
}
