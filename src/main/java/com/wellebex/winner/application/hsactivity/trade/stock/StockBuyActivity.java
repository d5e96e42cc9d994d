package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * Stock buy (1-21-4-1): the order form, the amount the money buys once a stock is found, and the
 * order (function 302, entrust_bs 1) sent after its summary is confirmed.  The new-stock screen
 * is this one with its own layout and its quota query (tradeType).
 */
public class StockBuyActivity extends BuyEntrustActivity {

    protected int tradeType = 107;
    protected boolean newStock;

    protected void initLayoutAndType() {
        setContentView(R.layout.trade_stock_buystock_activity);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        initLayoutAndType();
        super.onWellebexCreate(savedInstanceState);
        entrustFunctionId = 302;
        if (entrustView != null) {
            entrustView.setDirection("1");
            String code = getIntent().getStringExtra("stock_code");
            if (code != null) {
                entrustView.setStockCode(code);
            }
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "证券买入";
    }

    @Override
    protected void queryHoldings() {
        if (newStock) {
            queryNewStockPosition();
        } else {
            super.queryHoldings();
        }
    }

    /** The new-stock quota (positions by market) that limits a subscription. */
    protected void queryNewStockPosition() {
        FundListResponse query = new FundListResponse(103, tradeType);
        query.setFieldValue("position_str", "");
        TradeRequests.sendTradeRequest(query, queryHandler, true);
    }

    /** The order's kind (entrust_prop): the form's. */
    protected String getOrderProp() {
        return entrustView.getEntrustProp();
    }

    protected String getEntrustBs() {
        return "1";
    }

    @Override
    public void submitEntrust() {
        TradePacket order = new TradePacket(103, entrustFunctionId);
        order.putParam("exchange_type", entrustView.getExchangeType());
        order.putParam("stock_account", entrustView.getStockAccount());
        order.putParam("stock_code", entrustView.getStockCode());
        order.putParam("entrust_price", getOrderPrice());
        order.putParam("entrust_amount", entrustView.getAmount());
        order.putParam("entrust_bs", getEntrustBs());
        order.putParam("entrust_prop", getOrderProp());
        showProgressDialog();
        TradeRequests.sendTradeRequest(order, entrustHandler, false);
    }
}
