/*
 * Result handler for the requests the confirmation dialog sends. It closes the activity's progress
 * dialog and passes 302 replies to onEntrustError and 1731 replies to onEntrustResult.
 */
package com.wellebex.winner.trade.bus.ipo.confirm;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class IpoConfirmHandler extends ResultHandler {
    final IpoConfirmDialog dialog;

    IpoConfirmHandler(IpoConfirmDialog ipoConfirmDialog) {
        this.dialog = ipoConfirmDialog;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Message msg) {
        ((AbstractTradeActivity) dialog.context).dismissProgressDialog();

        // A message without a packet, or with any other function id, only closes the progress
        // dialog.
        if (msg.obj != null) {
            Packet packet = (Packet) msg.obj;
            if(packet.getFunctionId() == 302){
                dialog.onEntrustError(packet);
            } else if (packet.getFunctionId() == 1731) {
                dialog.onEntrustResult(packet);
            }
        }
    }

    @Override
    public void dispatchResponse(Packet response) {
        // Both methods require the dialog's context to be an AbstractTradeActivity.
        StringUtils.showToast(response.getMessage());
        ((AbstractTradeActivity) dialog.context).dismissProgressDialog();
    }
}
