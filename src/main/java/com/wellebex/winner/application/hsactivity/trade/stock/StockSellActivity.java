/*
 * Sell order screen: initLayout sets the content view before the base sell setup, and subclasses
 * override it for another form. The setup then fixes the order function, sets the form's direction
 * from entrustBs and prefills a stock_code passed in the intent. submitEntrust builds the order
 * from the form, takes its price and entrust_prop from overridable hooks, and sends it to
 * entrustHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * Stock sell (1-21-4-2): the order form, the amount that can be sold once a stock is found, and
 * the order (function 302, entrust_bs 2) sent after its summary is confirmed.
 */
public class StockSellActivity extends SellEntrustActivity {

    protected void initLayout() {
        setContentView(R.layout.trade_stock_buystock_activity);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        initLayout();
        super.onWellebexCreate(savedInstanceState);
        // Set after the base setup, so this value is the one in force.
        entrustFunctionId = 302;
        if (entrustView != null) {
            entrustView.setDirection(entrustBs);
            String code = getIntent().getStringExtra("stock_code");
            if (code != null) {
                entrustView.setStockCode(code);
            }
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "证券卖出";
    }

    /** The order's kind (entrust_prop): the form's. */
    protected String getOrderProp() {
        return entrustView.getEntrustProp();
    }

    @Override
    public void submitEntrust() {
        TradePacket order = new TradePacket(103, entrustFunctionId);
        order.putParam("exchange_type", entrustView.getExchangeType());
        order.putParam("stock_account", entrustView.getStockAccount());
        order.putParam("stock_code", entrustView.getStockCode());
        // getOrderPrice is a hook: the warrant screen returns "1" and the market screens return
        // their form's price.
        order.putParam("entrust_price", getOrderPrice());
        order.putParam("entrust_amount", entrustView.getAmount());
        order.putParam("entrust_bs", entrustBs);
        order.putParam("entrust_prop", getOrderProp());
        showProgressDialog();
        TradeRequests.sendTradeRequest(order, entrustHandler, false);
    }
}
