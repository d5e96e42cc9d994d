/*
 * Queries historical convention entrusts for a date range: onWellebexCreate sets function id 9090
 * and the list layout, and queryHistory shows a progress dialog and sends a
 * ConventionHisEntrustQuery built from the two date fields.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionHisEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class ConventionHisEntrustActivity extends TradeWithDateActivity {
    @Override
    public void onWellebexCreate(Bundle state) {
        // Set before super.onWellebexCreate so the base class runs with this function id and
        // layout.
        functionId = 9090;
        setContentView(R.layout.trade_stocklist_activity);
        super.onWellebexCreate(state);
        menuId = "1-21-22-2-9";
    }

    @Override
    protected boolean queryHistory() {
        showProgressDialog();

        // positionString supplies the start date and lock supplies the end date. Their text is
        // sent as entered, with no format or order check here.
        String position_string = positionString.getText().toString();
        String lockString = lock.getText().toString();
        ConventionHisEntrustQuery request = new ConventionHisEntrustQuery();
        request.setStartDate(position_string);
        request.setEndDate(lockString);
        TradeRequests.sendRequestChecked(request, handler, true);
        // Returns false even after sending, and the rows arrive later through handler.
        return false;
    }

}
