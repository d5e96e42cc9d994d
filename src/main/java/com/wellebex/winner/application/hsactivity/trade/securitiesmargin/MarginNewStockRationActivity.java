/*
 * Reuses the margin buy screen for new stock subscription. setBuyLayout swaps in its own layout
 * and query function 107 and turns on new-stock mode. requestData sends the subscription query.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class MarginNewStockRationActivity extends
		MarginStockBuyActivity {

	@Override
	protected void setBuyLayout() {
		setContentView(R.layout.trade_stock_buynewstock_activity);
		queryFunctionId = 107;
		newStockMode = true;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "\u65b0\u80a1\u7533\u8d2d";
	}

	@Override
	protected void requestData() {
		FundListResponse t = new FundListResponse(
				112, 107);
		  t.setParameter("position_str", "");
		  String collect_date = AppCore.getInstance().getConfigManager().getConfig("quote_init_date");
		  String  newStock= AppCore.getInstance().getConfigManager().getConfig("counter_type");
		  // With counter_type "2" the collect date goes out empty; any other value sends the
		  // "quote_init_date" config value.
		  if(newStock.equals("2")){
			  t.setParameter("collect_date","");
		  } else {
			  t.setParameter("collect_date", collect_date);
		  }
		  
		TradeRequests.sendRequestChecked(t, entrustHandler, true);
	}
}
