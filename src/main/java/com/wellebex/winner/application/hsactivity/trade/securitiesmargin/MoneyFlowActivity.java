/*
 * Date-range query screen with function id 412. It sends the two dates the user entered and relies
 * on TradeWithDateActivity for the date views and the result handling.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.business.packet.generic.GenericTradePacket;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class MoneyFlowActivity extends TradeWithDateActivity {
	
    @Override
    public void onWellebexCreate(Bundle bundle)
    {
        setContentView(R.layout.trade_stocklist_activity);
        // activityId is set before the base create, while functionId is set after it, so 412
        // replaces whatever value the base leaves there.
        activityId = "1-21-9-5-16";
        super.onWellebexCreate(bundle);
        functionId = 412;
    }

    @Override
    protected boolean sendDateQuery() {
    	
    	// The date fields' text is sent exactly as shown, with no format check here.
    	String startDate = startDateView.getText().toString();
    	String endDate = endDateView.getText().toString();
    	GenericTradePacket base = new GenericTradePacket(112, 412);
    	base.setValue("start_date", startDate);
    	base.setValue("end_date", endDate);
        TradeRequests.sendRequestChecked(base, resultHandler, true);
        // Unlike the other queries in this package, this one returns false and does not show a
        // progress dialog.
        return false;
    }

}
