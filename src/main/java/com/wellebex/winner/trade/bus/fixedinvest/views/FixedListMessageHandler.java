/*
 * Passes successful network results to the fixed-investment list view. onFinish does nothing.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class FixedListMessageHandler extends ResultHandler{
    final FundFixedListView listView;

    FixedListMessageHandler(FundFixedListView fundfixedlistview) {
        listView = fundfixedlistview;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(Message message) {
        // The message object must be a Packet; it goes unchanged to handleResponse.
        Packet packet = (Packet) message.obj;
        listView.handleResponse(packet);
    }

}
