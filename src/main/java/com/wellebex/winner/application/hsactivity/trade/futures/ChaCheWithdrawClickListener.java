package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;

/**
 * A row's cancel button: the row (its index is the tag) becomes the selected order, and the
 * warning dialog asks to confirm; its positive button sends the cancel.
 */
class ChaCheWithdrawClickListener implements View.OnClickListener {

	final FuturesChaCheWeiTuo activity;

	ChaCheWithdrawClickListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (!(tag instanceof Integer) || activity.dataset == null) {
			return;
		}
		activity.selectedIndex = (Integer) tag;
		activity.dataset.setIndex(activity.selectedIndex);
		String message = "合约代码：" + nonNull(activity.dataset.getInfoByKey("contract_code"))
				+ "\n委托价格：" + nonNull(activity.dataset.getInfoByKey("entrust_price"))
				+ "\n委托数量：" + nonNull(activity.dataset.getInfoByKey("entrust_amount"))
				+ "\n确定撤销该委托吗？";
		activity.showMessage(message);
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}
}
