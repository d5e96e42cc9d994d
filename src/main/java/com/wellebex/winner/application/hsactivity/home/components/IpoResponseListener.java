/*
 * HTTP callback for the calendar request: it parses the reply with the owner's parseIpoList. Only
 * for a non-empty list does it store the size and post the text update through the owner's message
 * handler. Errors are only printed, and an empty or unparsable reply leaves the earlier count as
 * it was.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.packet.HttpPacket;
import com.wellebex.winner.trade.bus.ipo.model.IpoRecord;

import java.util.List;

class IpoResponseListener
        implements HttpCallback
{
    final IpoCalendarComponent owner;

    @Override
    public void onError(Exception exception)
    {
        exception.printStackTrace();
    }

    @Override
    public void onResponse(HttpResponse httpresponse2)
    {
        HttpPacket httppacket = new HttpPacket(httpresponse2);
        List<IpoRecord> list = owner.parseIpoList(httppacket);
        if(list != null && list.size() > 0)
        {
            owner.newStockCount = list.size();
            owner.messageHandler.post(new IpoCountUpdater(this));
        }
    }

    IpoResponseListener(IpoCalendarComponent ipocalendarcomponent)
    {
        owner = ipocalendarcomponent;
    }
}
