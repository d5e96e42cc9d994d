package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * The futures menu: each item's id is its title string (DetailViewBuilder.createMenuItem), and
 * opens the screen of that title.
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
			activity.showToast("该功能暂未开通");
			return;
		}
		activity.startActivity(new Intent(activity, target));
	}
}
