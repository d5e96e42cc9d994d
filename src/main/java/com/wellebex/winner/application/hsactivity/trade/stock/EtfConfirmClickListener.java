package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.network.TradeRequests;

/**
 * The ETF order is confirmed: a purchase (entrust_bs 1) or redemption (entrust_bs 2) of the fund
 * is sent as an ETF order (function 302, entrust_prop N) on the chosen exchange and account.
 */
class EtfConfirmClickListener implements DialogInterface.OnClickListener {
    final ETFPurchaseRedemptActivity activity;
    final String fundCode;
    final String exchangeType;
    final String amount;

    EtfConfirmClickListener(ETFPurchaseRedemptActivity activity, String fundCode, String exchangeType, String amount) {
        this.activity = activity;
        this.fundCode = fundCode;
        this.exchangeType = exchangeType;
        this.amount = amount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TradePacket order = new TradePacket(103, 302);
        order.putParam("exchange_type", exchangeType);
        order.putParam("stock_account", activity.stockAccountCode);
        order.putParam("stock_code", fundCode);
        order.putParam("entrust_amount", amount);
        order.putParam("entrust_price", "1");
        order.putParam("entrust_bs", activity.isPurchase ? "1" : "2");
        order.putParam("entrust_prop", "N");
        activity.showProgressDialog();
        TradeRequests.sendTradeRequest(order, activity.requestHandler, false);
    }
}
