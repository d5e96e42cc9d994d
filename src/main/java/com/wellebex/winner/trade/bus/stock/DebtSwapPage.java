/*
 * A sell-page variant with its own layout. It sends orders through sellHelper with "7" as the
 * first parameter, passes "7" and the price when querying the available amount, and shows a red
 * "委托" button with no direction line in the confirm text.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;

public class DebtSwapPage extends TradeStockEntrustSellPage {

    public DebtSwapPage(Context context, TabOwner owner) {
        super(context, owner);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void handleRequest(FieldParser request) {
        // Replaces the base flow: lastRequest is not stored and the plate dialogs are skipped. The
        // parameters are read from the input view when the order is submitted.
        sellHelper.setEntrustParams("7", entrustView.getExchangeType(), entrustView.getStockCode(),
                entrustView.getEntrustAmount(), "1", entrustView.getStockAccount());
        sellHelper.submit(new DebtSwapRefreshCallback(this));
    }

    @Override
    protected void submitPrice(String price) {
        sellHelper.queryEnableAmount(callback, (HsTradeNormalEntrustView) entrustView, entrustView.getStockCode(),
                entrustView.getStockAccount(), entrustView.getExchangeType(), "7", price);
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.trade_stock_debt_swap_activity, this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // An empty label drops the direction line from the confirm text. The available amount
        // shows "--" until a query fills it.
        directionLabel = "";
        entrustView.setAvailableText("--");
        direction = "1";
        updateButton(0, "委托");
    }
}
