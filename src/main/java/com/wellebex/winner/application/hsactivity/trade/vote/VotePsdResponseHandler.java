/*
 * Handles replies to the vote password requests. A null packet only calls onFinish, and a non-zero
 * return code shows the packet's error text. A 302 reply with error number "0" shows a success tip
 * chosen by event id: stockRequestId gives the lost-password tip and marketRequestId the activated
 * tip. Each tip's dismiss listener clears the check code.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.trade.stock.vote.VotePasswordPacket;
import com.wellebex.winner.application.hsactivity.base.items.pickerview.TipDialog;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.stockwinner.dhzq.R;

class VotePsdResponseHandler extends ResultHandler {
    final VotePsdActivity activity;

    VotePsdResponseHandler(VotePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Message msg) {
        Packet packet = (Packet)msg.obj;

        if (packet == null) {
            onFinish();
            return;
        }
        if (packet.getReturnCode() != 0) {
            handleErrorResult(packet);
            return;
        }
        if (packet.getFunctionId() == 302) {
            final VotePasswordPacket response = new VotePasswordPacket(packet.getMessageBody());
            // A non-"0" error number gets no message from this branch.
            if(response.getErrorNo().equals("0")){
                if(packet.getEventId() == activity.stockRequestId){
                    new TipDialog(activity,"密码已挂失", R.drawable.success_bg,new VotePsdLostDismissListener(this)).show();
                }else if(packet.getEventId() == activity.marketRequestId){
                    new TipDialog(activity,"密码已激活", R.drawable.success_bg,new VotePsdActivatedDismissListener(this)).show();
                }
            }
        }
    }

    @Override
    protected void handleErrorResult(Packet msg) {
        StringUtils.showErrorMessage(activity, msg.getErrorInfo());
        onFinish();
    }
}
