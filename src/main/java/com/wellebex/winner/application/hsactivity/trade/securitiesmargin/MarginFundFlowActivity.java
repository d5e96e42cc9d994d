/*
 * Lists fund flow with function 412 for the date range the user picks. emptyMessage and functionId
 * are set before the base create so that the base sees them.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;

public class MarginFundFlowActivity extends TradeWithDateActivity{

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.emptyMessage = "\u6ca1\u6709\u6d41\u6c34\u8bb0\u5f55\uff01";
		this.functionId = 412;
		super.onWellebexCreate(savedInstanceState);
	}

	@Override
	protected boolean queryData() {
		this.showProgressDialog();
		String startDate = this.startDateView.getText().toString();
		String endDate = this.endDateView.getText().toString();
		// The function id passed here is the 412 set at create time.
		FundListResponse t =new FundListResponse(
				112, this.functionId);
		
		// start_date 开始日期
		// end_date 结束日期
		
		t.setParameter("start_date", startDate);
		t.setParameter("end_date", endDate);
		// Unlike the credit queries in this package, this request goes through sendJbRequest.
		TradeRequests.sendJbRequest(t, queryHandler);
		return true;
	}

}
