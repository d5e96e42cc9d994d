/*
 * Paged list screen that sends a StockQueryRequest carrying the base class's paging parameters
 * each time requestData runs. functionId 741 is set before base setup and menuCode after it.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.business.packet.margin.StockQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class SpecialStockQueryActivity extends TradePagingListActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.functionId = 741;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		menuCode = "1-21-22-3-4";

	}

	@Override
	protected boolean requestData() {
		showProgressDialog();
		StockQueryRequest entrust = new StockQueryRequest();
		// Paging values have to be added before sending, so each request asks for the page the
		// base class currently tracks.
		this.addPagingParams(entrust);
		TradeRequests.sendRequestChecked(entrust, queryHandler, true);
		return true;
	}

}
