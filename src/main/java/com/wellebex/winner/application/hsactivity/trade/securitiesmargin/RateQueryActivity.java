/*
 * List screen that sends an ExchangeQueryRequest and shows the reply as a detail list. The reply
 * is wrapped as a GenericTradePacket tagged with the received function id. An empty result clears
 * the list and shows emptyMessage. Otherwise DetailViewBuilder builds the adapter from the packet.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.sdk.common.business.packet.generic.GenericTradePacket;
import com.wellebex.trade.request.ExchangeQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.DetailViewBuilder;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class RateQueryActivity extends TradeAbstractListActivity{
	
    @Override
    protected void onDataReceived(byte[] abyte0, int i)
    {
        GenericTradePacket base = new GenericTradePacket(abyte0);
        // The function id comes from the event rather than the packet, so the packet carries the
        // id it was received under.
        base.setFunctionId(i);
        if(base != null && base.getDataSet() != null)
        {
            // With zero rows the old adapter is removed too, so stale results never stay on screen
            // next to the empty toast.
            if(base.getRowCount() <= 0)
            {
                setListAdapter(((ListAdapter) (null)));
                super.showToast(super.emptyMessage);
            } else
            {
                base.setIndex(1);
                setListAdapter(DetailViewBuilder.buildDetailList(getApplicationContext(), base));
            }
        }
    }

    @Override
    public void onWellebexCreate(Bundle bundle)
    {
        // functionId and activityId are both set before the base create runs.
        functionId = 729;
        setContentView(R.layout.winner_detail_activity);
        activityId = "1-21-9-5-11";
        super.onWellebexCreate(bundle);
    }

    @Override
    protected boolean sendQuery()
    {
        showProgressDialog();
        TradeRequests.sendRequestChecked(new ExchangeQueryRequest(), resultHandler, true);
        return true;
    }

}
