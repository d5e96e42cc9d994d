/*
 * Runs on the UI thread after a cancel reply (function 7434) comes back with an error, showing an
 * alert with the packet's error text and a single OK button.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.StringUtils;

class CancelFailureRunnable implements Runnable {
    
    final Packet response;
    final DetailResponseHandler handler;
    
    CancelFailureRunnable(DetailResponseHandler parent, Packet response) {
        this.handler = parent;
        this.response = response;
    }

    @Override
    public void run() {
        StringUtils.showAlert(handler.activity, "取消定投失败", 
                response.getErrorInfo(), "确定", null);
    }
}
