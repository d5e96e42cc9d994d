package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * The client's risk tolerance level (1-21-4-27-2): the level, its name and how long it holds
 * (function 7424), shown field by field.
 */
public class STAdequacyQuery extends TradeAbstractListActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		emptyTip = "没有风险等级信息！";
		super.onWellebexCreate(savedInstanceState);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "查询风险承受能力等级";
	}

	@Override
	protected boolean sendQuery() {
		showProgressDialog();
		TradeRequests.sendTradeRequest(new TradePacket(103, 7424), resultHandler, false);
		return true;
	}
}
