/*
 * Handles each reply of the ETF screen on the main thread, closing the progress dialog first. An
 * error, shown by an error code or a non-"0" error_no, goes to a warning dialog and ends handling.
 * Otherwise the reply is routed by the first test that matches, in this fixed order: function 217,
 * then an entrust_no column, then the accountListPending flag, then the pendingPositionQuery flag,
 * then an enable_balance or enable_amount column. A reply that matches none of these is dropped.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.model.StockInfo;

/**
 * The ETF screen's replies: the code lookup (217) names the fund, the accounts let the pending
 * query go, the money and limit queries fill the available money and the upper limit, the
 * positions fill the list, and an order's reply (its entrust_no) is shown and the form cleared.
 */
class EtfRequestHandler extends Handler {
    final ETFPurchaseRedemptActivity activity;

    EtfRequestHandler(ETFPurchaseRedemptActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!(msg.obj instanceof Packet)) {
            return;
        }
        Packet packet = (Packet) msg.obj;
        activity.dismissProgressDialog();
        FieldParser reply = new FieldParser(packet.getData());
        String errorNo = reply.getString("error_no");
        if (packet.getErrorCode() != 0 || (errorNo != null && errorNo.length() > 0 && !"0".equals(errorNo))) {
            String info = reply.getString("error_info");
            ETFPurchaseRedemptActivity.showWarningDialog(activity, info != null ? info : packet.getErrorMsg());
            return;
        }
        if (packet.getFunctionId() == 217) {
            StockInfo info = null;
            // An empty lookup passes null to onFundQueryResult.
            if (reply.getRowCount() > 0) {
                info = new StockInfo(new StockItem(reply.getString("stock_code"), reply.getInt("code_type")));
                info.setStockName(reply.getString("stock_name"));
            }
            // nameLookupPending is set to true whether or not a fund was found.
            activity.nameLookupPending = true;
            activity.onFundQueryResult(info);
        } else if (reply.hasColumn("entrust_no")) {
            ETFPurchaseRedemptActivity.showWarningDialog(activity, "委托已提交，委托号：" + reply.getString("entrust_no"));
            activity.clearInputs();
        } else if (activity.accountListPending) {
            activity.accountListPending = false;
            activity.queryStockInfo();
        } else if (activity.pendingPositionQuery) {
            activity.pendingPositionQuery = false;
            activity.onFundListLoaded(new TradePacket(packet.getData()));
        } else if (reply.hasColumn("enable_balance")) {
            activity.enableMoneyView.setText(reply.getString("enable_balance"));
        } else if (reply.hasColumn("enable_amount")) {
            // enable_amount fills the upper limit when purchasing, but the money view when
            // redeeming.
            if (activity.isPurchase) {
                activity.upLimitView.setText(reply.getString("enable_amount"));
            } else {
                activity.enableMoneyView.setText(reply.getString("enable_amount"));
            }
        }
    }
}
