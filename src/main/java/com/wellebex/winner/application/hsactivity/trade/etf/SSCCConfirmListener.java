/*
 * Dialog-button handler for SSCCActivity that cancels the current dataSet row in full. It routes
 * by withdrawType to one of three TradeRequests calls. Unlike CancelConfirmListener, it sends the
 * row's whole entrust_amount rather than a typed quantity.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.winner.navigation.NumberParser;
import com.wellebex.winner.network.TradeRequests;

class SSCCConfirmListener implements DialogInterface.OnClickListener {
    final SSCCActivity activity;

    SSCCConfirmListener(SSCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            String entrust_no = this.activity.dataSet.getString("entrust_no");
            int withdrawTypeValue = Integer.valueOf(this.activity.withdrawType).intValue();
            // Types 4 and 5 go ahead even when the entrust number is blank. Other types need a
            // non-blank number, or they fall through to the toast below.
            if (withdrawTypeValue == 4 || withdrawTypeValue == 5 || (entrust_no != null && entrust_no.trim().length() > 0)) {
                this.activity.showProgressDialog();
                String market_code = this.activity.dataSet.getString("exchange_type");
                // entrust_amount is parsed with 0 as the second argument; for example, "500" sends
                // 500. Only types 4 and 5 use the value.
                long entrustAmount = NumberParser.parseLong(this.activity.dataSet.getString("entrust_amount"), 0);
                if (withdrawTypeValue == 4) {
                    TradeRequests.sendEtfDetailRequest(this.activity.responseHandler, entrustAmount, market_code, entrust_no, this.activity.dataSet);
                    return;
                } else if (withdrawTypeValue == 5) {
                    TradeRequests.sendEtfOrderRequest(this.activity.responseHandler, entrustAmount, market_code, entrust_no, this.activity.dataSet);
                    return;
                } else {
                    // Every other type sends sendEtfCodeRequest, which takes no amount.
                    TradeRequests.sendEtfCodeRequest(this.activity.responseHandler, market_code, entrust_no, this.activity.dataSet);
                    return;
                }
            }
            this.activity.showToast("数据错误！缺少委托号");
        }
    }
}
