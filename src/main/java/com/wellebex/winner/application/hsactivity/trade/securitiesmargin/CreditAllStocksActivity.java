/*
 * Lists credit stocks as a detail view built from a function 705 FundListResponse.
 * onWellebexCreate sets the function number, layout and title before calling the base class.
 * requestData sends the money type 0 query through sendTaggedQuery with tag "04", and onReceive
 * parses the reply bytes into rows.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class CreditAllStocksActivity  extends TradeAbstractListActivity
{
 
	@Override
	protected void onReceive(byte[] data, int functionId) {
		FundListResponse respons = new FundListResponse(data);
		respons.setFunctionId(functionId);
		// Without a data set the reply is ignored and the list keeps its old content. With zero
		// rows the list is cleared and emptyTip is shown.
		if ((respons == null) || (respons.getDataSet() == null))
			return;
		if (respons.getRowCount() <= 0)
		{
			updateList((ListAdapter) null);
			showToast(emptyTip);
			return;
		}
		// Index 1 is selected before the detail list is built from the response.
		respons.setIndex(1);
		updateList(DetailViewBuilder.buildDetailList(getApplicationContext(), respons));

	}

	@Override
	public void onWellebexCreate(Bundle arg0)
	{
		functionId = 705;
		setContentView(R.layout.winner_detail_activity);
		pageTitle = "1-21-9-3-7";
		super.onWellebexCreate(arg0);
	}

	@Override
	protected boolean requestData()
	{
		showProgressDialog();
		FundListResponse query = new FundListResponse(112, 705);
		query.setParam("money_type", "0");
		TradeRequests.sendTaggedQuery(query, handler, "04");
		return true;
	}
	
}
