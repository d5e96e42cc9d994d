package com.wellebex.winner.trade.bus.fixedinvest.views;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.QueryCallback;
import com.wellebex.winner.trade.query.TradeQueryController;

class UnInvestQueryCallback implements QueryCallback {

    final FundFixedUnInvestPage page;

    UnInvestQueryCallback(FundFixedUnInvestPage fundfixeduninvestpage) {
        page = fundfixeduninvestpage;
    }

    @Override
    public void request() {
        // Function 103 with id 0x1cf5. The controller adds its query parameters before sending,
        // and the page's fundQuery must be a TradeQueryController for that cast.
        FundListResponse request = new FundListResponse(103, 0x1cf5);
        ((TradeQueryController) page.fundQuery).appendRequestParams(request);
        TradeRequests.sendRequestChecked(request, page.networkCallback, true);
    }
}
