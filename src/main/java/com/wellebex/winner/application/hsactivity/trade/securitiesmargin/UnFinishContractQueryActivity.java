/*
 * Contract query screen for function 28501, with two variants chosen by the launching intent's
 * activity_id. The query_type is sent as it is. When query_type is "1" and config
 * "margin_finish_contract_ishistory" is true, the date row is shown and its two dates go into the
 * request. Otherwise the date row is hidden and no dates are sent.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.sdk.common.business.packet.generic.GenericTradePacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class UnFinishContractQueryActivity extends TradeWithDateActivity {

	/**
	 * Defaults are "0" and rr_wljhy. onWellebexCreate switches them to "1" and rr_yljhy only when
	 * launched with activity_id 1-21-9-5-4.
	 */
	protected String queryType = "0";

	protected int titleRes = R.string.rr_wljhy;

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(titleRes);
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		String activityId = getIntent().getStringExtra("activity_id");
		// A missing or empty activity_id keeps the defaults.
		if (!TextUtils.isEmpty(activityId)) {
			if (activityId.equals("1-21-9-5-4")) {
				queryType = "1"; // 已履约合约标志
				if (queryType.equals("1")) {
					titleRes = R.string.rr_yljhy;
				}
			}
		}
		functionId = 28501;
		super.onWellebexCreate(bundle);
		// This runs after the base create, so this visibility wins over whatever the base leaves
		// on dateRow.
		if(queryType.equals("1") && AppCore.getInstance().getConfigManager().getBoolean("margin_finish_contract_ishistory")){
			dateRow.setVisibility(View.VISIBLE);
		}else{
			dateRow.setVisibility(View.GONE);
		}
	}

	@Override
	protected boolean sendDateQuery() {
		super.showProgressDialog();
		GenericTradePacket base = new GenericTradePacket(112, 28501);
		base.setValue("query_type", queryType);
		// Uses the same condition as the dateRow visibility above, so the date fields reach the
		// request only when the user can see them.
		if("1".equals(queryType) && AppCore.getInstance().getConfigManager().getBoolean("margin_finish_contract_ishistory")){
			base.setValue("begin_date", startDateView.getText().toString());
			base.setValue("end_date", endDateView.getText().toString());
		}
	
		TradeRequests.sendRequestChecked(base, super.resultHandler, true);

		return true;
	}

}
