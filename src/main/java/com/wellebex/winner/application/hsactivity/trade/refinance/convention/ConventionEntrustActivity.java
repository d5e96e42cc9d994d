/*
 * Lists convention entrust records page by page: onWellebexCreate sets function id 9018 and the
 * shared stock-list layout, and queryList shows a progress dialog and sends a
 * ConventionEntrustQuery through the inherited handler.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionEntrustQuery;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class ConventionEntrustActivity extends TradePagingListActivity {

    @Override
    public void onWellebexCreate(Bundle state) {
        // functionId and the layout must be in place before super.onWellebexCreate runs; menuId is
        // only assigned after it returns.
        functionId = 9018;
        setContentView(R.layout.trade_stocklist_activity);
        super.onWellebexCreate(state);
        menuId = "1-21-22-2-3";
    }

    @Override
    protected boolean queryList() {
        showProgressDialog();
        ConventionEntrustQuery request = new ConventionEntrustQuery();
        // addPagingParams puts the base class's paging fields on the request, so each call fetches
        // the page the base class is on. queryList returns true right after sending, and the rows
        // arrive later through handler.
        addPagingParams(request);
        TradeRequests.sendRequestChecked(request, handler, true);
        return true;
    }

}
