/*
 * Sends the reservation cancel request once the user confirms the dialog opened by
 * CancelReserveClickListener. The account and row date are read through that parent listener.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.biz.trade.fund.cash.ReserveCancelRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * 确认取消预约按钮监听器
 */
class CancelReserveConfirmListener implements DialogInterface.OnClickListener {
    final CancelReserveClickListener parent;

    CancelReserveConfirmListener(CancelReserveClickListener parent) {
        this.parent = parent;
    }

    private void submitCancel() {
        parent.activity.showProgressDialog();

        ReserveCancelRequest request = new ReserveCancelRequest();
        request.setFundAccount(parent.activity.account);
        // valid_date is set as a raw named field, holding the dash-free date taken from the list
        // row.
        request.setField("valid_date", parent.validDate);
        // The returned id is kept in the activity's requestId. The reply reaches the activity's
        // ReserveWithdrawHandler, whose success branches show a toast and reload the list.
        parent.activity.requestId = TradeRequests.sendRequestChecked(request, parent.activity.handler, false);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        submitCancel();
    }
}
