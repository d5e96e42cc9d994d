/*
 * Shows credit limits from a function 28325 FundListResponse using its own layout.
 * onWellebexCreate sets function number, layout and title, runs the base class and then calls
 * requestData itself. onReceive keeps the parsed reply in the inherited resultPacket field and
 * builds the detail list from it.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class CreditLimitActivity  extends TradeAbstractListActivity
{
	
	@Override
	protected void onReceive(byte[] data, int functionId)
	{
		// Stored in the inherited resultPacket field rather than in a local, unlike the sibling
		// screens.
		resultPacket = new FundListResponse(data);
		resultPacket.setFunctionId(functionId);
		// There is no data set check here, and zero rows only shows emptyTip. The list is not
		// cleared, so earlier rows stay on screen.
		if ((resultPacket == null) || (resultPacket.getRowCount() <= 0))
		{
			showToast(emptyTip);
			return;
		}
		// The cursor starts at index 0 here, where the sibling detail screens use 1.
		resultPacket.setIndex(0);
		updateList(DetailViewBuilder.buildDetailList(getApplicationContext(), resultPacket));
	}

	@Override
	public void onWellebexCreate(Bundle arg0)
	{
		functionId = 28325;
		setContentView(R.layout.margin_credit_linit__activity);
		pageTitle = "1-21-9-5-8";
		super.onWellebexCreate(arg0);
		// requestData is called directly right after super.onWellebexCreate returns.
		requestData();
	}

	@Override
	protected boolean requestData()
	{
		showProgressDialog();
		FundListResponse response = new FundListResponse(112, 28325);
		// This request uses the key money_type_key, not money_type as the other screens do.
		response.setParam("money_type_key", "0");
		TradeRequests.sendRequest(response, handler, true);
		return true;
	}


}
