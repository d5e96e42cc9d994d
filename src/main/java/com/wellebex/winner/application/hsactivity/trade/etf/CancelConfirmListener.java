/*
 * Validates the quantity typed into the partial-cancel dialog and, when it is in range, sends the
 * ETF withdraw request chosen by withdrawTypeValue. It works on the row CancelClickListener
 * selected, reading activity.withdrawStep, activity.editText and the entrust amount captured when
 * the dialog opened.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.navigation.NumberParser;
import com.wellebex.winner.network.TradeRequests;

class CancelConfirmListener implements View.OnClickListener {
    final String entrustAmount;
    final CancelClickListener listener;
    final AlertDialog dialog;
    final int withdrawTypeValue;

    CancelConfirmListener(CancelClickListener listener, String entrustAmount, AlertDialog dialog, int withdrawTypeValue) {
        this.listener = listener;
        this.entrustAmount = entrustAmount;
        this.dialog = dialog;
        this.withdrawTypeValue = withdrawTypeValue;
    }

    @Override
    public void onClick(View v) {
        // The row is selected again because dataSet is shared with the activity, and its index may
        // have moved while the dialog was open.
        this.listener.activity.dataSet.setIndex(this.listener.activity.withdrawStep);
        long num = NumberParser.parseLong(this.listener.activity.editText.getText().toString().trim(), 0);
        long amount = NumberParser.parseLong(this.entrustAmount, 1);
        // The accepted range is 1 to the row's entrust amount inclusive. For example, amount 300
        // accepts 1 to 300 and rejects 0 or 301. A bad value leaves the dialog open.
        if (num <= 0 || num > amount) {
            this.listener.activity.showToast("委托数量有误，请重新输入");
            return;
        }
        // The dialog closes only after the quantity passes the check.
        this.dialog.dismiss();
        String entrust_no = this.listener.activity.dataSet.getString("entrust_no");
        if (this.withdrawTypeValue == 4 || this.withdrawTypeValue == 5 || (entrust_no != null && entrust_no.trim().length() > 0)) {
            this.listener.activity.showProgressDialog();
            String market_code = this.listener.activity.dataSet.getString("exchange_type");
            // Type 4 and type 5 both send the typed quantity rather than the full amount, and the
            // reply goes to the activity's responseHandler.
            if (this.withdrawTypeValue == 4) {
                TradeRequests.sendEtfDetailRequest(this.listener.activity.responseHandler, num, market_code, entrust_no, this.listener.activity.dataSet);
            } else if (this.withdrawTypeValue == 5) {
                TradeRequests.sendEtfOrderRequest(this.listener.activity.responseHandler, num, market_code, entrust_no, this.listener.activity.dataSet);
            }
        } else {
            this.listener.activity.showToast("数据错误！缺少委托号");
        }
    }
}
