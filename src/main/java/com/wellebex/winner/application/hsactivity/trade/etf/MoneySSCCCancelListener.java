/*
 * Handles the cancel-confirm dialog in MoneySSCCActivity. When which is -1, it builds an
 * EtfCancelRequest from the current dataSet row's exchange_type, entrust_no and stock_code and
 * sends it with the activity's responseHandler as the reply target.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.core.model.packet.biz.trade.etf.EtfCancelRequest;
import com.wellebex.winner.network.TradeRequests;

class MoneySSCCCancelListener implements DialogInterface.OnClickListener {
    final MoneySSCCActivity activity;

    MoneySSCCCancelListener(MoneySSCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other which value returns without doing anything.
        if (which == -1) {
            String entrust_no = this.activity.dataSet.getString("entrust_no");
            // A null or blank entrust number ends here with a toast, before the progress dialog is
            // shown, so no progress dialog is left open.
            if (entrust_no == null || entrust_no.trim().length() <= 0) {
                this.activity.showToast("数据错误！缺少委托号");
                return;
            }
            this.activity.showProgressDialog();
            String market_code = this.activity.dataSet.getString("exchange_type");
            EtfCancelRequest q = new EtfCancelRequest();
            q.setExchangeType(market_code);
            q.setEntrustNo(entrust_no);
            q.setStockCode(this.activity.dataSet.getString("stock_code"));
            TradeRequests.sendRequest(q, this.activity.responseHandler);
        }
    }
}
