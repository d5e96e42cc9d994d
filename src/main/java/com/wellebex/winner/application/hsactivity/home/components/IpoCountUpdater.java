/*
 * Runnable posted by IpoResponseListener that writes the new-issue count into the count text view,
 * placing newStockCount between two fixed strings; it runs on the thread of the handler it is
 * posted to.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

class IpoCountUpdater
    implements Runnable
{

    final IpoResponseListener owner;

    @Override
    public void run()
    {
        ((TextView)owner.owner.activity.findViewById(R.id.tv_new_stock_count)).setText((new StringBuilder("\u4ECA\u65E5\u6709")).append(owner.owner.newStockCount).append("\u53EA\u65B0\u80A1\u53EF\u7533\u8D2D").toString());
    }

    IpoCountUpdater(IpoResponseListener iporesponselistener)
    {
        owner = iporesponselistener;
    }
}
