/*
 * Shows the credit asset summary as a detail list. onWellebexCreate sets function 705, the detail
 * layout and the title before calling the base class. requestData sends a credit asset query with
 * tag "05", and onReceive parses the reply bytes into rows.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class CreditComprehenActivity  extends TradeAbstractListActivity
{

	@Override
	protected void onReceive(byte[] data, int functionId)
	{
		FundListResponse respons = new FundListResponse(data);
		respons.setFunctionId(functionId);
		// A reply without a data set is dropped and the old list stays. Zero rows clears the list
		// and shows emptyTip.
		if ((respons == null) || (respons.getDataSet() == null))
			return;
		if (respons.getRowCount() <= 0)
		{
			updateList((ListAdapter) null);
			showToast(emptyTip);
			return;
		}
		// Index 1 is selected before the detail list is built.
		respons.setIndex(1);
		updateList(DetailViewBuilder.buildDetailList(getApplicationContext(), respons));
	}

	@Override
	public void onWellebexCreate(Bundle arg0)
	{
		functionId = 705;
		setContentView(R.layout.winner_detail_activity);
		pageTitle = "1-21-9-5-17";
		super.onWellebexCreate(arg0);
	}

	@Override
	protected boolean requestData()
	{
		showProgressDialog();
		// The same asset query call as in CreditDebtActivity; only the tag differs, "05" here
		// against "01" there.
		TradeRequests.queryCreditAsset(0, handler, "05");
		return true;
	}

}
