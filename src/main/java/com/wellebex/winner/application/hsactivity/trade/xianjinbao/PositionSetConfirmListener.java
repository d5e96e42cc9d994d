/*
 * Confirm listener for the position setting dialog. It shows the progress dialog and sends the
 * reserve submit request, built by whoever created this listener, to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.api.protocol.packet.business.trade.cash.ReserveSubmitRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * 组合设置确定监听器
 */
class PositionSetConfirmListener implements DialogInterface.OnClickListener {
    final FundsReservePositionSetActivity activity;
    
    final ReserveSubmitRequest request;
    
    PositionSetConfirmListener(FundsReservePositionSetActivity activity, ReserveSubmitRequest request) {
        this.activity = activity;
        this.request = request;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showProgressDialog();
        // The same request object is sent again, unchanged, on each confirm.
        TradeRequests.sendRequestChecked(request, activity.handler, false);
    }
}
