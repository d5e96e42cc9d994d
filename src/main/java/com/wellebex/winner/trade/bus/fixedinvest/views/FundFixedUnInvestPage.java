/*
 * Tab page for fixed-investment plans driven by a query controller. requestData builds the
 * "1-21-54-1" query page, binds it to the list with the row listener and sets the query callback,
 * leaving the requesting and row building to the controller. Replies are forwarded once the
 * controller exists, a refresh inflates the view again, and reloadPage runs loadData.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.Context;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;

public class FundFixedUnInvestPage extends FundFixedListView {
    String TAG = "FundFixedUnInvestPage";


    public FundFixedUnInvestPage(Context context) {
        super(context);
    }

    @Override
    protected void loadData() {
        super.loadData();
        requestData();
    }


    private OnRowActionListener listener = new UnInvestItemListener(this);

    @Override
    protected void requestData() {
        fundQuery = TradeFactory.createQueryPage("1-21-54-1");
        ((TradeQueryController) fundQuery).bindListView(titleList, listener);
        ((TradeQueryController) fundQuery).setCallback(new UnInvestQueryCallback(this));
    }

    public void reloadPage() {
        // Public way to reload; the same as loadData.
        loadData();
    }

    @Override
    protected void handleResponse(Packet result) {
        // A reply that arrives before the first requestData is dropped.
        if (fundQuery != null) {
            ((TradeQueryController) this.fundQuery).handleResponse(result);
        }
    }

    @Override
    public void refreshData() {
        initContentView();
    }

}
