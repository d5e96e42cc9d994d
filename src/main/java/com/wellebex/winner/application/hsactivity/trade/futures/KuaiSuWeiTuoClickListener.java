package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * Quick order: a quote row or a price/direction button opens the order screen; the button's
 * direction (buy or sell) goes with it.
 */
class KuaiSuWeiTuoClickListener implements View.OnClickListener {

	final FuturesKuaiSuWeiTuoActivity activity;

	KuaiSuWeiTuoClickListener(FuturesKuaiSuWeiTuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FuturesPuTongWeiTuoActivity.class);
		int id = v.getId();
		if (id == R.id.buyprice_buy_btn || id == R.id.sellprice_buy_btn) {
			intent.putExtra("entrust_bs", "1");
		} else if (id == R.id.buyprice_sell_btn || id == R.id.sellprice_sell_btn) {
			intent.putExtra("entrust_bs", "2");
		}
		activity.startActivity(intent);
	}
}
