/*
 * Position and benefit list. After the base setup it queries function 7411 for ofund_type "m"
 * records, ten per request, and passes the replies to the inherited handler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class ProductPositionAndBenefitInfoActivity extends TradeListActivity<SixInfoViewIncome> {
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_list_six_info_activity);
		super.onWellebexCreate(bundle);

		// functionId is set after the base class setup, and loadData is then called directly once.
		functionId = 7411;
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
				7411);
		request.put("ofund_type", "m");
		request.put("request_num", "10");
		// Unlike EarningRate, this uses sendHandlerRequest without a tag.
		TradeRequests.sendHandlerRequest(request, handler, true);
		return true;
	}
}
