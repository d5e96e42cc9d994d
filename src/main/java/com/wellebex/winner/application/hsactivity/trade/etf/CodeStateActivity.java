/*
 * Shows a paged list of ETF code states: creation sets the list layout and function id 6304, and
 * each load shows a progress dialog and sends a CodeStateRequest through the shared handler.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.trade.etf.CodeStateRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * etf 代码查询
 */

public class CodeStateActivity extends TradePagingListActivity {

	@Override
	public void onWellebexCreate(Bundle b) {
		this.setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(b);
		this.functionId = 6304;
	}


	@Override
	protected boolean loadData() {
		showProgressDialog();
		CodeStateRequest request = new CodeStateRequest();
		// The paging parameters go into the request before it is sent, so each load asks for the
		// current page.
		addPagingParams(request);
		TradeRequests.sendRequestChecked(request, handler, true);
		return true;
	}


}
