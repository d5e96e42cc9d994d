package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Intent;
import android.view.View;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.model.StockInfo;

/**
 * A position's close button: opens the order screen on that contract with the position's
 * available amount filled in, to close it there.
 */
class ChiCangClickListener implements View.OnClickListener {

	final FuturesChiCangActivity activity;

	ChiCangClickListener(FuturesChiCangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (!(tag instanceof Integer) || activity.dataset == null) {
			return;
		}
		activity.dataset.setIndex((Integer) tag);
		String code = activity.dataset.getInfoByKey("contract_code");
		StockInfo stock = new StockInfo();
		stock.setStockItem(new StockItem(code, CodeTextWatcher.FUTURES_MARKET, activity.dataset.getInfoByKey("contract_name")));
		Intent intent = new Intent(activity, FuturesPuTongWeiTuoActivity.class);
		intent.putExtra("stock_key", stock);
		intent.putExtra("amount", activity.dataset.getInfoByKey("enable_amount"));
		activity.startActivity(intent);
	}
}
