/*
 * Query callback for NetWorthPage. It builds a function 10451 request, lets the page's
 * TradeQueryController append its own parameters, and sends the request with replies going to the
 * page's resultHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.query.QueryCallback;
import com.wellebex.winner.trade.query.TradeQueryController;

class NetWorthQueryCallback implements QueryCallback {
    final NetWorthPage page;

    NetWorthQueryCallback(NetWorthPage page2) {
        this.page = page2;
    }

    @Override
    public void request() {
        // The request is stored on the page before any parameter is added, so the page keeps the
        // same object that is sent.
        this.page.request = new FundListResponse(5003, 10451);
        this.page.request.setParam("prod_code", null);
        ((TradeQueryController) this.page.query).appendRequestParams((FieldParser) this.page.request);
        // The request is sent through sendRequestChecked with a true flag, and the reply goes to
        // page.resultHandler.
        TradeRequests.sendRequestChecked(this.page.request, this.page.resultHandler, true);
    }
}
