/*
 * Handles network replies for the fixed-investment setting activity, dispatching on the packet's
 * function id. A clean reply (error number 0 and error code "0") moves the flow on: a 7423 reply
 * is parsed and handed back to the activity, 7434 leads to the contract check, and 7432 or 7433
 * shows a toast, clears the inputs and finishes the screen two seconds later. A failed reply only
 * surfaces, as a dialog, for 7432 and 7433.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.os.Message;

import com.wellebex.sdk.common.biz.data.trade.fund.RiskCheckResponse;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class SubmitResultCallback extends ResultHandler {
    final FundFixedUnInvestSettingActivity activity;

    SubmitResultCallback(FundFixedUnInvestSettingActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(Message msg) {
        // The progress dialog is closed before any branch, so it goes away whatever the reply
        // holds.
        activity.dismissProgressDialog();
        Packet result = (Packet) msg.obj;
        if (result.getErrorNum() == 0 && "0".equals(String.valueOf(result.getErrorCode()))) {
            if (7423 == result.getFunctionId()) {
                RiskCheckResponse response = new RiskCheckResponse(result.getMessageBody());
                activity.postResult(response);
            } else if (result.getFunctionId() == 7434) {
                // The fund took the subscription (submitEntrust): its contract check leads to the
                // plan's confirmation and then to the plan itself (7432).
                activity.checkContractSign();
            } else if (result.getFunctionId() == 7432) {
                StringUtils.showToast(activity, "添加成功");
                activity.entrustView.clearInputs(true);
                // postDelayed runs on this handler, so the toast stays visible for two seconds
                // before the screen closes.
                postDelayed(new FinishOnAddTask(this), 2000);
            } else if (result.getFunctionId() == 7433) {
                StringUtils.showToast(activity, "修改成功");
                activity.entrustView.clearInputs(true);
                postDelayed(new FinishOnModifyTask(this), 2000);
            }
        } else {
            // Failed replies with any other function id are dropped here without a message.
            if (result.getFunctionId() == 7432 || result.getFunctionId() == 7433) {
                activity.runOnUiThread(new ErrorDialogTask(this,result));
            }
        }
    }

    @Override
    protected void handleErrorResult(Packet result) {
        activity.dismissProgressDialog();
        super.handleErrorResult(result);
    }
}
