/*
 * Shows a failure alert on the callback's activity with the packet's error text and one confirm
 * button; SubmitResultCallback runs it via runOnUiThread.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.StringUtils;

class ErrorDialogTask implements Runnable {
    final SubmitResultCallback owner;
    final Packet result;

    ErrorDialogTask(SubmitResultCallback owner, Packet result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        StringUtils.showAlertDialog(owner.activity, "操作失败",  result.getErrorInfo(), "确定", null);
    }
}
