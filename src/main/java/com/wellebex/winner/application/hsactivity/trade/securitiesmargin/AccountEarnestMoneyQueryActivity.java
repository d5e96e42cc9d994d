/*
 * Shows a margin fund query as a detail list. onWellebexCreate sets function number 705, the
 * detail layout and the page title, then hands off to the base class. requestData sends a tagged
 * FundListResponse query for money type 0, and onReceive turns the reply bytes back into rows for
 * the list.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class AccountEarnestMoneyQueryActivity extends TradeAbstractListActivity
{

	@Override
	protected void onReceive(byte[] data, int functionId)
	{
		FundListResponse respons = new FundListResponse(data);
		respons.setFunctionId(functionId);
		// A reply with no data set is dropped and the list keeps what it showed before. A reply
		// with zero rows clears the list and shows emptyTip.
		if ((respons == null) || (respons.getDataSet() == null))
			return;
		if (respons.getRowCount() <= 0)
		{
			updateList((ListAdapter) null);
			showToast(emptyTip);
			return;
		}
		// The row cursor moves to index 1 before buildDetailList reads the response.
		respons.setIndex(1);
		updateList(DetailViewBuilder.buildDetailList(getApplicationContext(), respons));

	}

	@Override
	public void onWellebexCreate(Bundle arg0)
	{
		functionId = 705;
		setContentView(R.layout.winner_detail_activity);
		pageTitle = "1-21-9-5-7";
		super.onWellebexCreate(arg0);
	}

	@Override
	protected boolean requestData()
	{
		showProgressDialog();
		FundListResponse query = new FundListResponse(112, 705);
		query.setParam("money_type", Integer.toString(0));
		TradeRequests.sendTaggedRequest(query, handler, true, "02");
		return true;
	}
}
