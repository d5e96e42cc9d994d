/*
 * Result handler for NetWorthPage replies. For function 10451 it stores the reply body as the page
 * response, which the detail and item listeners read, and passes the raw packet to the page's
 * TradeQueryController when a query is set. Other function ids are ignored, and onFinish does
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.os.Message;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.trade.query.TradeQueryController;

class NetWorthQueryHandler extends ResultHandler {

    final NetWorthPage page;

    NetWorthQueryHandler(NetWorthPage netWorthPage) {
        this.page = netWorthPage;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Message msg) {
        Packet packet = (Packet) msg.obj;
        switch (packet.getFunctionId()) {
            case 10451:
                // The response is stored before the query check, so it is updated even when
                // page.query is null.
                this.page.response = new FundListResponse(packet.getBody());
                if (this.page.query != null) {
                    ((TradeQueryController) this.page.query).handleResponse(packet);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
