/*
 * Queries credit quota with function 724 on a date-based base screen, but hides its date row.
 * queryWithDate therefore sends a FundListResponse that carries no date parameters, and the title
 * comes from titleResId through getCustomeTitle.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class CredirEDuQuery extends TradeWithDateActivity {
	/**
	 * Read on each getCustomeTitle call, so changing this field changes the title resource that is
	 * shown.
	 */
	protected int titleResId = R.string.rr_crediteduquery;

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(titleResId);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
    	functionId = 724;
		super.onWellebexCreate(savedInstanceState);
		// Looked up only after super.onWellebexCreate. This class never calls setContentView
		// itself.
		dateRow = (LinearLayout)findViewById(R.id.date_input);
		dateRow.setVisibility(View.GONE);
	}
	@Override
	protected boolean queryWithDate() {
		showProgressDialog();
		// Only the two constructor numbers go out; no date range is added, which matches the
		// hidden date row.
		FundListResponse listQuery = new FundListResponse(112, 724);
		TradeRequests.sendRequest(listQuery, handler,true);
		return true;
	}
}
