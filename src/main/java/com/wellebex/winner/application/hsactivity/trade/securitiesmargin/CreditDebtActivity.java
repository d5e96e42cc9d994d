/*
 * Shows the debt figures as a detail list built from a function 705 reply. onWellebexCreate sets
 * the function number, layout and title before calling the base class. requestData sends a credit
 * asset query tagged "01", and onReceive parses the returned bytes into rows.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/*
 *负债计算
 */
public class CreditDebtActivity extends TradeAbstractListActivity{

	

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		functionId = 705;
		setContentView(R.layout.winner_detail_activity);
		pageTitle = "1-21-9-5-6";
		super.onWellebexCreate(savedInstanceState);
		
	}
	@Override
	protected boolean requestData() {
		// Unlike the sibling detail screens, no progress dialog is shown before this request is
		// sent.
		TradeRequests.queryCreditAsset(0, handler, "01");
		return true;
	}
	@Override
	protected void onReceive(byte[] data, int functionId)
	{
		FundListResponse respons = new FundListResponse(data);
		respons.setFunctionId(functionId);
		// A reply with no data set is ignored and the list is left unchanged. Zero rows clears the
		// list and shows emptyTip.
		if ((respons == null) || (respons.getDataSet() == null))
			return;
		if (respons.getRowCount() <= 0)
		{
			updateList((ListAdapter) null);
			showToast(emptyTip);
			return;
		}
		// The cursor is set to index 1 before buildDetailList reads the response.
		respons.setIndex(1);
		updateList(DetailViewBuilder.buildDetailList(getApplicationContext(), respons));
	}
}
