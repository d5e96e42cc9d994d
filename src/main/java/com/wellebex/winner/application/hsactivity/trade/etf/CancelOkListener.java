/*
 * Confirms a full cancel for withdraw types other than 4 and 5. It sends sendEtfCodeRequest with
 * the selected row's entrust number and market, or shows a toast when the entrust number is
 * missing.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.network.TradeRequests;

class CancelOkListener implements View.OnClickListener {
    final AlertDialog dialog;
    final CancelClickListener listener;

    CancelOkListener(CancelClickListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dataSet is still on the row that CancelClickListener selected.
        String entrust_no = this.listener.activity.dataSet.getString("entrust_no");
        int withdrawTypeValue = Integer.valueOf(this.listener.activity.withdrawType).intValue();
        if (entrust_no == null || entrust_no.trim().length() <= 0) {
            this.listener.activity.showToast("数据错误！缺少委托号");
        } else {
            this.listener.activity.showProgressDialog();
            String market_code = this.listener.activity.dataSet.getString("exchange_type");
            TradeRequests.sendEtfCodeRequest(this.listener.activity.responseHandler, market_code, entrust_no, this.listener.activity.dataSet);
        }
        // The prompt is dismissed on both branches, including the one that fails.
        this.dialog.dismiss();
    }
}
