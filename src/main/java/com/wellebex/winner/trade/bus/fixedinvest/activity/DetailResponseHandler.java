/*
 * Receives every network reply for the detail activity and routes it by function id: 7413 stores
 * the fund detail and posts a quote refresh, 7431 stores the plan record and fills the detail
 * view, and 7434 reports a successful cancel. A reply counts as successful only when its return
 * code is 0 and its error number is "0"; among failed replies, only cancel failures are shown.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.navigation.ResultHandler;

class DetailResponseHandler extends ResultHandler {
    
    final FundFixedInvestDetailActivity activity;
    
    DetailResponseHandler(FundFixedInvestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }
    
    @Override
    public void onSuccess(Message msg) {
        Packet packet = (Packet) msg.obj;
        int function = packet.getFunctionId();
        if (packet.getReturnCode() == 0 && "0".equals(packet.getErrorNo())) {
            switch (function) {
                
            case 7413:
                activity.detailResult = new FundListResponse(packet.getBody());
                post(new DetailQueryRunnable(this));
                return;
                
            case 7431:
                activity.allotResult = new FundListResponse(packet.getBody());
                activity.detailView.setData(activity.allotResult, activity.position);
                break;
                
            case 7434:
                activity.runOnUiThread(new CancelSuccessRunnable(this));
                break;
            }
        } else if (function == 7434){
            activity.runOnUiThread(new CancelFailureRunnable(this, packet));
        }
    }
}
