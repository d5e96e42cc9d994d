package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.model.trade.hk.HKTradeInfoPacket;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.network.TradeRequests;

/**
 * 沪港通资金查询 (menu 1-21-39-8): the connect's money, the trade information (7761, info type "2") that
 * the connect's buy page asks for the money it may spend, shown as a detail list, as the futures
 * money screen shows its own.
 */
public class HKFundsQueryActivity extends TradeAbstractListActivity {

	@Override
	protected void onDataLoaded(FundListResponse result) {
		result.setSortType(0);
		updateList(DetailViewBuilder.buildDetailList(getApplicationContext(), result));
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.winner_detail_activity);
		functionId = HKTradeInfoPacket.FUNCTION_ID;
		emptyTip = "你没有资金信息！";
		pageId = "1-21-39-8";
		requestData();
	}

	@Override
	protected boolean requestData() {
		showProgressDialog();
		HKTradeInfoPacket request = new HKTradeInfoPacket();
		request.setInfoType("2");
		TradeRequests.sendRequestChecked(request, listHandler, true);
		return true;
	}
}
