/*
 * Lists rates for function id 7781. onWellebexCreate sets funcId and the layout before the base
 * create call, then keeps queryType at "1" unless a "type" extra is given. query sends a
 * RateQueryRequest that sets query kind "1" when queryType is "1" or "2", and leaves it unset for
 * any other value.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;

import com.wellebex.sdk.core.packet.biz.trade.financing.RateQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class RZDXNewRateQueryActivity extends TradeAbstractListActivity {
	String queryType;

	public RZDXNewRateQueryActivity() {
		super();
		this.queryType = "1";
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		this.funcId = 7781;
		this.setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(bundle);
		String type = this.getIntent().getStringExtra("type");
		if(type != null) {
			this.queryType = type;
		}
		this.fromActivity = this.getIntent().getStringExtra("fromActivity");
	}

	@Override
	protected boolean query() {
		this.showProgressDialog();
		RateQueryRequest request = new RateQueryRequest();
		if(this.queryType.equals("1")) {
			request.setQueryKind("1");
		}
		else {
			if(this.queryType.equals("2")) {
				request.setQueryKind("1");
			}
		}

		// The request is sent whether or not a query kind was set.
		TradeRequests.sendRequest(request, this.queryHandler, true);
		return true;
	}
}
