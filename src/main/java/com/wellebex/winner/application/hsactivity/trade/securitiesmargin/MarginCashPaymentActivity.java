/*
 * Queries credit debt with function 728, like the debt query screen, but adds a fixed
 * "en_business_flag" of "31014" to every request. The date range is shown and sent only when
 * "margin_credit_debt_ishistory" is true, and both the create step and queryData read that same
 * flag.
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

public class MarginCashPaymentActivity extends TradeWithDateActivity{

	private void hideDateInput() {
		ViewGroup dateGroup = (ViewGroup) this.findViewById(R.id.date_input);
		dateGroup.setVisibility(View.GONE);
	}
	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.rr_cash_payment);
	}
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		this.functionId =728;
		
		// When the flag is off the date group is hidden, so queryData sends only the business
		// flag.
		if(!AppCore.getInstance().getConfigManager().getBoolean("margin_credit_debt_ishistory")){
			hideDateInput();
		}
	}
	@Override
	protected boolean queryData() {
		showProgressDialog();
		String startDate = this.startDateView.getText().toString();
		String endDate = this.endDateView.getText().toString();
		CreditDebtQuery query = new CreditDebtQuery();
		//是否历史查询
		if(AppCore.getInstance().getConfigManager().getBoolean("margin_credit_debt_ishistory")){
			query.setParameter("begin_date", startDate);
			query.setParameter("end_date", endDate);
		}
		// Added whether or not dates are sent.
		query.setParameter("en_business_flag", "31014");
		TradeRequests.sendCreditRequest(query, queryHandler);
		return true;
	}

}
