/*
 * Runs on the UI thread after a successful cancel: shows a success message, then posts
 * FinishRunnable on the response handler to close the detail activity two seconds later.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import com.wellebex.winner.navigation.StringUtils;

class CancelSuccessRunnable implements Runnable {
    
    final DetailResponseHandler handler;
    
    CancelSuccessRunnable(DetailResponseHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public void run() {
        StringUtils.showMessage(handler.activity, "成功取消定投");
        handler.postDelayed(new FinishRunnable(this), 2000);
    }
}
