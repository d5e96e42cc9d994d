/*
 * Shows function 705 as a detail list. requestData sends the query with money type "0", and
 * parseResponse turns the reply bytes into list rows. functionId, the layout and titleId are set
 * before the base create so that the base sees them.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class FinancAllStocksActivity extends
		TradeAbstractListActivity {

	@Override
	protected void parseResponse(byte[] results, int id) {
		FundListResponse response = new FundListResponse(results);
		response.setFunctionId(id);
		// A reply without a dataset returns without changing the list; one with zero rows clears
		// the list and shows emptyMessage.
		if (response == null || response.getDataset() == null)
			return;
		if (response.getRowCount() <= 0) {
			updateListAdapter((ListAdapter) null);
			showToast(emptyMessage);
			return;
		}
		// The detail builder receives the response positioned at index 1.
		response.setIndex(1);
		updateListAdapter(DetailViewBuilder.buildDetailList(
						getApplicationContext(), response));
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.functionId = 705;
		setContentView(R.layout.winner_detail_activity);
		this.titleId = "1-21-9-2-7";
		super.onWellebexCreate(savedInstanceState);
	}

	@Override
	protected boolean requestData() {
		showProgressDialog();
		FundListResponse t =new FundListResponse(
				112, 705);
		t.setParameter("money_type", "0");
		// Sent through the queryHandler, which routes the reply back to parseResponse with this
		// function id.
		TradeRequests.sendRequest(t, queryHandler,"03");
		return true;
	}
}
