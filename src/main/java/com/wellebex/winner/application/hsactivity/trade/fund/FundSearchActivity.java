/*
 * Sets up the fund search screen and titles it by search type: 1 for history trades, 2 for today's
 * applications, 3 for history applications.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 基金搜索
 * 
 */
public class FundSearchActivity extends TradeAbstractActivity {

	private int searchType = 1;

	@Override
	public CharSequence getCustomeTitle() {
		String title = "历史成交查询";

		switch (searchType) {
		case 1:
			title = "历史成交查询";
			break;
		case 2:
			title = "当日申请查询";
			break;
		case 3:
			title = "历史申请查询";
			break;
		default:
		}
		return title;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_fund_search_activity);
		Intent intent = getIntent();
		// A missing extra falls back to 1, and any value outside 1 to 3 keeps the history-trade
		// title.
		searchType = intent.getIntExtra("fund_search_type_key", 1);
	}
}
