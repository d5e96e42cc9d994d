/*
 * List screen that sets the six-column layout, lets the base class set itself up, and then queries
 * function 7413 for ofund_type "m" records, ten per request.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class EarningRate extends TradeListActivity<SixInfoViewIncome> {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_list_six_info_activity);
		super.onWellebexCreate(bundle);

		// functionId is assigned after the base class setup, and loadData is then called once
		// directly.
		functionId = 7413;
		loadData();
	}

	/**
	 * 查询
	 */
	@Override
	protected boolean loadData() {
		showProgressDialog();
		FundListResponse request = new FundListResponse(
				103,
				7413);
		request.put("ofund_type", "m");
		request.put("request_num", "10");
		// Sent with the tag "01", and replies go to the inherited handler.
		TradeRequests.sendTaggedRequest(request, handler, true,"01");
		return true;
	}
}
