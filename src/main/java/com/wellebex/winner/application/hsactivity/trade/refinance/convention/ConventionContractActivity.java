package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionContractQuery;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * Paged list screen for ConventionContractQuery results, opened under menu id "1-21-22-2-8".
 */
public class ConventionContractActivity extends TradePagingListActivity {

    @Override
    public void onWellebexCreate(Bundle state) {
        // functionId and the layout are set before super.onWellebexCreate so the base class sees
        // them when it runs; menuId is only assigned afterwards.
        functionId = 9019;
        setContentView(R.layout.trade_stocklist_activity);
        super.onWellebexCreate(state);
        menuId = "1-21-22-2-8";
    }

    @Override
    protected boolean queryList() {
        showProgressDialog();
        ConventionContractQuery request = new ConventionContractQuery();
        // Paging parameters are added before sending, so each call fetches the current page only.
        addPagingParams(request);
        TradeRequests.sendRequestChecked(request, handler, true);
        return true;
    }

}
