/*
 * Queries credit debt with function 728, under the rr_fzbdls title. The config flag
 * "margin_credit_debt_ishistory" controls two things: whether the date range is shown, and whether
 * it is sent. Both checks read the same flag, so the screen and the request always agree.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.common.packet.trade.margin.CreditDebtQuery;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class FuZBDLSCXActivity extends TradeWithDateActivity{

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.rr_fzbdls);
		
	}
	/**
	 * Hides the whole date input group, the start and the end date together.
	 */
	private void hideDateInput() {
		ViewGroup dateGroup = (ViewGroup) this.findViewById(R.id.date_input);
		dateGroup.setVisibility(View.GONE);
	}
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		this.functionId =728;
		
		// Without history support the date fields are hidden at create time and never sent.
		if(!AppCore.getInstance().getConfigManager().getBoolean("margin_credit_debt_ishistory")){
			//不支持历史查询，隐藏日期输入
			hideDateInput();
		}
	}
	@Override
	protected boolean queryData() {
		showProgressDialog();
		// Both dates are read even when the flag is off; they are then simply not sent.
		String startDate = this.startDateView.getText().toString();
		String endDate = this.endDateView.getText().toString();
		CreditDebtQuery query = new CreditDebtQuery();
		//是否历史查询
		if(AppCore.getInstance().getConfigManager().getBoolean("margin_credit_debt_ishistory")){
			query.setParameter("begin_date", startDate);
			query.setParameter("end_date", endDate);
		}
		TradeRequests.sendCreditRequest(query, queryHandler);
		return true;
	}

}
