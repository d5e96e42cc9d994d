/*
 * Takes the user from the transfer detail screen to the matching deal screen. The selected product
 * travels in the intent as otc_product, and its trans type picks the target function ID.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.navigation.TradeNavigator;

class TransferNavDetailClickListener implements View.OnClickListener {
	final OtcTransactionTransferNavDetailActivity activity;

	TransferNavDetailClickListener(
			OtcTransactionTransferNavDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("otc_product", activity.product);
		// OB leads to the deal-sell entry and OS to the deal-buy entry; any other type does
		// nothing. product and its trans type must be non-null.
		if (activity.product.getTransType().equals("OB")) {
			// 成交卖出
			TradeNavigator.navigateWithIntent(activity, "1-21-21-5-9-6",
					intent);
		} else if (activity.product.getTransType().equals("OS")) {
			// 成交买入
			TradeNavigator.navigateWithIntent(activity, "1-21-21-5-9-3",
					intent);
		}
	}
}
