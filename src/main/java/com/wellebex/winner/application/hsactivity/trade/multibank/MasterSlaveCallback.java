/*
 * Network callback for the master/slave transfer screen. It dismisses the progress dialog when a
 * request ends and runs successful packets through MasterSlaveMessageTask on the UI thread. A data
 * error's text is shown in a dialog whose close button uses FinishActivityListener.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class MasterSlaveCallback extends ResultHandler {

    final MultiBankMasterSlaveActivity activity;

    MasterSlaveCallback(MultiBankMasterSlaveActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.dismissProgressDialog();
    }

    @Override
    public void onSuccess(Message msg) {
        activity.runOnUiThread(new MasterSlaveMessageTask(this, msg));
    }

    @Override
    protected void onDataError(Packet e) {
        new AlertDialog.Builder(activity)
                .setIcon(android.R.drawable.ic_menu_agenda)
                .setNegativeButton("关闭", new FinishActivityListener(this))
                .setTitle("主辅资金划转").setMessage(e.getErrorInfo()).show();
    }

}
