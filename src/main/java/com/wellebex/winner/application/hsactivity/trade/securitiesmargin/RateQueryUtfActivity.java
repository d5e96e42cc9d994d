/*
 * Six-column list screen for function 28502. It sends a packet with no fields besides its ids and
 * shows the rows through TradeListActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.business.packet.generic.GenericTradePacket;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class RateQueryUtfActivity extends TradeListActivity<SixTradeView>{

    @Override
    public void onWellebexCreate(Bundle bundle)
    {
        functionId = 28502;
        setContentView(R.layout.trade_stocklist_activity);
        // The list's context menu, filtering and focus are set up before the base create, once the
        // layout exists.
        getListView().setOnCreateContextMenuListener(this);
        getListView().setTextFilterEnabled(false);
        getListView().requestFocus();
        getListView().requestFocusFromTouch();
        super.onWellebexCreate(bundle);
        // Set after the base create, so this id replaces any value the base assigns.
        activityId = "1-21-9-5-15";
    }

    @Override
    protected boolean sendQuery()
    {
        showProgressDialog();
        GenericTradePacket base = new GenericTradePacket(112, 28502);
        TradeRequests.sendRequestChecked(base, resultHandler, true);
        return true;
    }
	
}
