package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.TradeNavigator;

/**
 * The futures menu: each item's id is its title string (DetailViewBuilder.createMenuItem), and
 * opens the screen of that title; the bank items open the bank transfer entries.
 */
class TradeItemClickListener implements View.OnClickListener {

	final FuturesTradeActivity activity;

	TradeItemClickListener(FuturesTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Class<?> target = null;
		int id = v.getId();
		if (id == R.string.ftt_putongweituo) {
			target = FuturesPuTongWeiTuoActivity.class;
		} else if (id == R.string.ftt_chacheweituo) {
			target = FuturesChaCheWeiTuo.class;
		} else if (id == R.string.ftt_dangriweituo) {
			target = FuturesWeiTuoActivity.class;
		} else if (id == R.string.ftt_dangrichengjiao) {
			target = FuturesChengJiaoActivity.class;
		} else if (id == R.string.ftt_chaxunzijin) {
			target = FuturesZiJinActivity.class;
		} else if (id == R.string.ftt_chaxunchicang) {
			target = FuturesChiCangActivity.class;
		} else if (id == R.string.ftt_lishiweituo) {
			target = FuturesLiShiWeiTuoActivity.class;
		} else if (id == R.string.ftt_lishichengjiao) {
			target = FuturesLiShiChengjiaoActivity.class;
		}
		if (target == null) {
			// The bank transfer items (TradeType 2) open the bank-futures transfer screens.
			String bankEntry = id == R.string.fft_banktofutures ? "1-21-6-1"
					: id == R.string.fft_futurestobank ? "1-21-6-2" : id == R.string.fft_bankbalance ? "1-21-6-4" : null;
			if (bankEntry != null) {
				TradeNavigator.navigate(activity, bankEntry);
			} else {
				activity.showToast("该功能暂未开通");
			}
			return;
		}
		activity.startActivity(new Intent(activity, target));
	}
}
